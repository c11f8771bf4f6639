package tollserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Base64;
import java.util.UUID;

/**
 * The payment sub-flows every payment screen shares (card tokenizer, Google Pay tokenization, PayPal client
 * token, check scan, bank account check) and the payment they end in. Its state (card tokens, check images,
 * PayPal tokens, the payments taken) is kept under the data key "payments", made on first use.
 * {@link #charge} takes a payment by whichever method a request carries; other actions call it for theirs.
 */
final class PaymentActions {

    private PaymentActions() {
    }

    /** This class's state in the server's data, made on first use. */
    static JsonObject store(TollState state, String name) {
        return entry(state, name, new JsonObject()).getAsJsonObject();
    }

    /** The payments taken, in order. */
    static JsonArray taken(TollState state) {
        return entry(state, "taken", new JsonArray()).getAsJsonArray();
    }

    private static JsonElement entry(TollState state, String name, JsonElement empty) {
        if (!state.data.has("payments")) {
            state.data.add("payments", new JsonObject());
        }
        JsonObject payments = state.data.getAsJsonObject("payments");
        if (!payments.has(name)) {
            payments.add(name, empty);
        }
        return payments.get(name);
    }

    /**
     * The card tokenizer (POST .../ccn/tokenize): a card number ("account", from the tokenizer page) or Google
     * Pay's payment data ("devicedata", generateTokenFromGPayData) becomes a token that stands for the card in
     * later payments. The reply carries "errorcode" 0 and the token, or a non-zero errorcode.
     */
    static JsonObject tokenize(TollState state, JsonObject body) {
        String number = TollState.text(body, "account").replaceAll("[ -]", "");
        String wallet = TollState.text(body, "devicedata");
        String last4;
        if (!number.isEmpty()) {
            if (!number.matches("\\d{13,19}") || !luhn(number)) {
                return tokenError("Invalid card number");
            }
            last4 = number.substring(number.length() - 4);
        } else if (!wallet.isEmpty()) {
            last4 = String.format("%04d", Math.abs(wallet.hashCode()) % 10000);
        } else {
            return tokenError("No card data");
        }
        String token = "9" + String.format("%011d", Math.abs(UUID.randomUUID().getMostSignificantBits()) % 100000000000L) + last4;
        JsonObject card = new JsonObject();
        card.addProperty("last4", last4);
        card.addProperty("source", number.isEmpty() ? "GOOGLE_PAY" : "CARD");
        store(state, "cardTokens").add(token, card);
        JsonObject reply = TollState.ok();
        reply.addProperty("errorcode", 0);
        reply.addProperty("token", token);
        return reply;
    }

    private static JsonObject tokenError(String message) {
        JsonObject reply = TollState.error("2101", message);
        reply.addProperty("errorcode", 1);
        return reply;
    }

    /** A new PayPal client token for the app's PayPal window. */
    static JsonObject paypalClientToken(TollState state, JsonObject body) {
        String token = "paypal-" + UUID.randomUUID();
        store(state, "paypalTokens").addProperty(token, TollState.text(body, "language"));
        JsonObject reply = TollState.ok();
        reply.addProperty("paypalClientToken", token);
        return reply;
    }

