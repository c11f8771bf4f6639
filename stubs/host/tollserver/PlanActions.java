package tollserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The plan actions of the server replacement, from the data file's "plans" key: an account's plans (getPlanList),
 * the plans it may add (getPlanNames) and the tags a plan may name (getPlanTransponderList, the account's active
 * tags), adding a plan (addPlan, refused when already on the account), deleting one (deletePlan, refused for the
 * account's last plan), and suspending a plan (suspendPlan, planSuspensionList, cancelPlanSuspension).
 */
final class PlanActions {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    private PlanActions() {
    }

    private static JsonObject plans(TollState state) {
        return state.data.getAsJsonObject("plans");
    }

    /** An error whose message names the plan where the message holds {0}, as the app fills it in. */
    private static JsonObject refuse(TollState state, String code, String name, String field, String planName) {
        JsonObject reply = TollState.error(code, plans(state).getAsJsonObject("messages").get(name).getAsString());
        // The app puts the plan's name in place of {0} itself, in a message that comes without an error list.
        reply.remove("errorList");
        reply.addProperty(field, planName);
        return reply;
    }

    /** The plan data of the session's account (kept under its username), or null without a session. */
    private static JsonObject accountPlans(TollState state, JsonObject body) {
        JsonObject fresh = new JsonObject();
        fresh.add("plans", new JsonArray());
        fresh.add("suspensions", new JsonArray());
        JsonElement plans = VehicleActions.accountData(state, body, "plans", fresh);
        return plans == null ? null : plans.getAsJsonObject();
    }

    static JsonObject getPlanList(TollState state, JsonObject body) {
        JsonObject plans = accountPlans(state, body);
        if (plans == null) {
            return VehicleActions.noSession(state);
        }
        return VehicleActions.listReply("planList", "plan", plans.getAsJsonArray("plans"));
    }

    static JsonObject getPlanNames(TollState state, JsonObject body) {
        if (accountPlans(state, body) == null) {
            return VehicleActions.noSession(state);
        }
        JsonObject accountList = new JsonObject();
        accountList.add("accountPlanName", plans(state).getAsJsonArray("names"));
        JsonObject tagList = new JsonObject();
        tagList.add("tagPlanName", new JsonArray());
        JsonObject reply = TollState.ok();
        reply.add("accountSpecificPlanNameList", accountList);
        reply.add("tagSpecificPlanNameList", tagList);
        return reply;
    }

    /** The account's active tags, which a tag-specific plan may name. */
    static JsonObject getPlanTransponderList(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return VehicleActions.noSession(state);
        }
        JsonArray existing = new JsonArray();
        JsonObject tags = state.data.getAsJsonObject("tags").getAsJsonObject("accounts")
                .getAsJsonObject(TollState.text(account, "username"));
        for (JsonElement element : tags == null ? new JsonArray() : tags.getAsJsonArray("transponders")) {
            JsonObject tag = element.getAsJsonObject();
            if ("ACTIVE".equalsIgnoreCase(TollState.text(tag, "status"))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("transponderNumber", TollState.text(tag, "transponderNo"));
                entry.addProperty("transponderCode", TollState.text(tag, "transponderNo"));
                existing.add(entry);
            }
        }
        return VehicleActions.listReply("existingTransponderList", "existingTransponder", existing);
    }

    /** Adds a plan the account may have; a tag-specific plan needs a tag; a plan already on the account is refused. */
    static JsonObject addPlan(TollState state, JsonObject body) {
        JsonObject plans = accountPlans(state, body);
        if (plans == null) {
            return VehicleActions.noSession(state);
        }
        String code = TollState.text(body, "accountSpecificPlanName");
        JsonObject offered = null;
        for (JsonElement element : plans(state).getAsJsonArray("names")) {
            if (TollState.text(element.getAsJsonObject(), "planNameListCode").equals(code)) {
                offered = element.getAsJsonObject();
            }
        }
        if (offered == null) {
            return refuse(state, "1070", "unknownPlan", "addPlanDynamicPlanNameError", code);
        }
        String name = TollState.text(offered, "planNameList");
        String tag = "Y".equals(TollState.text(offered, "isDeviceSpecific")) ? TollState.text(body, "addTransponderNumber") : "";
        if ("Y".equals(TollState.text(offered, "isDeviceSpecific")) && tag.isEmpty()) {
            return refuse(state, "1071", "needsTag", "addPlanDynamicPlanNameError", name);
        }
        int next = 1;
        for (JsonElement element : plans.getAsJsonArray("plans")) {
            JsonObject plan = element.getAsJsonObject();
            if (TollState.text(plan, "planName").equals(name) && TollState.text(plan, "transponderNumber").equals(tag)) {
                return refuse(state, "1072", "duplicatePlan", "addPlanDynamicPlanNameError", name);
            }
            next = Math.max(next, Integer.parseInt(TollState.text(plan, "rowId")) + 1);
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("planName", name);
        plan.addProperty("planDescription", TollState.text(offered, "planDescription"));
        plan.addProperty("dateAdded", LocalDate.now().format(DATE));
        plan.addProperty("endDate", "");
        plan.addProperty("transponderNumber", tag);
        plan.addProperty("isManualSuspended", TollState.text(offered, "isDeviceSpecific"));
        plan.addProperty("deletable", true);
        plan.addProperty("rowId", String.valueOf(next));
        plan.addProperty("vectorAPID", "AP" + next);
        plans.getAsJsonArray("plans").add(plan);
        return TollState.ok();
    }

    /** Deletes a plan (by name and tag); the account's last plan stays. */
    static JsonObject deletePlan(TollState state, JsonObject body) {
        JsonObject plans = accountPlans(state, body);
        if (plans == null) {
            return VehicleActions.noSession(state);
        }
        String name = TollState.text(body, "planName");
        JsonObject plan = find(plans, name, "transponderNumber", TollState.text(body, "transponderNumber"));
        if (plan == null) {
            return refuse(state, "1073", "noPlan", "deletePlanDynamicPlanNameError", name);
        }
        if (plans.getAsJsonArray("plans").size() == 1) {
            return refuse(state, "1074", "lastPlan", "deletePlanDynamicPlanNameError", name);
        }
        plans.getAsJsonArray("plans").remove(plan);
        return TollState.ok();
    }

    static JsonObject planSuspensionList(TollState state, JsonObject body) {
        JsonObject plans = accountPlans(state, body);
        if (plans == null) {
            return VehicleActions.noSession(state);
        }
        return VehicleActions.listReply("planSuspensionList", "planSuspensionList", plans.getAsJsonArray("suspensions"));
    }

    /**
     * Suspends a plan (by name and rowId) from the start date given: only a plan that may be suspended by hand
     * (isManualSuspended "Y"), and not one already suspended.
     */
    static JsonObject suspendPlan(TollState state, JsonObject body) {
        JsonObject plans = accountPlans(state, body);
        if (plans == null) {
            return VehicleActions.noSession(state);
        }
        String name = TollState.text(body, "planName");
        JsonObject plan = find(plans, name, "rowId", TollState.text(body, "rowId"));
        if (plan == null) {
            return refuse(state, "1073", "noPlan", "deletePlanDynamicPlanNameError", name);
        }
        if (!"Y".equals(TollState.text(plan, "isManualSuspended"))) {
            return refuse(state, "1077", "notSuspendable", "deletePlanDynamicPlanNameError", name);
        }
        for (JsonElement element : plans.getAsJsonArray("suspensions")) {
            if (TollState.text(element.getAsJsonObject(), "rowId").equals(TollState.text(plan, "rowId"))) {
                return refuse(state, "1075", "alreadySuspended", "deletePlanDynamicPlanNameError", name);
            }
        }
        JsonObject suspension = new JsonObject();
        suspension.addProperty("planSuspended", name);
        suspension.addProperty("rowId", TollState.text(plan, "rowId"));
        suspension.addProperty("statusCode", "ACTIVE");
        suspension.addProperty("statusCodeDesc", "Suspended");
        suspension.addProperty("suspensionHistoryStartDate", TollState.text(body, "suspensionStartDate"));
        plans.getAsJsonArray("suspensions").add(suspension);
        return TollState.ok();
    }

    /** Ends a plan's suspension (by name and rowId, as the suspension list gives them): the plan is in force again. */
    static JsonObject cancelPlanSuspension(TollState state, JsonObject body) {
        JsonObject plans = accountPlans(state, body);
        if (plans == null) {
            return VehicleActions.noSession(state);
        }
        for (JsonElement element : plans.getAsJsonArray("suspensions")) {
            JsonObject suspension = element.getAsJsonObject();
            if (TollState.text(suspension, "planSuspended").equals(TollState.text(body, "planName"))
                    && TollState.text(suspension, "rowId").equals(TollState.text(body, "rowId"))) {
                plans.getAsJsonArray("suspensions").remove(suspension);
                return TollState.ok();
            }
        }
        return TollState.error("1076", plans(state).getAsJsonObject("messages").get("notSuspended").getAsString());
    }

    private static JsonObject find(JsonObject plans, String name, String field, String value) {
        for (JsonElement element : plans.getAsJsonArray("plans")) {
            JsonObject plan = element.getAsJsonObject();
            if (TollState.text(plan, "planName").equals(name) && TollState.text(plan, field).equals(value)) {
                return plan;
            }
        }
        return null;
    }
}
