package tollserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The server replacement's actions of the signed-in Home, Transactions and Notifications tabs: the account's
 * transactions by period and kind, its alerts (read, dismissed), its closed violations. The account's transactions,
 * open violations and resolution plans stand in its accountDetail (getAccountDetails answers them to Home); the
 * closed violations under the data key "home", by username.
 */
final class HomeActions {

    private static final String DATE = "MM/dd/yyyy";

    private HomeActions() {
    }

    /**
     * A page (startIndex from 1, count rows) of the account's transactions, newest first, within startDate..endDate
     * (by posting date when searchDate names it, else by transaction date; no bound where a date is empty), of the
     * transactionType (TOLL, PAYMENT; ALL or empty for every kind), agency, plate and tag asked for.
     */
    static JsonObject transactionList(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        String dateField = TollState.text(body, "searchDate").toLowerCase().contains("post") ? "postingDate" : "transactionDate";
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : account.getAsJsonObject("accountDetail").getAsJsonArray("tollTxList")) {
            JsonObject tx = element.getAsJsonObject();
            if (within(TollState.text(tx, dateField), TollState.text(body, "startDate"), TollState.text(body, "endDate"))
                    && any(body, "transactionType", TollState.text(tx, "activity"))
                    && any(body, "agencyName", TollState.text(tx, "agencyShortName"))
                    && any(body, "plateNumber", TollState.text(tx, "tagorplate"))
                    && any(body, "transponderNumber", TollState.text(tx, "transponder"))) {
                found.add(tx);
            }
        }
        found.sort(Comparator.comparing((JsonObject tx) -> date(TollState.text(tx, "transactionDate"))).reversed());
        JsonObject transactionList = new JsonObject();
        transactionList.addProperty("count", String.valueOf(found.size()));
        transactionList.add("transaction", page(found, body));
        JsonObject reply = TollState.ok();
        reply.add("transactionList", transactionList);
        return reply;
    }

    /** Marks the alert with this cscLookupKey read; the account's unread count drops by one. */
    static JsonObject readAlert(TollState state, JsonObject body) {
        return changeAlert(state, body, "isViewed", "viewedTs");
    }

    /** Dismisses the alert with this cscLookupKey: it stays with the account, marked deleted. */
    static JsonObject dismissAlert(TollState state, JsonObject body) {
        return changeAlert(state, body, "isDeleted", "deletedTs");
    }

    private static JsonObject changeAlert(TollState state, JsonObject body, String flag, String time) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        for (JsonElement element : account.getAsJsonArray("alerts")) {
            JsonObject alert = element.getAsJsonObject();
            if (TollState.text(alert, "cscLookUpKey").equals(TollState.text(body, "cscLookupKey"))) {
                JsonObject detail = account.getAsJsonObject("accountDetail");
                if (flag.equals("isViewed") && TollState.text(alert, flag).equalsIgnoreCase("N")) {
                    detail.addProperty("messageCount", detail.get("messageCount").getAsInt() - 1);
                }
                alert.addProperty(flag, "Y");
                alert.addProperty(time, new SimpleDateFormat(DATE + " HH:mm:ss").format(new Date()));
                return TollState.ok();
            }
        }
        return TollState.error("3001", "No such alert.");
    }

    /**
     * The account's open violations (accountDetail.violationsList) with their total, the owner and the account's
     * resolution plans, as the violation screens read them.
     */
    static JsonObject accountViolations(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        JsonObject detail = account.getAsJsonObject("accountDetail");
        JsonArray open = detail.getAsJsonArray("violationsList");
        JsonObject owner = new JsonObject();
        copy(detail, owner, "firstName", "firstName", "lastName", "lastName", "address", "addressLine1", "addressline2", "addressLine2",
                "city", "city", "state", "state", "zipCode", "zipCode", "country", "country", "emailAddress", "emailAddress",
                "phone", "phoneNumberCell", "accountNumber", "accountNumber", "currentBalance", "currentBalance",
                "violFees", "violationFeesAmount", "violToll", "violationTollsAmount");
        owner.addProperty("accountType", TollState.text(account, "accountType"));
        JsonObject violations = new JsonObject();
        violations.addProperty("violationNumber", open.isEmpty() ? "" : TollState.text(open.get(0).getAsJsonObject(), "violationNumber"));
        violations.addProperty("openViolations", String.valueOf(open.size()));
        violations.addProperty("violations", String.valueOf(open.size()));
        copy(detail, violations, "vehicleOwnerName", "fullName", "addressOne", "addressLine1", "addressTwo", "addressLine2",
                "city", "city", "state", "state", "zipCode", "zipCode", "totalAmountDue", "volationsBalance", "totalDue", "volationsBalance",
                "nsfLock", "nsfLock", "chargeBackFlag", "chargeBackFlag", "achChargeBackFlag", "achChargeBackFlag",
                "accountAsvLockEnabled", "accountAsvLockEnabled");
        violations.add("violationList", open);
        violations.add("paymentPlanInfoList", new JsonArray());
        violations.add("violResolutionPlanList", detail.getAsJsonArray("violResolutionPlanList"));
        violations.add("custDetails", owner);
        JsonObject reply = TollState.ok();
        reply.add("violationResponse", violations);
        return reply;
    }

    /**
     * Pays the chosen open violations from the account's prepaid balance. screenMode "validate" tells what they
     * cost and whether the balance covers them; "pay" takes them from the balance (first topping it up by the
     * replenishAmount through the card, bank or wallet the request carries when it does not), closes them and
     * adds the payment to the account's transactions.
     */
    static JsonObject accountPayFromBalance(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        JsonObject detail = account.getAsJsonObject("accountDetail");
        List<JsonObject> chosen = chosen(detail, body);
        if (chosen.isEmpty()) {
            return TollState.error("2501", "The violations chosen are no longer open.");
        }
        // At the toll rate: the violation fees are waived, returned-payment fees are not.
        BigDecimal due = sum(chosen, "tollAmount").add(sum(chosen, "nsfAmount"));
        BigDecimal balance = PaymentActions.amount(TollState.text(detail, "currentBalance"));
        if (TollState.text(body, "screenMode").equals("validate")) {
            JsonObject details = new JsonObject();
            details.addProperty("isSufficientFlag", balance.compareTo(due) >= 0);
            details.addProperty("pptlBalance", money(balance));
            details.addProperty("exactAmount", money(due));
            details.addProperty("totalDeductAmount", money(due));
            details.addProperty("deductAmount", money(due));
            details.addProperty("balanceAfterPayment", money(balance.subtract(due)));
            details.addProperty("additionalFunds", money(due.subtract(balance).max(BigDecimal.ZERO)));
            details.addProperty("accountNumber", TollState.text(detail, "accountNumber"));
            details.addProperty("totalToll", money(sum(chosen, "tollAmount")));
            details.addProperty("totalFees", money(sum(chosen, "feeAmount")));
            details.addProperty("totalNsfFees", money(sum(chosen, "nsfAmount")));
            replenishment(detail, details);
            details.addProperty("nsfLock", TollState.text(detail, "nsfLock"));
            details.addProperty("chargeBackFlag", TollState.text(detail, "chargeBackFlag"));
            details.addProperty("achChargeBackFlag", TollState.text(detail, "achChargeBackFlag"));
            details.addProperty("isDisputeCLimitExceeded", false);
            details.addProperty("disputeLimit", "0");
            details.addProperty("disputeCount", "0");
            JsonObject vehicles = new JsonObject();
            vehicles.add("vehicle", new JsonArray());
            JsonObject reply = TollState.ok();
            reply.add("defaultAddress", defaultAddress(detail));
            reply.add("pptlBalanceDetails", details);
            reply.add("vehicleList", vehicles);
            reply.addProperty("emailId", TollState.text(detail, "emailAddress"));
            return reply;
        }
        if (balance.compareTo(due) < 0) {
            BigDecimal topUp = PaymentActions.amount(TollState.text(body, "replenishAmount"));
            if (topUp == null || balance.add(topUp).compareTo(due) < 0) {
                return TollState.error("2502", "Your prepaid balance does not cover these violations.");
            }
            JsonObject charged = PaymentActions.charge(state, body, topUp, "accountPayUsingPptlBalance");
            if (!TollState.text(charged, "statusCode").equals("0")) {
                return charged;
            }
            balance = balance.add(topUp);
        }
        detail.addProperty("currentBalance", money(balance.subtract(due)));
        JsonObject reply = close(state, account, chosen, due.negate(), "Violations paid from balance");
        reply.addProperty("amountDeductPreBalance", money(due));
        return reply;
    }

    /**
     * Pays the chosen open violations by the card, bank account, check or PayPal the request carries (taken by
     * PaymentActions.charge) and closes them.
     */
    static JsonObject accountViolationPayment(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        List<JsonObject> chosen = chosen(account.getAsJsonObject("accountDetail"), body);
        if (chosen.isEmpty()) {
            return TollState.error("2501", "The violations chosen are no longer open.");
        }
        JsonObject charged = PaymentActions.charge(state, body, total(chosen), "AccountViolationPayment");
        if (!TollState.text(charged, "statusCode").equals("0")) {
            return charged;
        }
        JsonObject reply = close(state, account, chosen, null, null);
        reply.addProperty("transactionId", TollState.text(charged, "transactionId"));
        return reply;
    }

    /**
     * The payment method of one of the account's resolution plans (planID), by screenMode: "view" lists it; "addCC",
     * "addBank" give the plan a new card (a token from the card tokenizer) or bank account; "updateCC", "updateBank"
     * replace the method the cardRowId names; a mode starting "delete" takes it away.
     */
    static JsonObject planPaymentMethod(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        String planId = TollState.text(body, "planID");
        boolean known = false;
        for (JsonElement plan : account.getAsJsonObject("accountDetail").getAsJsonArray("violResolutionPlanList")) {
            known |= TollState.text(plan.getAsJsonObject(), "planID").equals(planId);
        }
        if (!known) {
            return TollState.error("2601", "No such resolution plan.");
        }
        JsonObject methods = mine(state, account, "planMethods", new JsonObject()).getAsJsonObject();
        JsonObject current = methods.has(planId) ? methods.getAsJsonObject(planId) : null;
        String mode = TollState.text(body, "screenMode");
        boolean bank = mode.endsWith("Bank");
        if (mode.startsWith("update") || mode.startsWith("delete")) {
            if (current == null || !TollState.text(current, "rowId").equals(TollState.text(body, "cardRowId"))) {
                return TollState.error("2602", "The plan's payment method has changed. Please try again.");
            }
            if (mode.startsWith("delete")) {
                methods.remove(planId);
            }
        }
        if (mode.startsWith("add") || mode.startsWith("update")) {
            JsonObject checked = bank ? PaymentActions.validateACH(state, body) : TollState.ok();
            String card = TollState.text(body, "cardNumber");
            if (!bank && !PaymentActions.store(state, "cardTokens").has(card)) {
                checked = TollState.error("2402", "The card could not be verified. Please enter it again.");
            }
            if (!TollState.text(checked, "statusCode").equals("0")) {
                return checked;
            }
            JsonObject method = new JsonObject();
            // For a bank account the request's cardType holds the account's type (checking, savings).
            copy(body, method, bank ? "bankAccountType" : "cardType", "cardType", "expMonth", "expMonth", "expYear", "expYear",
                    "bankRoutingNumber", "bankRoutingNumber");
            method.addProperty("bankAccount", bank);
            String number = bank ? TollState.text(body, "bankAccountNumber") : card;
            method.addProperty(bank ? "bankAccountNumber" : "cardNumber", "************" + number.substring(Math.max(0, number.length() - 4)));
            method.addProperty("rowId", "PM" + UUID.randomUUID().toString().substring(0, 8));
            method.addProperty("paymentSeqNumber", 1);
            method.addProperty("primaryCard", true);
            methods.add(planId, method);
        }
        JsonArray cards = new JsonArray();
        if (methods.has(planId)) {
            cards.add(methods.get(planId));
        }
        JsonObject list = new JsonObject();
        list.add("cardsList", cards);
        JsonObject reply = TollState.ok();
        reply.add("creditCardListType", list);
        return reply;
    }

    /** The open violations the request's violationListPayment names; empty when one of them is not open. */
    private static List<JsonObject> chosen(JsonObject detail, JsonObject body) {
        List<JsonObject> chosen = new ArrayList<>();
        JsonElement list = body.has("violationListPayment") ? body.getAsJsonObject("violationListPayment").get("violationPayment") : null;
        for (JsonElement wanted : list == null || list.isJsonNull() ? new JsonArray() : list.getAsJsonArray()) {
            JsonObject found = null;
            for (JsonElement open : detail.getAsJsonArray("violationsList")) {
                if (TollState.text(open.getAsJsonObject(), "violationNumber").equals(TollState.text(wanted.getAsJsonObject(), "violationNumber"))) {
                    found = open.getAsJsonObject();
                }
            }
            if (found == null) {
                return new ArrayList<>();
            }
            chosen.add(found);
        }
        return chosen;
    }

    /** Counts the account's open violations and totals what they owe, their tolls and their fees. */
    static void totals(JsonObject detail) {
        List<JsonObject> remaining = new ArrayList<>();
        detail.getAsJsonArray("violationsList").forEach(violation -> remaining.add(violation.getAsJsonObject()));
        detail.addProperty("openViolCount", String.valueOf(remaining.size()));
        detail.addProperty("volationsBalance", money(total(remaining)));
        detail.addProperty("totalViolationTollAndFeeAmount", money(total(remaining)));
        detail.addProperty("violationTollsAmount", money(sum(remaining, "tollAmount")));
        detail.addProperty("violationFeesAmount", money(sum(remaining, "feeAmount")));
    }

    /**
     * Closes the paid violations (they leave the open list and the balance of violations, and join the closed
     * ones); where balanceChange is given, the payment joins the account's transactions.
     */
    static JsonObject close(TollState state, JsonObject account, List<JsonObject> paid, BigDecimal balanceChange, String description) {
        JsonObject detail = account.getAsJsonObject("accountDetail");
        JsonArray open = detail.getAsJsonArray("violationsList");
        for (JsonObject violation : paid) {
            open.remove(violation);
            violation.addProperty("status", "PAID");
            violation.addProperty("amountDue", "0.00");
            closed(state, account).add(violation);
        }
        totals(detail);
        String reference = "R" + (100000 + closed(state, account).size());
        if (balanceChange != null) {
            addTransaction(detail, reference, balanceChange, description);
        }
        JsonObject reply = TollState.ok();
        reply.addProperty("refrenceNumber", reference);
        reply.addProperty("transactionId", reference);
        reply.addProperty("violationNo", String.join(", ", paid.stream().map(violation -> TollState.text(violation, "violationNumber")).distinct().toList()));
        reply.addProperty("emailId", TollState.text(detail, "emailAddress"));
        reply.addProperty("emailStatusCode", "0");
        reply.addProperty("emailMessage", "");
        return reply;
    }

    /** Adds a payment of balanceChange to the front of the account's transactions, dated now. */
    static void addTransaction(JsonObject detail, String reference, BigDecimal balanceChange, String description) {
        Date now = new Date();
        JsonObject tx = new JsonObject();
        tx.addProperty("transactionId", reference);
        tx.addProperty("transactionDate", new SimpleDateFormat(DATE).format(now));
        tx.addProperty("transactionTime", new SimpleDateFormat("HH:mm:ss").format(now));
        tx.addProperty("exitTime", new SimpleDateFormat("HH:mm:ss").format(now));
        tx.addProperty("postingDate", new SimpleDateFormat(DATE).format(now));
        tx.addProperty("amount", (balanceChange.signum() < 0 ? "-$" : "$") + money(balanceChange.abs()));
        tx.addProperty("balance", "$" + TollState.text(detail, "currentBalance"));
        tx.addProperty("description", description);
        tx.addProperty("exitPlazaName", description);
        tx.addProperty("activity", "PAYMENT");
        JsonArray transactions = new JsonArray();
        transactions.add(tx);
        transactions.addAll(detail.getAsJsonArray("tollTxList"));
        detail.add("tollTxList", transactions);
    }

    /** A prepaid account's name and address, as the prepaid-balance answers give them (defaultAddress). */
    static JsonObject defaultAddress(JsonObject detail) {
        JsonObject address = new JsonObject();
        copy(detail, address, "firstName", "firstName", "lastName", "lastName", "addressLine1", "addressLine1", "addressLine2", "addressLine2",
                "city", "city", "state", "state", "country", "country", "zipCode", "zipCode");
        return address;
    }

    /** A prepaid account's replenishment amount and threshold, as the prepaid-balance answers give them. */
    static void replenishment(JsonObject detail, JsonObject details) {
        copy(detail, details, "replenishAmount", "replenishedAmount", "rebillThreshold", "replenishedThreshold", "rebillAmount", "replenishedAmount");
    }

    /** Copies fields from one object to another, given as pairs: the name in the copy, the name in the source. */
    private static void copy(JsonObject from, JsonObject to, String... names) {
        for (int i = 0; i < names.length; i += 2) {
            to.addProperty(names[i], TollState.text(from, names[i + 1]));
        }
    }

    private static BigDecimal total(List<JsonObject> violations) {
        return sum(violations, "amountDue");
    }

    private static BigDecimal sum(List<JsonObject> rows, String field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject row : rows) {
            BigDecimal value = PaymentActions.amount(TollState.text(row, field));
            sum = sum.add(value == null ? BigDecimal.ZERO : value);
        }
        return sum;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonObject noSession(TollState state) {
        return TollState.error("1003", state.data.getAsJsonObject("messages").get("noSession").getAsString());
    }

    /** A page of the account's closed violations whose date lies within startDate..endDate (unbounded where empty). */
    static JsonObject closedViolations(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        List<JsonObject> found = inPeriod(closed(state, account), "dateAndTime", body);
        JsonObject closedViolResponse = new JsonObject();
        closedViolResponse.addProperty("closedViolationListSize", found.size());
        closedViolResponse.add("closedViolationList", page(found, body));
        JsonObject reply = TollState.ok();
        reply.add("closedViolResponse", closedViolResponse);
        return reply;
    }

    /** The account's closed violations (data key "home"), made when first asked for. */
    static JsonArray closed(TollState state, JsonObject account) {
        return mine(state, account, "closedViolations", new JsonArray()).getAsJsonArray();
    }

    /** The account's entry of this name under the data key "home", made when first asked for. */
    private static JsonElement mine(TollState state, JsonObject account, String name, JsonElement empty) {
        JsonObject accounts = state.data.getAsJsonObject("home").getAsJsonObject("accounts");
        String username = TollState.text(account, "username");
        if (!accounts.has(username)) {
            accounts.add(username, new JsonObject());
        }
        JsonObject mine = accounts.getAsJsonObject(username);
        if (!mine.has(name)) {
            mine.add(name, empty);
        }
        return mine.get(name);
    }

    /** The rows whose day (the date the field starts with) lies within startDate..endDate (unbounded where empty). */
    static List<JsonObject> inPeriod(JsonArray rows, String field, JsonObject body) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : rows) {
            String day = TollState.text(element.getAsJsonObject(), field).split(" ")[0];
            if (within(day, TollState.text(body, "startDate"), TollState.text(body, "endDate"))) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    /** The rows startIndex (from 1) .. startIndex + count - 1 of the list. */
    private static JsonArray page(List<JsonObject> rows, JsonObject body) {
        int start = Math.max(1, number(TollState.text(body, "startIndex"), 1));
        int count = number(TollState.text(body, "count"), rows.size());
        JsonArray page = new JsonArray();
        for (int i = start - 1; i < rows.size() && i < start - 1 + count; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    /** True when the filter field is empty or ALL, or equals the value (case aside). */
    private static boolean any(JsonObject body, String field, String value) {
        String wanted = TollState.text(body, field).trim();
        return wanted.isEmpty() || wanted.equalsIgnoreCase("ALL") || wanted.equalsIgnoreCase(value);
    }

    private static boolean within(String day, String from, String to) {
        Date date = date(day);
        return (from.isEmpty() || !date.before(date(from))) && (to.isEmpty() || !date.after(date(to)));
    }

    private static Date date(String text) {
        try {
            return new SimpleDateFormat(DATE).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date (" + DATE + "): " + text);
        }
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
