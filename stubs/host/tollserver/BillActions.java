package tollserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Guest toll bills and violations: the inquiry that opens a guest session for a bill or violation notice, the
 * notice's invoices, transactions and violations, their payment (through {@link PaymentActions#charge}), and the
 * end of the guest session. Notices are under the data key "payments": "tollBills" and "violationNotices".
 */
final class BillActions {

    private static final String GUEST = "guest:";

    private BillActions() {
    }

    private static JsonArray list(TollState state, String name) {
        return state.data.getAsJsonObject("payments").getAsJsonArray(name);
    }

    /**
     * A bill number (digits) or violation number (a letter first) with its licence plate opens a guest session
     * for that notice: a serviceId and a paymentSessionId.
     */
    static JsonObject inquiry(TollState state, JsonObject body) {
        String number = TollState.text(body, "violationNumber").trim().toUpperCase();
        String plate = TollState.text(body, "licensePlate").trim().toUpperCase();
        if (number.isEmpty() || plate.isEmpty()) {
            return TollState.error("3001", "Please enter the violation or toll bill number and the license plate number.");
        }
        String kind = Character.isLetter(number.charAt(0)) ? "violationNotices" : "tollBills";
        for (JsonElement element : list(state, kind)) {
            JsonObject notice = element.getAsJsonObject();
            if (TollState.text(notice, "noticeNumber").equals(number) && TollState.text(notice, "licensePlate").equals(plate)) {
                String serviceId = UUID.randomUUID().toString();
                state.sessions.put(serviceId, GUEST + kind + ":" + number);
                JsonObject reply = TollState.ok();
                reply.addProperty("serviceId", serviceId);
                reply.addProperty("paymentSessionId", UUID.randomUUID().toString());
                return reply;
            }
        }
        return TollState.error("3002", "We could not find a notice with that number and license plate.");
    }

    /** The items a request lists (as list: {items: [...]}), or none. */
    private static JsonArray listed(JsonObject body, String list, String items) {
        return body.has(list) && body.get(list).isJsonObject() ? body.getAsJsonObject(list).getAsJsonArray(items) : new JsonArray();
    }

