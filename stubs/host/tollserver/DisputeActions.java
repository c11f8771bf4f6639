package tollserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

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
                    JsonObject item = item(state, element.getAsJsonObject());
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

    /** Why these items can't be disputed (none, one already disputed or paid), or null. */
    static String refusal(TollState state, JsonObject body, JsonArray items) {
        if (!state.sessions.containsKey(TollState.text(body, "serviceId"))) {
            return state.data.getAsJsonObject("messages").get("noSession").getAsString();
        }
        if (items.size() == 0) {
            return "Please select the violations or toll bills you want to dispute.";
        }
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (disputes(state).has("disputed") && disputes(state).getAsJsonObject("disputed").has(key(item))) {
                return key(item) + " is already disputed.";
            }
            if (due(item).signum() <= 0) {
                return key(item) + " is already paid.";
            }
        }
        return null;
    }

    /** Keeps a dispute of these items and marks them disputed; gives its service request number. */
    static String record(TollState state, JsonArray items, String kind, String reason, JsonArray attachments, String status) {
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
        }
        dispute.add("items", keys);
        list.add(dispute);
        return srNumber;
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
        JsonObject reply = TollState.ok();
        reply.addProperty("srNumber", record(state, items, kind, reason, names, "OPEN"));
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
        }
        reply.addProperty("srNumber", record(state, items, "B", TollState.text(body, "disputeComment"), new JsonArray(), "OPEN"));
        return reply;
    }
}
