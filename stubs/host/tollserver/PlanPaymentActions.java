package tollserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.UUID;

/**
 * Violation resolution plans of a signed-in account: accountResolutionPlanSetup runs the steps of the guest's
 * plan set-up ({@link BillActions#setUpPlan}) on the account's open violations, offers the account's saved
 * payment methods, and on "confirm" keeps the plan on the account (violResolutionPlanList), its violations
 * leaving the open list under the plan. A plan's instalments are paid by ViolationPaymentPlan (a guest session
 * opened with the plan's number and e-mail address) and AccountViolationPaymentPlan (the account's session).
 */
final class PlanPaymentActions {

    private PlanPaymentActions() {
    }

    /** The plan's first step from the violations screen names resolutionPlanSetup for a signed-in account too. */
    static JsonObject resolutionPlanSetup(TollState state, JsonObject body) {
        if (state.sessionAccount(body) != null) {
            return accountResolutionPlanSetup(state, body);
        }
        if (TollState.text(body, "loginType").isEmpty()) {
            return BillActions.resolutionPlanSetup(state, body);
        }
        // A guest signs in to the account (by its username or e-mail address) that the plan is to be kept on.
        for (JsonElement element : state.data.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            String login = TollState.text(body, "loginType");
            if ((login.equals(TollState.text(account, "username")) || login.equalsIgnoreCase(TollState.text(account.getAsJsonObject("accountDetail"), "emailAddress")))
                    && TollState.text(account, "password").equals(TollState.text(body, "password"))) {
                return planOn(state, body, account, BillActions.notice(state, body, "violationNotices"));
            }
        }
        return TollState.error("1001", state.data.getAsJsonObject("messages").get("badLogin").getAsString());
    }

