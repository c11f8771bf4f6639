package tollserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * The tag (transponder) actions of the server replacement, from the data file's "tags" key: an account's tags
 * (getTransponderList) and open tag orders (getOutStandingTransponderList), a tag order (orderTollTag gives its
 * deposit, orderTollTagVerification places it and charges the deposit to the account's balance), a tag reported
 * lost or stolen (updateTollTag, with a replacement ordered if asked) and a request for supplies (tollTagSupplier).
 */
final class TagActions {

    private TagActions() {
    }

    private static String message(TollState state, String name) {
        return state.data.getAsJsonObject("tags").getAsJsonObject("messages").get(name).getAsString();
    }

    /** The tag data of the session's account (kept under its username), or null without a session. */
    private static JsonObject accountTags(TollState state, JsonObject body) {
        JsonObject fresh = new JsonObject();
        fresh.add("transponders", new JsonArray());
        fresh.add("orders", new JsonArray());
        fresh.add("supplies", new JsonArray());
        JsonElement tags = VehicleActions.accountData(state, body, "tags", fresh);
        return tags == null ? null : tags.getAsJsonObject();
    }

    static JsonObject getTransponderList(TollState state, JsonObject body) {
        JsonObject tags = accountTags(state, body);
        if (tags == null) {
            return VehicleActions.noSession(state);
        }
        JsonObject transponderList = new JsonObject();
        transponderList.addProperty("count", String.valueOf(tags.getAsJsonArray("transponders").size()));
        transponderList.add("transponder", tags.getAsJsonArray("transponders"));
        JsonObject reply = TollState.ok();
        reply.add("transponderList", transponderList);
        return reply;
    }

    /** The number of tags ordered and not yet sent. */
    static JsonObject getOutStandingTransponderList(TollState state, JsonObject body) {
        JsonObject tags = accountTags(state, body);
        if (tags == null) {
            return VehicleActions.noSession(state);
        }
        int open = 0;
        for (JsonElement order : tags.getAsJsonArray("orders")) {
            open += Integer.parseInt(TollState.text(order.getAsJsonObject(), "quantity"));
        }
        JsonObject reply = TollState.ok();
        reply.addProperty("outStandingTagRequest", String.valueOf(open));
        return reply;
    }

    /** The deposit of a tag order: the mount type's deposit for each tag; the quantity runs from 1 to the limit. */
    static JsonObject orderTollTag(TollState state, JsonObject body) {
        if (accountTags(state, body) == null) {
            return VehicleActions.noSession(state);
        }
        BigDecimal deposit = deposit(state, body);
        if (deposit == null) {
            return TollState.error("1060", message(state, "badOrder"));
        }
        JsonObject reply = TollState.ok();
        reply.addProperty("depositAmount", deposit.toPlainString());
        return reply;
    }

    /** Places the tag order and charges its deposit to the account's balance, which must cover it. */
    static JsonObject orderTollTagVerification(TollState state, JsonObject body) {
        JsonObject tags = accountTags(state, body);
        if (tags == null) {
            return VehicleActions.noSession(state);
        }
        BigDecimal deposit = deposit(state, body);
        if (deposit == null) {
            return TollState.error("1060", message(state, "badOrder"));
        }
        JsonObject detail = state.sessionAccount(body).getAsJsonObject("accountDetail");
        BigDecimal balance = new BigDecimal(TollState.text(detail, "currentBalance"));
        if (balance.compareTo(deposit) < 0) {
            return TollState.error("1061", message(state, "lowBalance"));
        }
        detail.addProperty("currentBalance", balance.subtract(deposit).toPlainString());
        JsonObject order = new JsonObject();
        order.addProperty("quantity", TollState.text(body, "quantity"));
        order.addProperty("mountType", TollState.text(body, "transponderType"));
        order.addProperty("vehicleType", TollState.text(body, "vehicleType"));
        order.addProperty("planType", TollState.text(body, "planType"));
        order.addProperty("depositAmount", deposit.toPlainString());
        tags.getAsJsonArray("orders").add(order);
        return TollState.ok();
    }

    /** Reports an active tag lost or stolen; with a replacement asked for, one tag of its mount type is ordered. */
    static JsonObject updateTollTag(TollState state, JsonObject body) {
        JsonObject tags = accountTags(state, body);
        if (tags == null) {
            return VehicleActions.noSession(state);
        }
        String newStatus = TollState.text(body, "newStatus");
        for (JsonElement element : tags.getAsJsonArray("transponders")) {
            JsonObject tag = element.getAsJsonObject();
            if (TollState.text(tag, "transponderNo").equals(TollState.text(body, "transponderNumber"))) {
                if (!"ACTIVE".equalsIgnoreCase(TollState.text(tag, "status"))
                        || !("LOST".equals(newStatus) || "STOLEN".equals(newStatus))) {
                    return TollState.error("1063", message(state, "notActive"));
                }
                tag.addProperty("status", newStatus);
                if ("Y".equals(TollState.text(body, "IsReplacementRequired"))) {
                    JsonObject order = new JsonObject();
                    order.addProperty("quantity", "1");
                    order.addProperty("mountType", TollState.text(tag, "mountType"));
                    order.addProperty("replaces", TollState.text(tag, "transponderNo"));
                    tags.getAsJsonArray("orders").add(order);
                }
                return TollState.ok();
            }
        }
        return TollState.error("1062", message(state, "noTag"));
    }

    /** A request for read-prevention bags and adhesive strips: at least one item, each within its limit. */
    static JsonObject tollTagSupplier(TollState state, JsonObject body) {
        JsonObject tags = accountTags(state, body);
        if (tags == null) {
            return VehicleActions.noSession(state);
        }
        JsonObject lists = state.data.getAsJsonObject("dynamicPageLoad");
        int bags = count(body, "readPreventionBag");
        int strips = count(body, "velcroStrips");
        if (bags < 0 || strips < 0 || bags + strips == 0
                || bags > Integer.parseInt(TollState.text(lists, "readPreventionBagLimit"))
                || strips > Integer.parseInt(TollState.text(lists, "adhesiveStripLimit"))) {
            return TollState.error("1064", message(state, "badSupplies"));
        }
        JsonObject supplies = new JsonObject();
        supplies.addProperty("readPreventionBag", bags);
        supplies.addProperty("velcroStrips", strips);
        tags.getAsJsonArray("supplies").add(supplies);
        return TollState.ok();
    }

    /** The deposit of the order in the request, or null when its quantity or mount type is not offered. */
    private static BigDecimal deposit(TollState state, JsonObject body) {
        JsonObject deposits = state.data.getAsJsonObject("tags").getAsJsonObject("deposits");
        int quantity = count(body, "quantity");
        int limit = Integer.parseInt(TollState.text(state.data.getAsJsonObject("dynamicPageLoad"), "transponderLimit"));
        String mountType = TollState.text(body, "transponderType");
        if (quantity < 1 || quantity > limit || !deposits.has(mountType)) {
            return null;
        }
        return new BigDecimal(deposits.get(mountType).getAsString()).multiply(BigDecimal.valueOf(quantity));
    }

    /** A count sent as text: empty is 0, anything not a number is -1. */
    private static int count(JsonObject body, String name) {
        String text = TollState.text(body, name).trim();
        try {
            return text.isEmpty() ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