    /** The notice of the guest session the request's serviceId names, of this kind, or null. */
    static JsonObject notice(TollState state, JsonObject body, String kind) {
        String session = state.sessions.get(TollState.text(body, "serviceId"));
        if (session == null || !session.startsWith(GUEST + kind + ":")) {
            return null;
        }
        String number = session.substring((GUEST + kind + ":").length());
        for (JsonElement element : list(state, kind)) {
            if (TollState.text(element.getAsJsonObject(), "noticeNumber").equals(number)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject noSession(TollState state) {
        return TollState.error("1003", state.data.getAsJsonObject("messages").get("noSession").getAsString());
    }

    /** The invoices of the session's toll bill notice, with what is still due on each. */
    static JsonObject invoiceDetails(TollState state, JsonObject body) {
        JsonObject bill = notice(state, body, "tollBills");
        if (bill == null) {
            return noSession(state);
        }
        JsonObject response = bill.getAsJsonObject("owner").deepCopy();
        response.addProperty("invoiceNumber", TollState.text(bill, "noticeNumber"));
        JsonArray invoices = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement element : bill.getAsJsonArray("invoices")) {
            JsonObject invoice = element.getAsJsonObject().deepCopy();
            invoice.remove("transactions");
            BigDecimal due = PaymentActions.amount(TollState.text(invoice, "totalAmountDue"));
            invoice.addProperty("paymentAllowed", due.signum() > 0 ? "Y" : "N");
            invoice.addProperty("invoiceStatus", due.signum() <= 0 ? "PAID" : DisputeActions.disputed(state, invoice) ? "APPEALED" : "OPEN");
            invoices.add(invoice);
            total = total.add(due);
            response.addProperty("invoiceDuedate", TollState.text(invoice, "invoiceDuedate"));
        }
        response.addProperty("invoiceTotal", total.setScale(2).toPlainString());
        response.add("invoices", invoices);
        JsonObject reply = TollState.ok();
        reply.add("invoiceResponse", response);
        return reply;
    }

    /** The transactions of one invoice of the session's toll bill notice. */
    static JsonObject tollBillDetails(TollState state, JsonObject body) {
        JsonObject bill = notice(state, body, "tollBills");
        if (bill == null) {
            return noSession(state);
        }
        JsonObject invoice = item(bill, true, TollState.text(body, "tollBillNumber"));
        if (invoice == null) {
            return TollState.error("3003", "No such toll bill: " + TollState.text(body, "tollBillNumber"));
        }
        JsonObject response = new JsonObject();
        JsonArray transactions = invoice.getAsJsonArray("transactions");
        response.add("invTransactions", transactions);
        response.addProperty("invoiceListSize", transactions.size());
        response.addProperty("allowConv", true);
        response.addProperty("noDue", PaymentActions.amount(TollState.text(invoice, "totalAmountDue")).signum() <= 0);
        JsonObject reply = TollState.ok();
        reply.add("invoiceResponse", response);
        return reply;
    }

    /** The notice's invoice by its invoiceNumber, or its violation by its rowId; null when it has none. */
    private static JsonObject item(JsonObject notice, boolean invoices, String key) {
        for (JsonElement element : notice.getAsJsonArray(invoices ? "invoices" : "violations")) {
            if (TollState.text(element.getAsJsonObject(), invoices ? "invoiceNumber" : "rowId").equals(key)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Pays the listed invoices of the session's toll bill notice: the amount may not be more than what they
     * still owe; it is taken by the request's method and lowers what is due, invoice by invoice.
     */
    static JsonObject invoicePayment(TollState state, JsonObject body) {
        return payListed(state, body, true);
    }

    /**
     * Looks up each invoice (by invoiceNumber) or violation (by rowId) the request lists in the session's notice,
     * refusing an unknown one, and {@link #pay}s what they owe together.
     */
    private static JsonObject payListed(TollState state, JsonObject body, boolean invoices) {
        JsonObject notice = notice(state, body, invoices ? "tollBills" : "violationNotices");
        if (notice == null) {
            return noSession(state);
        }
        JsonArray listed = invoices ? listed(body, "invoiceListPayment", "invoicePayment") : listed(body, "violationListPayment", "violationPayment");
        JsonArray chosen = new JsonArray();
        BigDecimal due = BigDecimal.ZERO;
        for (JsonElement element : listed) {
            JsonObject wanted = element.getAsJsonObject();
            JsonObject item = item(notice, invoices, TollState.text(wanted, invoices ? "invoiceNumber" : "rowId"));
            if (item == null) {
                return invoices ? TollState.error("3003", "No such toll bill: " + TollState.text(wanted, "invoiceNumber"))
                        : TollState.error("3006", "No such violation: " + TollState.text(wanted, "violationNumber"));
            }
            chosen.add(item);
            due = due.add(PaymentActions.amount(TollState.text(item, invoices ? "totalAmountDue" : "amountDue")));
        }
        return pay(state, body, chosen, due, invoices ? "InvoicePayment" : "ViolationPayment");
    }

    /**
     * Takes [amount] (the request's amountDue) for the chosen invoices or violations, which owe [due] together,
     * and lowers what each owes ("totalAmountDue" or "amountDue") in turn; an amount over what is due, or nothing
     * chosen, is refused.
     */
    static JsonObject pay(TollState state, JsonObject body, JsonArray chosen, BigDecimal due, String purpose) {
        String dueField = purpose.startsWith("Invoice") ? "totalAmountDue" : "amountDue";
        BigDecimal amount = PaymentActions.amount(TollState.text(body, "amountDue"));
        if (chosen.size() == 0 || due.signum() <= 0) {
            return TollState.error("3004", "Please select what you want to pay.");
        }
        if (amount != null && amount.compareTo(due) > 0) {
            return TollState.error("3005", "The payment amount is more than the amount due.");
        }
        JsonObject reply = PaymentActions.charge(state, body, amount, purpose);
        if (!TollState.text(reply, "statusCode").equals("0")) {
            return reply;
        }
        BigDecimal left = amount;
        for (JsonElement element : chosen) {
            JsonObject item = element.getAsJsonObject();
            BigDecimal owed = PaymentActions.amount(TollState.text(item, dueField));
            BigDecimal part = owed.min(left);
            item.addProperty(dueField, owed.subtract(part).setScale(2).toPlainString());
            BigDecimal paid = PaymentActions.amount(TollState.text(item, "amountPaid"));
            item.addProperty("amountPaid", (paid == null ? BigDecimal.ZERO : paid).add(part).setScale(2).toPlainString());
            left = left.subtract(part);
        }
        return reply;
    }

    /** The violations of the session's violation notice, with what is still due on each, and its owner. */
    static JsonObject violationDetails(TollState state, JsonObject body) {
        JsonObject notice = notice(state, body, "violationNotices");
        if (notice == null) {
            return noSession(state);
        }
        JsonObject response = notice.getAsJsonObject("owner").deepCopy();
        response.addProperty("violationNumber", TollState.text(notice, "noticeNumber"));
        response.addProperty("licensePlate", TollState.text(notice, "licensePlate"));
        JsonArray violations = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement element : notice.getAsJsonArray("violations")) {
            JsonObject violation = element.getAsJsonObject().deepCopy();
            BigDecimal due = PaymentActions.amount(TollState.text(violation, "amountDue"));
            violation.addProperty("paymentAllowed", due.signum() > 0 ? "Y" : "N");
            violation.addProperty("status", due.signum() <= 0 ? "PAID" : DisputeActions.disputed(state, violation) ? "APPEALED" : "OPEN");
            // The notice's violation is one transaction (its details and photos).
            JsonArray transactions = new JsonArray();
            transactions.add(violation.deepCopy());
            violation.add("violationsDTOList", transactions);
            if (due.signum() > 0) {
                violations.add(violation);
                total = total.add(due);
            }
        }
        response.addProperty("openViolations", String.valueOf(violations.size()));
        int eligible = 0;
        for (JsonElement violation : violations) {
            eligible += TollState.text(violation.getAsJsonObject(), "vrpEligible").equals("Y") ? 1 : 0;
        }
        response.addProperty("eligibleVrpCount", String.valueOf(eligible));
        response.addProperty("totalDue", total.setScale(2).toPlainString());
        response.addProperty("totalAmountDue", total.setScale(2).toPlainString());
        response.add("violationList", violations);
        JsonObject reply = TollState.ok();
        reply.add("violationResponse", response);
        return reply;
    }

    /** Pays the listed violations of the session's notice (by rowId), as {@link #invoicePayment} does for invoices. */
    static JsonObject violationPayment(TollState state, JsonObject body) {
        return payListed(state, body, false);
    }

    /**
     * Pays guest violations or toll bills from a prepaid toll account's balance. The account signs in with its
     * username (or account number) and password. "validate" tells the balance and whether it covers what is due
     * (violations at the toll rate, their fees waived); "pay" takes that from the balance (a balance too small is
     * refused) and settles the items.
     */
    static JsonObject payUsingPptlBalance(TollState state, JsonObject body) {
        JsonObject account = null;
        for (JsonElement element : state.data.getAsJsonArray("accounts")) {
            JsonObject candidate = element.getAsJsonObject();
            String login = TollState.text(body, "loginType");
            if (TollState.text(candidate, "username").equals(login)
                    || TollState.text(candidate.getAsJsonObject("accountDetail"), "accountNumber").equals(login)) {
                account = candidate;
            }
        }
        if (account == null || !TollState.text(account, "password").equals(TollState.text(body, "password"))) {
            return TollState.error("1001", state.data.getAsJsonObject("messages").get("badLogin").getAsString());
        }
        boolean invoices = body.has("invoiceListPayment") && body.get("invoiceListPayment").isJsonObject();
        JsonArray listed = invoices ? listed(body, "invoiceListPayment", "invoicePayment")
                : listed(body, "violationListPayment", "violationPayment");
        JsonArray chosen = new JsonArray();
        BigDecimal due = BigDecimal.ZERO;
        BigDecimal tolls = BigDecimal.ZERO;
        for (JsonElement element : listed) {
            JsonObject item = null;
            for (JsonElement notice : list(state, invoices ? "tollBills" : "violationNotices")) {
                JsonObject found = item(notice.getAsJsonObject(), invoices, TollState.text(element.getAsJsonObject(), invoices ? "invoiceNumber" : "rowId"));
                item = found != null ? found : item;
            }
            if (item == null) {
                return TollState.error("3006", "No such toll bill or violation.");
            }
            chosen.add(item);
            due = due.add(PaymentActions.amount(TollState.text(item, invoices ? "totalAmountDue" : "amountDue")));
            tolls = tolls.add(invoices ? PaymentActions.amount(TollState.text(item, "totalAmountDue")) : PaymentActions.amount(TollState.text(item, "tollAmount")));
        }
        // Violations paid from an account are paid at the toll rate: their fees are waived.
        BigDecimal charge = invoices ? due : tolls;
        JsonObject detail = account.getAsJsonObject("accountDetail");
        BigDecimal balance = PaymentActions.amount(TollState.text(detail, "currentBalance"));
        boolean sufficient = balance.compareTo(charge) >= 0;
        if (TollState.text(body, "screenMode").equals("validate")) {
            JsonObject details = new JsonObject();
            details.addProperty("pptlBalance", balance.setScale(2).toPlainString());
            details.addProperty("exactAmount", charge.setScale(2).toPlainString());
            details.addProperty("totalToll", tolls.setScale(2).toPlainString());
            details.addProperty("totalFees", invoices ? due.subtract(tolls).setScale(2).toPlainString() : "0.00");
            details.addProperty("totalNsfFees", "0.00");
            details.addProperty("totalDeductAmount", charge.min(balance).setScale(2).toPlainString());
            details.addProperty("deductAmount", charge.min(balance).setScale(2).toPlainString());
            details.addProperty("balanceAfterPayment", balance.subtract(charge).max(BigDecimal.ZERO).setScale(2).toPlainString());
            details.addProperty("additionalFunds", charge.subtract(balance).max(BigDecimal.ZERO).setScale(2).toPlainString());
            details.addProperty("isSufficientFlag", sufficient);
            details.addProperty("accountNumber", TollState.text(detail, "accountNumber"));
            HomeActions.replenishment(detail, details);
            details.addProperty("isDisputeCLimitExceeded", false);
            JsonObject reply = TollState.ok();
            reply.add("pptlBalanceDetails", details);
            reply.add("defaultAddress", HomeActions.defaultAddress(detail));
            reply.addProperty("emailId", TollState.text(detail, "emailAddress"));
            reply.addProperty("paymentSessionId", UUID.randomUUID().toString());
            return reply;
        }
        if (!sufficient) {
            return TollState.error("3007", "Your prepaid balance is not enough to pay the amount due.");
        }
        JsonObject reply = PaymentActions.charge(state, body, charge, invoices ? "InvoicePptl" : "ViolationPptl");
        if (TollState.text(reply, "statusCode").equals("0")) {
            List<String> numbers = new ArrayList<>();
            for (JsonElement item : chosen) {
                item.getAsJsonObject().addProperty(invoices ? "totalAmountDue" : "amountDue", "0.00");
                String number = TollState.text(item.getAsJsonObject(), invoices ? "invoiceNumber" : "violationNumber");
                if (!numbers.contains(number)) {
                    numbers.add(number);
                }
            }
            // The confirmation names what was paid (its "Violation number").
            reply.addProperty("violationNo", String.join(", ", numbers));
            detail.addProperty("currentBalance", balance.subtract(charge).setScale(2).toPlainString());
            reply.addProperty("refrenceNumber", TollState.text(reply, "transactionId"));
            reply.addProperty("amountDeductPreBalance", charge.setScale(2).toPlainString());
        }
        return reply;
    }

    /**
     * A violation resolution plan for eligible violations of the guest session's notice, in steps ("screenMode"):
     * "" checks the chosen violations, "initiatePlan" offers the plan (a first payment of at least a tenth, the
     * rest in 3, 6 or 12 monthly instalments, on a chosen day), "validateAmount" checks the first payment, and
     * "confirm" takes the first payment by the request's method and keeps the plan with its instalments.
     */
    static JsonObject resolutionPlanSetup(TollState state, JsonObject body) {
        JsonObject notice = notice(state, body, "violationNotices");
        return notice == null ? noSession(state) : setUpPlan(state, body, notice);
    }

    /** The steps of {@link #resolutionPlanSetup} for the violations of this notice (or of an account, as one). */
    static JsonObject setUpPlan(TollState state, JsonObject body, JsonObject notice) {
        JsonArray listed = listed(body, "violationListPayment", "violationPayment");
        JsonArray chosen = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal tolls = BigDecimal.ZERO;
        for (JsonElement element : listed) {
            JsonObject violation = item(notice, false, TollState.text(element.getAsJsonObject(), "rowId"));
            BigDecimal due = violation == null ? BigDecimal.ZERO : PaymentActions.amount(TollState.text(violation, "amountDue"));
            if (violation == null || !TollState.text(violation, "vrpEligible").equals("Y") || due.signum() <= 0) {
                return TollState.error("3008", "Only open violations that are eligible can be put on a resolution plan.");
            }
            chosen.add(violation);
            total = total.add(due);
            tolls = tolls.add(PaymentActions.amount(TollState.text(violation, "tollAmount")));
        }
        if (chosen.size() == 0) {
            return TollState.error("3008", "Please select the violations for the resolution plan.");
        }
        BigDecimal minimum = total.divide(BigDecimal.TEN, 2, java.math.RoundingMode.UP);
        BigDecimal first = PaymentActions.amount(TollState.text(body, "prePlanAmt"));
        String mode = TollState.text(body, "screenMode");
        if ((mode.equals("validateAmount") || mode.equals("confirm"))
                && (first == null || first.compareTo(minimum) < 0 || first.compareTo(total) >= 0)) {
            return TollState.error("3009", "The first payment must be at least $" + minimum.toPlainString() + " and less than the total due.");
        }
        JsonObject details = new JsonObject();
        details.addProperty("totalDue", total.setScale(2).toPlainString());
        details.addProperty("totalToll", tolls.setScale(2).toPlainString());
        details.addProperty("totalFees", total.subtract(tolls).setScale(2).toPlainString());
        details.addProperty("planAmt", total.setScale(2).toPlainString());
        details.addProperty("prePlanAmt", (first == null ? minimum : first).setScale(2).toPlainString());
        details.addProperty("minPrePlanAmount", minimum.toPlainString());
        details.addProperty("maxPrePlanAmount", total.setScale(2).toPlainString());
        JsonArray options = new JsonArray();
        for (int months : new int[] {3, 6, 12}) {
            JsonObject option = new JsonObject();
            option.addProperty("payOption", String.valueOf(options.size() + 1));
            option.addProperty("paymentDuration", String.valueOf(months));
            option.addProperty("monthlyPayment", total.subtract(first == null ? minimum : first)
                    .divide(BigDecimal.valueOf(months), 2, java.math.RoundingMode.UP).toPlainString());
            options.add(option);
        }
        details.add("paymentOptionsList", options);
        JsonArray days = new JsonArray();
        for (String day : new String[] {"1", "10", "20"}) {
            JsonObject option = new JsonObject();
            option.addProperty("dayOption", day);
            option.addProperty("dayOptionText", "Day " + day + " of each month");
            option.addProperty("paymentDay", day);
            days.add(option);
        }
        details.add("dayOptionsList", days);
        details.add("eligibleViolations", chosen);
        // Each step names the number the plan is kept under (the app's confirmation reads it from an earlier step).
        String number = "VRP" + (100000 + PaymentActions.store(state, "plans").size() + 1);
        details.addProperty("payPlanNumber", number);
        details.addProperty("payPlanId", number);
        JsonObject reply = TollState.ok();
        if (mode.equals("confirm")) {
            JsonObject paid = PaymentActions.charge(state, body, first, "ViolationPaymentPlan");
            if (!TollState.text(paid, "statusCode").equals("0")) {
                return paid;
            }
            int months = Integer.parseInt(TollState.text(body, "paymentDuration").isEmpty() ? "3" : TollState.text(body, "paymentDuration"));
            JsonObject plan = new JsonObject();
            plan.addProperty("planNumber", number);
            plan.addProperty("noticeNumber", TollState.text(notice, "noticeNumber"));
            plan.addProperty("planTotal", total.setScale(2).toPlainString());
            plan.addProperty("amtPaid", first.setScale(2).toPlainString());
            plan.addProperty("balance", total.subtract(first).setScale(2).toPlainString());
            plan.addProperty("paymentDay", TollState.text(body, "paymentDay"));
            JsonArray instalments = new JsonArray();
            for (int i = 0; i < months; i++) {
                instalments.add(total.subtract(first).divide(BigDecimal.valueOf(months), 2, java.math.RoundingMode.UP).toPlainString());
            }
            plan.add("instalments", instalments);
            plan.add("firstPayment", paid);
            PaymentActions.taken(state).get(PaymentActions.taken(state).size() - 1).getAsJsonObject().addProperty("planNumber", number);
            PaymentActions.store(state, "plans").add(number, plan);
            for (JsonElement violation : chosen) {
                violation.getAsJsonObject().addProperty("planNumber", number);
                violation.getAsJsonObject().addProperty("vrpEligible", "N");
            }
            reply.addProperty("transactionId", TollState.text(paid, "transactionId"));
        }
        reply.add("resolutionPlanDetails", details);
        return reply;
    }

    /** The photo the server holds for a toll or violation (a plain placeholder picture in stubs/). */
    static final Path PHOTO = Path.of("stubs/host/notice-photo.png");

    /**
     * The files of a guest notice, served as they are rather than as JSON: the notice PDF
     * (downLoadViolationInvoicePDF), a toll's photo (openTollBillImage) and a violation's photo (openViolationImage
     * with an image index). Null for any other request, which is answered as JSON.
     */
    static byte[] file(TollState state, JsonObject body) throws IOException {
        String action = TollState.text(body, "action");
        JsonObject bill = notice(state, body, "tollBills");
        JsonObject violations = notice(state, body, "violationNotices");
        if (action.equals("downLoadViolationInvoicePDF") && (bill != null || violations != null)) {
            return noticePdf(bill != null ? bill : violations, TollState.text(body, "pdfName"));
        }
        boolean photo = action.equals("openTollBillImage") && bill != null
                || action.equals("openViolationImage") && violations != null && !TollState.text(body, "index").isEmpty();
        if (photo && lane(bill != null ? bill : violations, TollState.text(body, "laneTxId")) != null) {
            return Files.readAllBytes(PHOTO);
        }
        return null;
    }

    /** The names of a violation's photos (openViolationImage without an image index). */
    static JsonObject violationImages(TollState state, JsonObject body) {
        JsonObject notice = notice(state, body, "violationNotices");
        if (notice == null) {
            return noSession(state);
        }
        JsonArray names = new JsonArray();
        if (lane(notice, TollState.text(body, "laneTxId")) != null) {
            names.add(TollState.text(body, "laneTxId") + "-plate.png");
        }
        JsonObject reply = TollState.ok();
        reply.add("violationImages", names);
        return reply;
    }

    /** The toll transaction or violation of a notice with this lane transaction id, or null. */
    private static JsonObject lane(JsonObject notice, String laneTxId) {
        JsonArray items = notice.has("invoices") ? new JsonArray() : notice.getAsJsonArray("violations");
        if (notice.has("invoices")) {
            for (JsonElement invoice : notice.getAsJsonArray("invoices")) {
                items.addAll(invoice.getAsJsonObject().getAsJsonArray("transactions"));
            }
        }
        for (JsonElement item : items) {
            if (TollState.text(item.getAsJsonObject(), "laneTxId").equals(laneTxId)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** A one-page PDF of the notice: its number, plate, owner, and each invoice or violation with what is due. */
    static byte[] noticePdf(JsonObject notice, String pdfName) {
        JsonObject owner = notice.getAsJsonObject("owner");
        List<String> lines = new ArrayList<>();
        lines.add((notice.has("invoices") ? "Toll Bill " : "Violation Notice ") + TollState.text(notice, "noticeNumber"));
        lines.add("License plate " + TollState.text(notice, "licensePlate"));
        lines.add(TollState.text(owner, owner.has("vehicleOwner") ? "vehicleOwner" : "vehicleOwnerName"));
        lines.add(TollState.text(owner, "addressOne"));
        lines.add(TollState.text(owner, "city") + ", " + TollState.text(owner, "state") + " " + TollState.text(owner, owner.has("zipcode") ? "zipcode" : "zipCode"));
        for (JsonElement element : notice.getAsJsonArray(notice.has("invoices") ? "invoices" : "violations")) {
            JsonObject item = element.getAsJsonObject();
            lines.add(notice.has("invoices")
                    ? "Invoice " + TollState.text(item, "invoiceNumber") + "  due " + TollState.text(item, "invoiceDuedate") + "  amount due $" + TollState.text(item, "totalAmountDue")
                    : "Violation " + TollState.text(item, "dateAndTime") + " " + TollState.text(item, "facility") + "  amount due $" + TollState.text(item, "amountDue"));
        }
        lines.add("File " + pdfName);
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 740 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Ends the guest bill session. */
    static JsonObject logoff(TollState state, JsonObject body) {
        String session = state.sessions.get(TollState.text(body, "serviceId"));
        if (session == null || !session.startsWith(GUEST)) {
            return noSession(state);
        }
        state.sessions.remove(TollState.text(body, "serviceId"));
        return TollState.ok();
    }
}