    static JsonObject accountResolutionPlanSetup(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return TollState.error("1003", state.data.getAsJsonObject("messages").get("noSession").getAsString());
        }
        JsonObject detail = account.getAsJsonObject("accountDetail");
        JsonObject violations = new JsonObject();
        violations.addProperty("noticeNumber", TollState.text(detail, "accountNumber"));
        violations.add("violations", detail.getAsJsonArray("violationsList"));
        return planOn(state, body, account, violations);
    }

    /** The plan's step for these violations (a notice's, or the account's as one), kept on the account. */
    private static JsonObject planOn(TollState state, JsonObject body, JsonObject account, JsonObject violations) {
        if (violations == null) {
            return TollState.error("1003", state.data.getAsJsonObject("messages").get("noSession").getAsString());
        }
        JsonObject detail = account.getAsJsonObject("accountDetail");
        JsonArray cards = PaymentMethodActions.methods(state, account).getAsJsonArray("cards");
        for (JsonElement card : cards) {
            // A saved method is charged by its rowId, not by the masked number the app sends with it.
            if (TollState.text(card.getAsJsonObject(), "rowId").equals(TollState.text(body, "cardRowId"))) {
                body.remove("cccardNumber");
                body.addProperty("rowId", TollState.text(body, "cardRowId"));
            }
        }
        JsonObject reply = BillActions.setUpPlan(state, body, violations);
        if (!TollState.text(reply, "statusCode").equals("0")) {
            return reply;
        }
        JsonObject details = reply.getAsJsonObject("resolutionPlanDetails");
        details.addProperty("accountNumber", TollState.text(detail, "accountNumber"));
        JsonObject list = new JsonObject();
        list.add("cardsList", cards);
        reply.add("creditCardListType", list);
        JsonObject address = new JsonObject();
        for (String field : new String[] {"firstName", "lastName", "addressLine1", "addressLine2", "city", "state", "zipCode", "country"}) {
            address.addProperty(field, TollState.text(detail, field));
        }
        reply.add("defaultAddress", address);
        if (TollState.text(body, "screenMode").equals("confirm")) {
            JsonObject kept = PaymentActions.store(state, "plans").getAsJsonObject(TollState.text(details, "payPlanNumber"));
            JsonObject plan = new JsonObject();
            plan.addProperty("planID", TollState.text(kept, "planNumber"));
            plan.addProperty("planTotal", TollState.text(kept, "planTotal"));
            plan.addProperty("balance", TollState.text(kept, "balance"));
            plan.addProperty("monthlyPayAmt", kept.getAsJsonArray("instalments").get(0).getAsString());
            plan.addProperty("totalDue", kept.getAsJsonArray("instalments").get(0).getAsString());
            plan.addProperty("monthlyDue", kept.getAsJsonArray("instalments").get(0).getAsString());
            plan.addProperty("paymentDuration", String.valueOf(kept.getAsJsonArray("instalments").size()));
            plan.addProperty("planEmail", TollState.text(detail, "emailAddress"));
            plan.addProperty("violatorAccount", TollState.text(detail, "accountNumber"));
            plan.addProperty("payeeAccount", TollState.text(detail, "accountNumber"));
            detail.getAsJsonArray("violResolutionPlanList").add(plan);
            for (JsonElement violation : details.getAsJsonArray("eligibleViolations")) {
                violation.getAsJsonObject().addProperty("hasPaymentPlan", true);
                detail.getAsJsonArray("violationsList").remove(violation);
            }
            reply.addProperty("refrenceNumber", TollState.text(reply, "transactionId"));
            detail.addProperty("openViolCount", String.valueOf(detail.getAsJsonArray("violationsList").size()));
        }
        return reply;
    }

    private static final String PLAN = "guest:plan:";

    /** A plan number with the plan's e-mail address opens a guest session for that plan; any other inquiry is a notice's. */
    static JsonObject inquiry(TollState state, JsonObject body) {
        String number = TollState.text(body, "paymentPlanNumber").trim().toUpperCase();
        if (number.isEmpty()) {
            return BillActions.inquiry(state, body);
        }
        for (JsonElement account : state.data.getAsJsonArray("accounts")) {
            JsonObject plan = plan(account.getAsJsonObject(), number);
            if (plan != null && TollState.text(plan, "planEmail").equalsIgnoreCase(TollState.text(body, "email").trim())) {
                String serviceId = UUID.randomUUID().toString();
                state.sessions.put(serviceId, PLAN + TollState.text(account.getAsJsonObject(), "username") + ":" + number);
                JsonObject reply = TollState.ok();
                reply.addProperty("serviceId", serviceId);
                reply.addProperty("paymentSessionId", UUID.randomUUID().toString());
                return reply;
            }
        }
        return TollState.error("3010", "We could not find a payment plan with that number and e-mail address.");
    }

    /** For a plan's guest session, the plan with what is due on it; any other session's violations are the notice's. */
    static JsonObject violationDetails(TollState state, JsonObject body) {
        String[] session = planSession(state, body);
        if (session == null) {
            return BillActions.violationDetails(state, body);
        }
        JsonObject plan = plan(state.account(session[0]), session[1]);
        JsonObject detail = state.account(session[0]).getAsJsonObject("accountDetail");
        JsonObject owner = new JsonObject();
        for (String[] field : new String[][] {{"firstName", "firstName"}, {"lastName", "lastName"}, {"address", "addressLine1"},
                {"city", "city"}, {"state", "state"}, {"zipCode", "zipCode"}, {"country", "country"}, {"emailAddress", "emailAddress"},
                {"phone", "phoneNumberCell"}}) {
            owner.addProperty(field[0], TollState.text(detail, field[1]));
        }
        JsonObject response = new JsonObject();
        response.add("custDetails", owner);
        response.addProperty("vehicleOwnerName", TollState.text(detail, "fullName"));
        response.addProperty("violationNumber", session[1]);
        response.addProperty("openViolations", "0");
        response.addProperty("totalDue", TollState.text(plan, "balance"));
        response.add("violationList", new JsonArray());
        response.add("paymentPlanInfoList", new JsonArray());
        JsonArray plans = new JsonArray();
        plans.add(plan);
        response.add("violResolutionPlanList", plans);
        JsonObject reply = TollState.ok();
        reply.add("violationResponse", response);
        return reply;
    }

    /**
     * Pays the next instalment of the plan the request names, of the plan's guest session or the signed-in account:
     * the amount must be at least that instalment and at most what the plan owes (an additional amount); it is
     * taken by the request's method, the instalment is marked paid, the plan owes that much less and the payment
     * joins the account's transactions.
     */
    static JsonObject payPlan(TollState state, JsonObject body) {
        String[] session = planSession(state, body);
        JsonObject account = session == null ? state.sessionAccount(body) : state.account(session[0]);
        if (account == null) {
            return TollState.error("1003", state.data.getAsJsonObject("messages").get("noSession").getAsString());
        }
        JsonElement named = body.has("violResolutionPlanList") ? body.getAsJsonObject("violResolutionPlanList").get("violResolutionPlan") : null;
        String planId = named == null || named.getAsJsonArray().isEmpty() ? "" : TollState.text(named.getAsJsonArray().get(0).getAsJsonObject(), "planID");
        JsonObject plan = session == null || session[1].equals(planId) ? plan(account, planId) : null;
        JsonObject kept = PaymentActions.store(state, "plans").getAsJsonObject(planId);
        if (plan == null || kept == null) {
            return TollState.error("2603", "No such resolution plan.");
        }
        int paid = kept.has("instalmentsPaid") ? kept.get("instalmentsPaid").getAsInt() : 0;
        JsonArray instalments = kept.getAsJsonArray("instalments");
        BigDecimal due = paid < instalments.size() ? PaymentActions.amount(instalments.get(paid).getAsString()) : BigDecimal.ZERO;
        BigDecimal amount = PaymentActions.amount(TollState.text(body, "amountDue"));
        BigDecimal owed = PaymentActions.amount(TollState.text(kept, "balance"));
        if (amount == null || amount.compareTo(due) < 0 || amount.compareTo(owed) > 0) {
            return TollState.error("2604", "The payment must be at least the amount due on the plan, $" + due.setScale(2).toPlainString()
                    + ", and no more than it owes, $" + owed.setScale(2).toPlainString() + ".");
        }
        // The plan's saved payment method (managePaymentMethodsVrp) comes as its masked number, or by its rowId (cardRowId).
        JsonObject methods = state.data.getAsJsonObject("home").getAsJsonObject("accounts").getAsJsonObject(TollState.text(account, "username"));
        JsonObject saved = methods == null || !methods.has("planMethods") ? null : methods.getAsJsonObject("planMethods").getAsJsonObject(planId);
        String number = saved == null ? "" : TollState.text(saved, saved.get("bankAccount").getAsBoolean() ? "bankAccountNumber" : "cardNumber");
        if (saved != null && (TollState.text(saved, "rowId").equals(TollState.text(body, "cardRowId"))
                || !number.isEmpty() && (number.equals(TollState.text(body, "bankAccountNumber")) || number.equals(TollState.text(body, "cccardNumber"))))) {
            body.remove("bankRoutingNumber");
            body.remove("cccardNumber");
            body.addProperty("rowId", TollState.text(saved, "rowId"));
        }
        JsonObject reply = PaymentActions.charge(state, body, amount, TollState.text(body, "action"));
        if (!TollState.text(reply, "statusCode").equals("0")) {
            return reply;
        }
        kept.addProperty("instalmentsPaid", paid + 1);
        String next = paid + 1 < instalments.size() ? instalments.get(paid + 1).getAsString() : "0.00";
        for (JsonObject held : new JsonObject[] {kept, plan}) {
            held.addProperty("balance", PaymentActions.amount(TollState.text(held, "balance")).subtract(amount).setScale(2).toPlainString());
            BigDecimal before = PaymentActions.amount(TollState.text(held, "amtPaid"));
            held.addProperty("amtPaid", (before == null ? BigDecimal.ZERO : before).add(amount).setScale(2).toPlainString());
        }
        plan.addProperty("lastPaymentAmt", amount.setScale(2).toPlainString());
        plan.addProperty("monthlyDue", next);
        plan.addProperty("totalDue", next);
        HomeActions.addTransaction(account.getAsJsonObject("accountDetail"), TollState.text(reply, "transactionId"), amount, "Resolution plan " + planId);
        return reply;
    }

    /** The account and plan number of a plan's guest session, or null. */
    private static String[] planSession(TollState state, JsonObject body) {
        String session = state.sessions.get(TollState.text(body, "serviceId"));
        return session == null || !session.startsWith(PLAN) ? null : session.substring(PLAN.length()).split(":");
    }

    /** The account's resolution plan with this number, or null. */
    private static JsonObject plan(JsonObject account, String planId) {
        for (JsonElement plan : account.getAsJsonObject("accountDetail").getAsJsonArray("violResolutionPlanList")) {
            if (TollState.text(plan.getAsJsonObject(), "planID").equals(planId)) {
                return plan.getAsJsonObject();
            }
        }
        return null;
    }
}
