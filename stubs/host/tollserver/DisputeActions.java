package tollserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Disputes of guest violations and toll bills (server replacement). Each dispute is kept under the data key
 * "disputes" / "list" with its kind (A1, A2, B, C), reason, attachment names, the items it names and its status;
 * an item (a violation by rowId, an invoice by invoiceNumber) once disputed is listed under "disputes" /
 * "disputed" with its service request number. The items themselves are the payments part's notices. A request
 * without its dispute's content (no attachments for A, no comment for B) is the check the app makes when a
 * dispute type is chosen: it tells whether the items may be disputed.
 */
final class DisputeActions {

    private DisputeActions() {
    }

    private static JsonObject disputes(TollState state) {
        return state.data.getAsJsonObject("disputes");
    }

    /** The violations or invoices the request lists (under violationListPayment or invoiceListPayment). */
    static JsonArray items(TollState state, JsonObject body) {
        JsonArray found = new JsonArray();
        for (String list : new String[] {"violationListPayment", "invoiceListPayment"}) {
            JsonElement wrapper = body.get(list);
            if (wrapper == null || !wrapper.isJsonObject()) {
                continue;
            }
            for (String name : new String[] {"violationPayment", "invoicePayment"}) {
                JsonElement listed = wrapper.getAsJsonObject().get(name);
                for (JsonElement element : listed != null && listed.isJsonArray() ? listed.getAsJsonArray() : new JsonArray()) {
                    JsonObject item = TollState.text(body, "action").startsWith("acct") ? accountItem(state, body, element.getAsJsonObject())
                            : item(state, element.getAsJsonObject());
                    if (item != null) {
                        found.add(item);
                    }
                }
            }
        }
        return found;
    }

