package tollserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The account's stored payment methods (My Account -> Payment methods), kept under "myAccount" in the data
 * file by username: cards and bank accounts in payment order (paymentSeqNumber 1 is the primary method, the one
 * the account is replenished from). managePaymentMethods lists, adds, edits and deletes by its screenMode
 * (view, addCC, editCC, addBank, editBank, delete); addCreditCard / editCreditCard / deleteCreditCard and
 * addBankAccount / editBankAccount do the same for the older screens, whose paymentType tells a card ("card")
 * from a bank account ("ach").
 */
final class PaymentMethodActions {

    private PaymentMethodActions() {
    }

    static JsonObject managePaymentMethods(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        JsonObject methods = methods(state, account);
        String mode = TollState.text(body, "screenMode");
        JsonObject reply;
        switch (mode) {
            case "addCC":
            case "addBank":
                reply = add(state, methods, body, mode.equals("addBank"), body.has("makeAsPrimary") && body.get("makeAsPrimary").getAsBoolean());
                break;
            case "editCC":
            case "editBank":
                reply = edit(state, methods, body, mode.equals("editBank"), body.has("makeAsPrimary") && body.get("makeAsPrimary").getAsBoolean());
                break;
            case "delete":
                reply = delete(methods, TollState.text(body, "rowId"));
                break;
            default:
                reply = TollState.ok();
        }
        if (!"0".equals(TollState.text(reply, "statusCode")) || !mode.equals("view")) {
            return reply;
        }
        JsonObject list = new JsonObject();
        list.add("cardsList", sorted(methods));
        reply.add("creditCardListType", list);
        reply.addProperty("maxAllowedPayMethod", TollState.text(methods, "maxAllowedPayMethod"));
        reply.addProperty("addBankDisabledFlag", TollState.text(methods, "addBankDisabledFlag"));
        if (methods.getAsJsonArray("cards").size() == 0) {
            reply.addProperty("message", "No payment methods are stored on this account.");
        }
        return reply;
    }

    /**
     * addCreditCard / addBankAccount and editCreditCard / editBankAccount of the older screens: primaryCard "Y"
     * makes the method the primary one.
     */
    static JsonObject saveCreditCard(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        boolean bank = "ach".equalsIgnoreCase(TollState.text(body, "paymentType"));
        boolean primary = "Y".equalsIgnoreCase(TollState.text(body, "primaryCard"));
        return TollState.text(body, "action").startsWith("add") ? add(state, methods(state, account), body, bank, primary)
                : edit(state, methods(state, account), body, bank, primary);
    }

    static JsonObject deleteCreditCard(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        return delete(methods(state, account), TollState.text(body, "rowId"));
    }

    private static JsonObject noSession(TollState state) {
        return TollState.error("1003", state.data.getAsJsonObject("messages").get("noSession").getAsString());
    }

    /**
     * The account's payment data, under "myAccount" by account number: cards, maxAllowedPayMethod,
     * addBankDisabledFlag and the next rowId (an account without any gets none stored, room for three).
     */
    static JsonObject methods(TollState state, JsonObject account) {
        JsonObject mine = ProfileActions.mine(state, account);
        if (!mine.has("paymentMethods")) {
            JsonObject methods = new JsonObject();
            methods.add("cards", new JsonArray());
            methods.addProperty("maxAllowedPayMethod", "3");
            methods.addProperty("addBankDisabledFlag", "false");
            methods.addProperty("nextRowId", 1);
            mine.add("paymentMethods", methods);
        }
        return mine.getAsJsonObject("paymentMethods");
    }

    static JsonObject add(TollState state, JsonObject methods, JsonObject body, boolean bank, boolean primary) {
        JsonArray cards = methods.getAsJsonArray("cards");
        if (cards.size() >= Integer.parseInt(TollState.text(methods, "maxAllowedPayMethod"))) {
            return TollState.error("2301", "This account already holds the most payment methods allowed ("
                    + TollState.text(methods, "maxAllowedPayMethod") + ").");
        }
        if (bank && "true".equals(TollState.text(methods, "addBankDisabledFlag"))) {
            return TollState.error("2302", "A bank account can't be added to this account.");
        }
        JsonObject method = new JsonObject();
        JsonObject refused = fill(state, method, body, bank);
        if (refused != null) {
            return refused;
        }
        int rowId = methods.get("nextRowId").getAsInt();
        methods.addProperty("nextRowId", rowId + 1);
        method.addProperty("rowId", String.valueOf(rowId));
        method.addProperty("paymentSeqNumber", cards.size() + 1);
        cards.add(method);
        if (primary) {
            method.addProperty("paymentSeqNumber", 0);
        }
        renumber(cards);
        return TollState.ok();
    }

    private static JsonObject edit(TollState state, JsonObject methods, JsonObject body, boolean bank, boolean primary) {
        JsonArray cards = methods.getAsJsonArray("cards");
        JsonObject method = find(cards, TollState.text(body, "rowId"));
        if (method == null) {
            return TollState.error("2303", "That payment method is not on this account.");
        }
        JsonObject changed = method.deepCopy();
        JsonObject refused = fill(state, changed, body, bank);
        if (refused != null) {
            return refused;
        }
        for (String name : changed.keySet()) {
            method.add(name, changed.get(name));
        }
        if (primary) {
            method.addProperty("paymentSeqNumber", 0);
        }
        renumber(cards);
        return TollState.ok();
    }

