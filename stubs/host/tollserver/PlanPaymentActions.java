package tollserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Violation resolution plans of a signed-in account: accountResolutionPlanSetup runs the steps of the guest's
 * plan set-up ({@link BillActions#setUpPlan}) on the account's open violations, offers the account's saved
 * payment methods, and on "confirm" keeps the plan on the account (violResolutionPlanList), its violations
 * leaving the open list under the plan.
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
}