    /** One side of a scanned check (base64 image): kept, and a token for it given back. */
    static JsonObject uploadCheck(TollState state, JsonObject body) {
        String side = TollState.text(body, "side").toUpperCase();
        if (!side.equals("FRONT") && !side.equals("BACK")) {
            return TollState.error("2201", "Unknown check side: " + side);
        }
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(TollState.text(body, "base64Image"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length < 100) {
            return TollState.error("2202", "The check image could not be read. Please scan it again.");
        }
        String token = "chk-" + UUID.randomUUID();
        JsonObject check = new JsonObject();
        check.addProperty("side", side);
        check.addProperty("bytes", image.length);
        store(state, "checkImages").add(token, check);
        JsonObject reply = TollState.ok();
        reply.addProperty("token", token);
        reply.addProperty("side", side);
        return reply;
    }

    /** Checks that the front and back images of a check were uploaded, and gives the amount and image names. */
    static JsonObject checkPaymentValidation(TollState state, JsonObject body) {
        String front = TollState.text(body, "frontImageToken");
        String rear = TollState.text(body, "rearImageToken");
        if (!isCheck(state, front, "FRONT") || !isCheck(state, rear, "BACK")) {
            return TollState.error("2203", "Both sides of the check must be scanned.");
        }
        BigDecimal cents = amount(TollState.text(body, "amountInCents"));
        if (cents == null || cents.signum() <= 0) {
            return TollState.error("2204", "Invalid check amount.");
        }
        JsonObject reply = TollState.ok();
        reply.addProperty("transactionAmount", cents.movePointLeft(2).setScale(2).toPlainString());
        reply.addProperty("frontImageToken", front);
        reply.addProperty("rearImageToken", rear);
        reply.addProperty("frontImageName", front + "-front.png");
        reply.addProperty("rearImageName", rear + "-back.png");
        reply.addProperty("frontGreyImageName", front + "-front-grey.png");
        reply.addProperty("rearGreyImageName", rear + "-back-grey.png");
        return reply;
    }

    private static boolean isCheck(TollState state, String token, String side) {
        JsonElement check = store(state, "checkImages").get(token);
        return check != null && TollState.text(check.getAsJsonObject(), "side").equals(side);
    }

    /** Checks a bank account (routing number checksum, account number) before an eCheck payment. */
    static JsonObject validateACH(TollState state, JsonObject body) {
        String problem = bankProblem(body);
        return problem == null ? TollState.ok() : TollState.error("2301", problem);
    }

    private static String bankProblem(JsonObject body) {
        String routing = TollState.text(body, "bankRoutingNumber");
        if (!routing.matches("\\d{9}") || !abaChecksum(routing)) {
            return "Invalid routing number.";
        }
        if (!TollState.text(body, "bankAccountNumber").matches("\\d{4,17}")) {
            return "Invalid bank account number.";
        }
        return null;
    }

    /**
     * A one-time payment (card, saved method, eCheck, scanned check or PayPal): taken for the session's account,
     * whose balance rises by the amount (a transaction of the account's), or for the guest session the serviceId names.
     */
    static JsonObject paymentVerificationCreditCard(TollState state, JsonObject body) {
        if (!state.sessions.containsKey(TollState.text(body, "serviceId"))) {
            return TollState.error("1003", "Your session has ended. Please log in again.");
        }
        BigDecimal amount = amount(TollState.text(body, "transactionAmount"));
        JsonObject reply = charge(state, body, amount, "paymentVerificationCreditCard");
        JsonObject account = state.sessionAccount(body);
        if (account != null && TollState.text(reply, "statusCode").equals("0")) {
            JsonObject detail = account.getAsJsonObject("accountDetail");
            BigDecimal balance = amount(TollState.text(detail, "currentBalance"));
            detail.addProperty("currentBalance", (balance == null ? BigDecimal.ZERO : balance).add(amount).setScale(2).toPlainString());
            HomeActions.addTransaction(detail, TollState.text(reply, "transactionId"), amount, "Balance increase");
            reply.addProperty("permission", TollState.text(account, "permission"));
        }
        if (TollState.text(body, "saveCard").equals("Y")) {
            reply.addProperty("saveCardStatusCode", "0");
        }
        return reply;
    }

    /**
     * Takes a payment of [amount] by the method the request carries (or from a prepaid balance, for a purpose
     * ending in "Pptl", whose caller lowers it): a PayPal nonce, a validated check's images,
     * a bank account, a card token from the tokenizer (typed or Google Pay), or a saved method's rowId. Gives
     * the reply with the new transactionId, or the error.
     */
    static JsonObject charge(TollState state, JsonObject body, BigDecimal amount, String purpose) {
        if (amount == null || amount.signum() <= 0) {
            return TollState.error("2401", "Invalid payment amount.");
        }
        String method;
        if (purpose.endsWith("Pptl")) {
            method = "PPTL";
        } else if (!TollState.text(body, "paypalNonce").isEmpty()) {
            method = "PAYPAL";
        } else if (!TollState.text(body, "frontImageToken").isEmpty()) {
            if (!isCheck(state, TollState.text(body, "frontImageToken"), "FRONT")
                    || !isCheck(state, TollState.text(body, "rearImageToken"), "BACK")) {
                return TollState.error("2203", "Both sides of the check must be scanned.");
            }
            method = "CHECK";
        } else if (!TollState.text(body, "bankRoutingNumber").isEmpty()) {
            String problem = bankProblem(body);
            if (problem != null) {
                return TollState.error("2301", problem);
            }
            method = "ACH";
        } else {
            String card = first(body, "cccardNumber", "cardNumber", "ccNumber", "tokenId");
            if (!card.isEmpty()) {
                if (!store(state, "cardTokens").has(card)) {
                    return TollState.error("2402", "The card could not be verified. Please enter it again.");
                }
                method = TollState.text(store(state, "cardTokens").getAsJsonObject(card), "source");
            } else if (!TollState.text(body, "rowId").isEmpty()) {
                method = "SAVED";
            } else {
                return TollState.error("2403", "Please choose a payment method.");
            }
        }
        String transactionId = String.valueOf(100000000L + taken(state).size() + 1);
        JsonObject payment = new JsonObject();
        payment.addProperty("transactionId", transactionId);
        payment.addProperty("purpose", purpose);
        payment.addProperty("method", method);
        payment.addProperty("amount", amount.setScale(2).toPlainString());
        payment.addProperty("serviceId", TollState.text(body, "serviceId"));
        taken(state).add(payment);
        JsonObject reply = TollState.ok();
        reply.addProperty("transactionId", transactionId);
        reply.addProperty("emailStatusCode", "0");
        reply.addProperty("emailMessage", "");
        return reply;
    }

    private static String first(JsonObject body, String... names) {
        for (String name : names) {
            String value = TollState.text(body, name);
            if (!value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    /** A money amount ("$1,250.00" or "1250"), or null when it is not one. */
    static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.replace("$", "").replace(",", "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static boolean abaChecksum(String routing) {
        int[] weights = {3, 7, 1};
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += (routing.charAt(i) - '0') * weights[i % 3];
        }
        return sum % 10 == 0;
    }
}