    private static JsonObject delete(JsonObject methods, String rowId) {
        JsonArray cards = methods.getAsJsonArray("cards");
        JsonObject method = find(cards, rowId);
        if (method == null) {
            return TollState.error("2303", "That payment method is not on this account.");
        }
        if (cards.size() == 1) {
            return TollState.error("2304", "This is the account's only replenishment method. Add another payment"
                    + " method before you delete it.");
        }
        cards.remove(method);
        renumber(cards);
        JsonObject reply = TollState.ok();
        reply.addProperty("emailStatusCode", "0");
        reply.addProperty("emailMessage", "");
        return reply;
    }

    /**
     * Checks what the request gives for a card (a number the card tokenizer issued, kept on an edit that sends
     * none; a type of the card type list, stored by its name as the screens show and choose it, an expiry month that has not
     * passed) or a bank account (a nine-digit routing number that passes the ABA check, a 4 to 17 digit account
     * number, checking or savings: the app sends the account number in cardNumber and its type in cardType) and
     * writes it into the method; the refusal, or null.
     */
    private static JsonObject fill(TollState state, JsonObject method, JsonObject body, boolean bank) {
        String number = TollState.text(body, "cardNumber").trim();
        String type = TollState.text(body, "cardType").trim();
        if (bank) {
            String routing = TollState.text(body, "bankRoutingNumber").trim();
            if (!validRouting(routing)) {
                return TollState.error("2311", "The routing number is not valid.");
            }
            if (!number.matches("\\d{4,17}")) {
                return TollState.error("2312", "The bank account number must be 4 to 17 digits.");
            }
            if (!type.equals("C") && !type.equals("S")) {
                return TollState.error("2313", "Choose checking or savings.");
            }
            method.addProperty("bankAccount", true);
            method.addProperty("bankRoutingNumber", routing);
            method.addProperty("bankAccountNumber", "*****" + number.substring(number.length() - 4));
            method.addProperty("bankAccountType", type);
            return null;
        }
        JsonObject tokens = state.data.has("payments") ? state.data.getAsJsonObject("payments").getAsJsonObject("cardTokens") : null;
        if (number.isEmpty() && method.has("cardNumber")) {
            number = TollState.text(method, "cardNumber"); // an edit that keeps the card's number
        } else if (number.isEmpty()) {
            return TollState.error("2321", "The card number is missing.");
        } else if (tokens == null || !tokens.has(number)) {
            return TollState.error("2325", "The card number was not tokenized by the card field.");
        }
        String typeName = null;
        for (JsonElement entry : state.data.getAsJsonObject("dynamicPageLoad").getAsJsonArray("cardTypeList")) {
            String[] codeAndName = entry.getAsString().split("~");
            typeName = codeAndName[0].equals(type) ? codeAndName[1] : typeName;
        }
        if (typeName == null) {
            return TollState.error("2322", "The card type is not accepted.");
        }
        YearMonth expiry;
        try {
            int year = Integer.parseInt(TollState.text(body, "expYear").trim());
            expiry = YearMonth.of(year < 100 ? 2000 + year : year, Integer.parseInt(TollState.text(body, "expMonth").trim()));
        } catch (RuntimeException e) {
            return TollState.error("2323", "The expiration date is not valid.");
        }
        if (expiry.isBefore(YearMonth.now())) {
            return TollState.error("2324", "The card has expired.");
        }
        method.addProperty("bankAccount", false);
        method.addProperty("cardNumber", "************" + number.substring(number.length() - 4));
        method.addProperty("cardType", typeName);
        method.addProperty("expMonth", String.format("%02d", expiry.getMonthValue()));
        method.addProperty("expYear", String.valueOf(expiry.getYear()));
        return null;
    }

    /** Nine digits whose weighted sum (3, 7, 1 ...) is a multiple of ten. */
    static boolean validRouting(String routing) {
        if (!routing.matches("\\d{9}")) {
            return false;
        }
        int[] weights = {3, 7, 1};
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += (routing.charAt(i) - '0') * weights[i % 3];
        }
        return sum % 10 == 0;
    }

    private static JsonObject find(JsonArray cards, String rowId) {
        for (JsonElement element : cards) {
            if (TollState.text(element.getAsJsonObject(), "rowId").equals(rowId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Numbers the methods 1, 2 ... in payment order; the first is the primary method. */
    private static void renumber(JsonArray cards) {
        JsonArray ordered = sorted(cards);
        for (int i = 0; i < ordered.size(); i++) {
            JsonObject method = ordered.get(i).getAsJsonObject();
            method.addProperty("paymentSeqNumber", i + 1);
            method.addProperty("primaryCard", i == 0);
        }
    }

    private static JsonArray sorted(JsonObject methods) {
        return sorted(methods.getAsJsonArray("cards"));
    }

    private static JsonArray sorted(JsonArray cards) {
        List<JsonObject> list = new ArrayList<>();
        cards.forEach(element -> list.add(element.getAsJsonObject()));
        list.sort(Comparator.comparingInt(method -> method.get("paymentSeqNumber").getAsInt()));
        JsonArray ordered = new JsonArray();
        list.forEach(ordered::add);
        return ordered;
    }
}