    /** The notice item a listed entry names: a violation by rowId, an invoice by invoiceNumber. */
    private static JsonObject item(TollState state, JsonObject entry) {
        JsonObject payments = state.data.getAsJsonObject("payments");
        for (String kind : new String[] {"violationNotices", "tollBills"}) {
            String field = kind.equals("tollBills") ? "invoiceNumber" : "rowId";
            for (JsonElement notice : payments.getAsJsonArray(kind)) {
                for (JsonElement item : notice.getAsJsonObject().getAsJsonArray(kind.equals("tollBills") ? "invoices" : "violations")) {
                    String key = TollState.text(item.getAsJsonObject(), field);
                    if (!key.isEmpty() && key.equals(TollState.text(entry, field))) {
                        return item.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    static String key(JsonObject item) {
        return item.has("invoiceNumber") ? TollState.text(item, "invoiceNumber") : TollState.text(item, "rowId");
    }

    static BigDecimal due(JsonObject item) {
        return PaymentActions.amount(TollState.text(item, item.has("invoiceNumber") ? "totalAmountDue" : "amountDue"));
    }

    /** What an item owes at the toll rate: a toll bill's amount due, a violation's toll. */
    static BigDecimal toll(JsonObject item) {
        return item.has("invoiceNumber") ? due(item) : PaymentActions.amount(TollState.text(item, "tollAmount"));
    }

    /**
     * Why these items can't be disputed (no session or account login, none listed, one already disputed or
     * paid), or null.
     */
    static String refusal(TollState state, JsonObject body, JsonArray items) {
        if (!state.sessions.containsKey(TollState.text(body, "serviceId")) && TollState.text(body, "loginType").isEmpty()) {
            return state.data.getAsJsonObject("messages").get("noSession").getAsString();
        }
        if (items.size() == 0) {
            return "Please select the violations or toll bills you want to dispute.";
        }
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            String name = item.has("violationNumber") ? TollState.text(item, "violationNumber") : key(item);
            if (disputed(state, item)) {
                return name + " is already disputed.";
            }
            if (due(item).signum() <= 0) {
                return name + " is already paid.";
            }
        }
        return null;
    }

    /** Whether the item is listed under "disputes" / "disputed". */
    static boolean disputed(TollState state, JsonObject item) {
        return disputes(state).has("disputed") && disputes(state).getAsJsonObject("disputed").has(key(item));
    }

    /** Keeps a dispute of these items and marks them disputed; gives the reply with its service request number. */
    static JsonObject record(TollState state, JsonArray items, String kind, String reason, JsonArray attachments, String status) {
        JsonArray list = disputes(state).getAsJsonArray("list");
        String srNumber = String.valueOf(800100 + list.size() + 1);
        JsonObject dispute = new JsonObject();
        dispute.addProperty("srNumber", srNumber);
        dispute.addProperty("kind", kind);
        dispute.addProperty("reason", reason);
        dispute.add("attachments", attachments);
        dispute.addProperty("status", status);
        JsonArray keys = new JsonArray();
        if (!disputes(state).has("disputed")) {
            disputes(state).add("disputed", new JsonObject());
        }
        for (JsonElement item : items) {
            keys.add(key(item.getAsJsonObject()));
            disputes(state).getAsJsonObject("disputed").addProperty(key(item.getAsJsonObject()), srNumber);
            if (item.getAsJsonObject().has("accountId")) {
                item.getAsJsonObject().addProperty("status", "APPEALED");
                item.getAsJsonObject().addProperty("disputeAllowed", "N");
            }
        }
        dispute.add("items", keys);
        list.add(dispute);
        JsonObject reply = TollState.ok();
        reply.addProperty("srNumber", srNumber);
        return reply;
    }

    /**
     * A-type disputes (ViolationDisputeA1/A2, acctViolationDisputeA1/A2, InvoiceDisputeA1/A2): the items are not
     * the customer's to pay. Without attachments it is the check of the chosen type; with them, the dispute,
     * whose files must have been uploaded, and for A1 with a reason. The amount due is left as it is.
     */
    static JsonObject disputeA(TollState state, JsonObject body) {
        JsonArray items = items(state, body);
        String refusal = refusal(state, body, items);
        if (refusal != null) {
            return TollState.error("5001", refusal);
        }
        JsonArray files = body.has("fileNames") && body.get("fileNames").isJsonArray() ? body.getAsJsonArray("fileNames") : new JsonArray();
        if (files.size() == 0) {
            return TollState.ok();
        }
        String kind = TollState.text(body, "action").endsWith("A1") ? "A1" : "A2";
        String reason = TollState.text(body, "reasonDispute");
        if (kind.equals("A1") && reason.isEmpty()) {
            return TollState.error("5002", "Please choose the reason for non-responsibility.");
        }
        JsonArray names = new JsonArray();
        for (JsonElement file : files) {
            JsonElement upload = Uploads.uploads(state).get(file.getAsString());
            if (upload == null) {
                return TollState.error("5003", "The attachment " + file.getAsString() + " was not received.");
            }
            names.add(TollState.text(upload.getAsJsonObject(), "name"));
        }
        JsonObject reply = record(state, items, kind, reason, names, "OPEN");
        reply.addProperty("emailStatusCode", "0");
        reply.addProperty("emailMessage", "");
        return reply;
    }

    /**
     * B-type disputes (ViolationDisputeB, acctViolationDisputeB, InvoiceDisputeB): the customer pays the tolls and
     * disputes the fees. Without disputeBType it is the check of the chosen type, answered with invoiceStatus
     * "Pay" while a toll is still due on the item (then the payment comes with the dispute) or "dispute" when
     * only fees are left. With a payment (amountDue and a method) the amount is taken and lowers what is due.
     */
    static JsonObject disputeB(TollState state, JsonObject body) {
        JsonArray items = items(state, body);
        String refusal = refusal(state, body, items);
        if (refusal != null) {
            return TollState.error("5001", refusal);
        }
        JsonObject item = items.get(0).getAsJsonObject();
        BigDecimal fees = PaymentActions.amount(TollState.text(item, item.has("invoiceNumber") ? "invoiceFee" : "feeAmount"));
        boolean tollDue = due(item).compareTo(fees == null ? BigDecimal.ZERO : fees) > 0;
        if (!body.has("disputeBType")) {
            JsonObject reply = TollState.ok();
            reply.addProperty("invoiceStatus", tollDue ? "Pay" : "dispute");
            return reply;
        }
        BigDecimal amount = PaymentActions.amount(TollState.text(body, "amountDue"));
        JsonObject reply = TollState.ok();
        if (tollDue || amount != null) {
            if (amount == null || amount.compareTo(due(item)) > 0) {
                return TollState.error("5004", "Please pay the tolls due before you dispute the fees.");
            }
            reply = PaymentActions.charge(state, body, amount, TollState.text(body, "action"));
            if (!TollState.text(reply, "statusCode").equals("0")) {
                return reply;
            }
            item.addProperty(item.has("invoiceNumber") ? "totalAmountDue" : "amountDue", due(item).subtract(amount).setScale(2).toPlainString());
            if (item.has("accountId")) {
                HomeActions.totals(state.sessionAccount(body).getAsJsonObject("accountDetail"));
            }
        }
        reply.add("srNumber", record(state, items, "B", TollState.text(body, body.has("disputeComment") ? "disputeComment" : "disputeComments"), new JsonArray(), "OPEN").get("srNumber"));
        return reply;
    }

    /**
     * Disputes of vehicles on a prepaid toll account (DisputeUsingPptlBalance, acctDisputeUsingPptlBalance): the
     * violations are paid from the account's balance at the toll rate, their fees waived. A request without a
     * login is the check of the chosen type; with the account's login (username or account number, and
     * password) and no screenMode it answers the account, the items' vehicles (those already on the account can't
     * be ticked) with a message naming the plates not on it, and its balance against the tolls; with a screenMode it
     * takes the tolls from the balance (a balance too small is refused), keeps the dispute as resolved and adds
     * those of the vehicles that the request ticks (vehicleLisDispute) to the account.
     */
    static JsonObject disputeUsingBalance(TollState state, JsonObject body) {
        JsonArray items = items(state, body);
        String refusal = refusal(state, body, items);
        if (refusal != null) {
            return TollState.error("5001", refusal);
        }
        JsonObject account = state.sessionAccount(body);
        if (account == null && TollState.text(body, "loginType").isEmpty()) {
            return TollState.ok();
        }
        account = account == null ? login(state, body) : account;
        if (account == null) {
            return TollState.error("1001", state.data.getAsJsonObject("messages").get("badLogin").getAsString());
        }
        JsonObject detail = account.getAsJsonObject("accountDetail");
        BigDecimal tolls = BigDecimal.ZERO;
        for (JsonElement item : items) {
            JsonObject violation = item.getAsJsonObject();
            tolls = tolls.add(toll(violation));
        }
        BigDecimal balance = PaymentActions.amount(TollState.text(detail, "currentBalance"));
        JsonObject reply = TollState.ok();
        reply.addProperty("accountName", TollState.text(detail, "fullName"));
        reply.addProperty("accountNumber", TollState.text(detail, "accountNumber"));
        reply.addProperty("emailId", TollState.text(detail, "emailAddress"));
        JsonArray offered = disputedVehicles(state, account, items);
        if (TollState.text(body, "screenMode").isEmpty()) {
            JsonObject vehicles = new JsonObject();
            vehicles.add("vehicle", offered);
            reply.add("vehicleList", vehicles);
            List<String> plates = new ArrayList<>();
            offered.forEach(vehicle -> {
                if (!vehicle.getAsJsonObject().get("isVehicleCheckBoxDisable").getAsBoolean()) {
                    plates.add(TollState.text(vehicle.getAsJsonObject(), "plateNumber"));
                }
            });
            reply.addProperty("vehicleValidationMsg", plates.isEmpty() ? "" : String.join(" and ", plates) + (plates.size() > 1 ? " are" : " is") + " not on your account.");
            JsonObject details = new JsonObject();
            details.addProperty("pptlBalance", balance.setScale(2).toPlainString());
            details.addProperty("deductAmount", tolls.min(balance).setScale(2).toPlainString());
            details.addProperty("totalToll", tolls.setScale(2).toPlainString());
            details.addProperty("totalFees", "0.00");
            details.addProperty("isDisputeCLimitExceeded", false);
            details.addProperty("isSufficientFlag", String.valueOf(balance.compareTo(tolls) >= 0));
            details.addProperty("pptlBalanceAfterPayment", balance.subtract(tolls).max(BigDecimal.ZERO).setScale(2).toPlainString());
            details.addProperty("additionalFunds", tolls.subtract(balance).max(BigDecimal.ZERO).setScale(2).toPlainString());
            HomeActions.replenishment(detail, details);
            reply.add("pptlBalanceDetails", details);
            reply.add("defaultAddress", HomeActions.defaultAddress(detail));
            reply.addProperty("isVehicleAdditionDisabled", "N");
            reply.addProperty("isDisputeCLimitExceeded", false);
            reply.addProperty("accountAsvLockEnabled", TollState.text(detail, "accountAsvLockEnabled"));
            return reply;
        }
        reply = payFromBalance(state, body, items, account, tolls, reply);
        JsonArray chosen = new JsonArray();
        Set<String> tickedPlates = new HashSet<>();
        ticked(body).forEach(vehicle -> tickedPlates.add(TollState.text(vehicle.getAsJsonObject(), "plateNumber")));
        offered.forEach(vehicle -> {
            if (tickedPlates.contains(TollState.text(vehicle.getAsJsonObject(), "plateNumber"))) {
                chosen.add(vehicle);
            }
        });
        if (TollState.text(reply, "statusCode").equals("0")) {
            addVehicles(state, account, chosen);
        }
        return reply;
    }

    /** The items' vehicles, once each; those whose plates are among the account's vehicles (the vehicles part's list) can't be ticked. */
    private static JsonArray disputedVehicles(TollState state, JsonObject account, JsonArray items) {
        Set<String> held = new HashSet<>();
        accountVehicles(state, account).forEach(vehicle -> held.add(TollState.text(vehicle.getAsJsonObject(), "plateNumber")));
        Set<String> plates = new HashSet<>();
        plates.add("");
        JsonArray vehicles = new JsonArray();
        items.forEach(item -> {
            if (plates.add(TollState.text(item.getAsJsonObject(), "licensePlateNumber"))) {
                JsonObject vehicle = vehicle(item.getAsJsonObject());
                vehicle.addProperty("isVehicleCheckBoxDisable", held.contains(TollState.text(vehicle, "plateNumber")));
                vehicles.add(vehicle);
            }
        });
        return vehicles;
    }

    /** The account's vehicles (the vehicles part's list), or none. */
    private static JsonArray accountVehicles(TollState state, JsonObject account) {
        JsonElement held = state.data.getAsJsonObject("vehicles").getAsJsonObject("accounts").get(TollState.text(account, "username"));
        return held != null ? held.getAsJsonArray() : new JsonArray();
    }

    /** The vehicle an item names: its plate, state and country (a violation's licensePlate..., an invoice's license...). */
    private static JsonObject vehicle(JsonObject item) {
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("plateNumber", TollState.text(item, "licensePlateNumber"));
        vehicle.addProperty("state", TollState.text(item, item.has("licenseState") ? "licenseState" : "licensePlateState"));
        vehicle.addProperty("country", TollState.text(item, item.has("licenseCountry") ? "licenseCountry" : "licensePlateCountry"));
        return vehicle;
    }

    /** The vehicles the request ticks for adding to the account (vehicleLisDispute), or none. */
    private static JsonArray ticked(JsonObject body) {
        JsonElement ticked = body.has("vehicleLisDispute") && body.get("vehicleLisDispute").isJsonObject() ? body.getAsJsonObject("vehicleLisDispute").get("vehicle") : null;
        return ticked != null && ticked.isJsonArray() ? ticked.getAsJsonArray() : new JsonArray();
    }

    /**
     * C-type disputes of a vehicle that was away (ViolationDisputeCAway, acctViolationDisputeCAway,
     * InvoiceDisputeCAway): the first request opens the dispute pending the customer's confirmation, with the
     * items' plates; the same request again from that session confirms it. The amount due is left as it is.
     */
    static JsonObject disputeAway(TollState state, JsonObject body) {
        JsonArray items = items(state, body);
        JsonObject pending = null;
        for (JsonElement element : disputes(state).getAsJsonArray("list")) {
            JsonObject dispute = element.getAsJsonObject();
            if (TollState.text(dispute, "status").equals("PENDING") && TollState.text(dispute, "serviceId").equals(TollState.text(body, "serviceId"))) {
                pending = dispute;
            }
        }
        if (pending != null && items.size() > 0 && pending.getAsJsonArray("items").get(0).getAsString().equals(key(items.get(0).getAsJsonObject()))) {
            pending.addProperty("status", "OPEN");
            JsonObject reply = TollState.ok();
            reply.addProperty("srNumber", TollState.text(pending, "srNumber"));
            return reply;
        }
        String refusal = refusal(state, body, items);
        if (refusal != null) {
            return TollState.error("5001", refusal);
        }
        JsonArray vehicles = new JsonArray();
        for (JsonElement item : items) {
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("plateNumber", TollState.text(item.getAsJsonObject(), "licensePlateNumber"));
            vehicle.addProperty("violationNumber", key(item.getAsJsonObject()));
            vehicle.addProperty("violaTionAmtDue", due(item.getAsJsonObject()).setScale(2).toPlainString());
            vehicles.add(vehicle);
        }
        JsonObject reply = mark(state, record(state, items, "C", TollState.text(body, "disputeCType"), new JsonArray(), "PENDING"), "serviceId", TollState.text(body, "serviceId"));
        JsonObject vehicleList = new JsonObject();
        vehicleList.add("vehicle", vehicles);
        reply.add("vehicleList", vehicleList);
        return reply;
    }

    // toll-bill disputes: the steps of InvoiceDisputeCHome, a vehicle at home on a prepaid account

    /** The prepaid account the request signs in to (its username or account number, and password), or null. */
    private static JsonObject login(TollState state, JsonObject body) {
        String login = TollState.text(body, "loginType");
        for (JsonElement element : state.data.getAsJsonArray("accounts")) {
            JsonObject candidate = element.getAsJsonObject();
            if ((TollState.text(candidate, "username").equals(login) || TollState.text(candidate.getAsJsonObject("accountDetail"), "accountNumber").equals(login))
                    && TollState.text(candidate, "password").equals(TollState.text(body, "password"))) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Takes the tolls from the account's balance (a balance too small is refused), clears what the items owe and
     * keeps the dispute as resolved, on the account; the account's own violations are closed as its payments
     * close them. Adds the payment to the reply.
     */
    private static JsonObject payFromBalance(TollState state, JsonObject body, JsonArray items, JsonObject account, BigDecimal tolls, JsonObject reply) {
        JsonObject detail = account.getAsJsonObject("accountDetail");
        BigDecimal balance = PaymentActions.amount(TollState.text(detail, "currentBalance"));
        if (balance.compareTo(tolls) < 0) {
            return TollState.error("3007", "Your prepaid balance is not enough to pay the tolls.");
        }
        JsonObject payment = PaymentActions.charge(state, body, tolls, "DisputePptl");
        if (!TollState.text(payment, "statusCode").equals("0")) {
            return payment;
        }
        detail.addProperty("currentBalance", balance.subtract(tolls).setScale(2).toPlainString());
        for (JsonElement item : items) {
            item.getAsJsonObject().addProperty(item.getAsJsonObject().has("invoiceNumber") ? "totalAmountDue" : "amountDue", "0.00");
        }
        JsonObject kept = mark(state, record(state, items, "C", "On the account " + TollState.text(detail, "accountNumber"), new JsonArray(), "RESOLVED"), "account", TollState.text(detail, "accountNumber"));
        if (items.get(0).getAsJsonObject().has("accountId")) {
            List<JsonObject> paid = new ArrayList<>();
            items.forEach(item -> paid.add(item.getAsJsonObject()));
            HomeActions.close(state, account, paid, tolls.negate(), "Dispute paid from balance");
        }
        reply.addProperty("transactionId", TollState.text(payment, "transactionId"));
        reply.add("refrenceNumber", kept.get("srNumber"));
        reply.addProperty("violationNo", String.join(", ", items.asList().stream().map(JsonElement::getAsJsonObject)
                .map(item -> TollState.text(item, item.has("invoiceNumber") ? "invoiceNumber" : "violationNumber")).distinct().toList()));
        reply.addProperty("amountDeductPreBalance", tolls.setScale(2).toPlainString());
        return reply;
    }

    /** Sets a field of the dispute just kept (its session; its account, whose C disputes count to the limit). */
    private static JsonObject mark(TollState state, JsonObject kept, String field, String value) {
        JsonArray list = disputes(state).getAsJsonArray("list");
        list.get(list.size() - 1).getAsJsonObject().addProperty(field, value);
        return kept;
    }

    /**
     * C-type disputes of toll bills or violations whose vehicle is, or joins, a prepaid toll account
     * (InvoiceDisputeCHome, ViolationDisputeCHome; the app sends every step under that action, told apart by what it
     * carries). Without a login (step 1) it is the check of the chosen type; with the account's login and no
     * disputeCType (step 2) it answers the account and the bills' vehicles. An account with its limit of C disputes
     * ("disputes" / "limitC") is answered 1454 until it goes on with disputeCExceed "Y" (step 5). "Verification" with
     * the bills' vehicles ticked or on the account (step 3) takes the tolls from the balance and keeps the dispute
     * resolved; without them it is answered 1453 with the tolls and fees; disputeCAddConfirm "Y" (steps 4 and 5) adds
     * the vehicles and keeps the dispute open for review, the amount left due. The vehicles join the account's list of
     * the vehicles part.
     */
    static JsonObject disputeHome(TollState state, JsonObject body) {
        JsonArray items = items(state, body);
        String refusal = refusal(state, body, items);
        if (refusal != null) {
            return TollState.error("5001", refusal);
        }
        if (TollState.text(body, "loginType").isEmpty()) {
            return TollState.ok();
        }
        JsonObject account = login(state, body);
        if (account == null) {
            return TollState.error("1001", state.data.getAsJsonObject("messages").get("badLogin").getAsString());
        }
        JsonObject detail = account.getAsJsonObject("accountDetail");
        JsonObject reply = TollState.ok();
        reply.addProperty("accountName", TollState.text(detail, "fullName"));
        reply.addProperty("accountNumber", TollState.text(detail, "accountNumber"));
        reply.addProperty("emailId", TollState.text(detail, "emailAddress"));
        reply.addProperty("accountAsvLockEnabled", TollState.text(detail, "accountAsvLockEnabled"));
        JsonArray vehicles = new JsonArray();
        Set<String> plates = new LinkedHashSet<>();
        BigDecimal tolls = BigDecimal.ZERO;
        BigDecimal fees = BigDecimal.ZERO;
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            tolls = tolls.add(toll(item));
            fees = fees.add(PaymentActions.amount(TollState.text(item, item.has("invoiceNumber") ? "invoiceFee" : "feeAmount")));
            String plate = TollState.text(item, "licensePlateNumber");
            if (plates.add(plate)) {
                vehicles.add(vehicle(item));
            }
        }
        if (TollState.text(body, "disputeCType").isEmpty()) {
            JsonObject vehicleList = new JsonObject();
            vehicleList.add("vehicle", vehicles);
            reply.add("vehicleList", vehicleList);
            return reply;
        }
        int count = 0;
        for (JsonElement dispute : disputes(state).getAsJsonArray("list")) {
            count += TollState.text(dispute.getAsJsonObject(), "account").equals(TollState.text(detail, "accountNumber")) ? 1 : 0;
        }
        if (count >= disputes(state).get("limitC").getAsInt() && !TollState.text(body, "disputeCExceed").equals("Y")) {
            reply.addProperty("statusCode", "1454");
            return reply;
        }
        if (TollState.text(body, "disputeCAddConfirm").equals("Y")) {
            addVehicles(state, account, vehicles);
            String reason = "Vehicle added: " + String.join(" ", plates);
            reply.add("srNumber", mark(state, record(state, items, "C", reason, new JsonArray(), "OPEN"), "account", TollState.text(detail, "accountNumber")).get("srNumber"));
            return reply;
        }
        JsonArray known = accountVehicles(state, account).deepCopy();
        known.addAll(ticked(body));
        for (JsonElement vehicle : known) {
            plates.remove(TollState.text(vehicle.getAsJsonObject(), "plateNumber"));
        }
        if (!plates.isEmpty()) {
            reply.addProperty("statusCode", "1453");
            reply.addProperty("tollAmount", "$" + tolls.setScale(2).toPlainString());
            reply.addProperty("adminFee", "$" + fees.setScale(2).toPlainString());
            reply.addProperty("disputedPlateNumber", String.join(" ", plates));
            return reply;
        }
        reply = payFromBalance(state, body, items, account, tolls, reply);
        if (TollState.text(reply, "statusCode").equals("0")) {
            addVehicles(state, account, vehicles);
        }
        return reply;
    }

    /** Puts the vehicles on the account's vehicle list (the vehicles part's data), those it does not hold yet. */
    private static void addVehicles(TollState state, JsonObject account, JsonArray vehicles) {
        JsonObject accounts = state.data.getAsJsonObject("vehicles").getAsJsonObject("accounts");
        String username = TollState.text(account, "username");
        if (!accounts.has(username)) {
            accounts.add(username, new JsonArray());
        }
        JsonArray held = accounts.getAsJsonArray(username);
        for (JsonElement vehicle : vehicles) {
            boolean known = false;
            for (JsonElement other : held) {
                known |= TollState.text(other.getAsJsonObject(), "plateNumber").equals(TollState.text(vehicle.getAsJsonObject(), "plateNumber"));
            }
            if (!known) {
                JsonObject added = vehicle.getAsJsonObject().deepCopy();
                added.addProperty("vehicleId", String.valueOf(held.size() + 1));
                held.add(added);
            }
        }
    }

    // account disputes (acct... actions): the signed-in account's open violations, as HomeActions lists them

    /**
     * The account's open violation a listed entry names by its violationNumber, or the toll it names by its
     * transaction number (from a transaction's details), or null. A toll is disputed whole: what it charged
     * stands as its fee, with no toll left to pay first.
     */
    private static JsonObject accountItem(TollState state, JsonObject body, JsonObject entry) {
        JsonObject violations = HomeActions.accountViolations(state, body).getAsJsonObject("violationResponse");
        for (JsonElement violation : violations == null ? new JsonArray() : violations.getAsJsonArray("violationList")) {
            if (TollState.text(violation.getAsJsonObject(), "violationNumber").equals(TollState.text(entry, "violationNumber"))) {
                return violation.getAsJsonObject();
            }
        }
        JsonObject account = state.sessionAccount(body);
        for (JsonElement tx : account == null ? new JsonArray() : account.getAsJsonObject("accountDetail").getAsJsonArray("tollTxList")) {
            if (TollState.text(tx.getAsJsonObject(), "activity").equals("TOLL") && TollState.text(tx.getAsJsonObject(), "transactionId").equals(TollState.text(entry, "violationNumber"))) {
                JsonObject toll = new JsonObject();
                toll.addProperty("rowId", TollState.text(entry, "violationNumber"));
                toll.addProperty("amountDue", TollState.text(tx.getAsJsonObject(), "amount").replace("-", ""));
                toll.add("feeAmount", toll.get("amountDue"));
                toll.addProperty("tollAmount", "0.00");
                return toll;
            }
        }
        return null;
    }
}
