package tollserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

/**
 * Sign-up of a new account: the wizard's pages are kept as a pending sign-up under the reference number
 * issued by the first page; each page checks what a server checks (an e-mail or username already taken, a plate
 * already on an account, the bank account) and the confirmation opens the account, which can then log in with the
 * username and password chosen, with its vehicles and plans. A pending sign-up comes back by its reference number,
 * last name and ZIP code. Data under "signUp" in toll-data.json.
 */
final class SignUpActions {

    private SignUpActions() {
    }

    private static JsonObject signUp(TollState state) {
        return state.data.getAsJsonObject("signUp");
    }

    private static JsonObject refuse(TollState state, String code, String name) {
        return TollState.error(code, signUp(state).getAsJsonObject("messages").get(name).getAsString());
    }

    /** The pending sign-up that the request's accountId names, or null. */
    private static JsonObject pending(TollState state, JsonObject body) {
        for (Map.Entry<String, JsonElement> entry : signUp(state).getAsJsonObject("pending").entrySet()) {
            if (TollState.text(entry.getValue().getAsJsonObject(), "accountId").equals(TollState.text(body, "accountId"))) {
                return entry.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    /** Keeps the page's fields in the pending sign-up and answers with its reference number and account id. */
    private static JsonObject save(JsonObject signUp, JsonObject body) {
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (!field.getValue().isJsonNull() && !field.getKey().matches("action|language|serviceId")) {
                signUp.add(field.getKey(), field.getValue());
            }
        }
        JsonObject reply = TollState.ok();
        reply.addProperty("refrenceNumber", TollState.text(signUp, "referenceNumber"));
        reply.addProperty("accountId", TollState.text(signUp, "accountId"));
        reply.addProperty("paymentSessionId", TollState.text(signUp, "referenceNumber"));
        return reply;
    }

    /** The name and address page: a new pending sign-up, or the same one when the page is sent again. */
    static JsonObject firstPage(TollState state, JsonObject body) {
        JsonObject signUp = pending(state, body);
        if (signUp == null) {
            JsonObject data = signUp(state);
            int next = data.get("nextNumber").getAsInt();
            data.addProperty("nextNumber", next + 1);
            signUp = new JsonObject();
            signUp.addProperty("referenceNumber", "SU" + next);
            signUp.addProperty("accountId", String.valueOf(next));
            data.getAsJsonObject("pending").add("SU" + next, signUp);
        }
        return save(signUp, body);
    }

    /** The e-mail and phone page: an e-mail that an account holds is refused. */
    static JsonObject secondPage(TollState state, JsonObject body) {
        JsonObject signUp = pending(state, body);
        if (signUp == null) {
            return refuse(state, "3001", "noSignUp");
        }
        for (JsonElement account : state.data.getAsJsonArray("accounts")) {
            if (TollState.text(account.getAsJsonObject().getAsJsonObject("accountDetail"), "emailAddress")
                    .equalsIgnoreCase(TollState.text(body, "email").trim())) {
                return refuse(state, "3002", "emailTaken");
            }
        }
        return save(signUp, body);
    }

    /**
     * The e-mail check: requestCode mails a code (kept in the sign-up's outbox, issued in turn from "nextCode") under a
     * reference key; verifyCode takes the code mailed under that key to that address.
     */
    static JsonObject emailVerify(TollState state, JsonObject body) {
        JsonObject outbox = signUp(state).getAsJsonObject("outbox");
        JsonObject reply = TollState.ok();
        reply.addProperty("accountId", TollState.text(body, "accountId"));
        if ("requestCode".equals(TollState.text(body, "authMode"))) {
            int code = signUp(state).get("nextCode").getAsInt();
            signUp(state).addProperty("nextCode", code + 7);
            JsonObject mail = new JsonObject();
            mail.addProperty("email", TollState.text(body, "email"));
            mail.addProperty("code", String.valueOf(code));
            String key = "K" + (outbox.size() + 1);
            outbox.add(key, mail);
            reply.addProperty("referenceKey", key);
            return reply;
        }
        JsonObject mail = outbox.getAsJsonObject(TollState.text(body, "referenceKey"));
        if (mail == null || !TollState.text(mail, "code").equals(TollState.text(body, "authCode"))
                || !TollState.text(mail, "email").equalsIgnoreCase(TollState.text(body, "email"))) {
            return refuse(state, "3006", "wrongCode");
        }
        return reply;
    }

    /** The username, password, security question and PIN page: a username that is taken is refused. */
    static JsonObject thirdPage(TollState state, JsonObject body) {
        JsonObject signUp = pending(state, body);
        if (signUp == null) {
            return refuse(state, "3001", "noSignUp");
        }
        if (ProfileActions.loginAccount(state, TollState.text(body, "userName").trim()) != null) {
            return refuse(state, "3003", "usernameTaken");
        }
        return save(signUp, body);
    }

    /** The vehicles page: a plate already on an account is refused. */
    static JsonObject vehicles(TollState state, JsonObject body) {
        JsonObject signUp = pending(state, body);
        if (signUp == null) {
            return refuse(state, "3001", "noSignUp");
        }
        JsonArray added = body.has("vehiclesList") ? body.getAsJsonObject("vehiclesList").getAsJsonArray("vehicle") : new JsonArray();
        for (JsonElement vehicle : added) {
            for (Map.Entry<String, JsonElement> account : state.data.getAsJsonObject("vehicles").getAsJsonObject("accounts").entrySet()) {
                for (JsonElement other : account.getValue().getAsJsonArray()) {
                    if (TollState.text(other.getAsJsonObject(), "plateNumber").equalsIgnoreCase(TollState.text(vehicle.getAsJsonObject(), "vehicleLicense"))
                            && TollState.text(other.getAsJsonObject(), "state").equalsIgnoreCase(TollState.text(vehicle.getAsJsonObject(), "vehicleState"))) {
                        return refuse(state, "3004", "plateTaken");
                    }
                }
            }
        }
        save(signUp, body);
        JsonObject devices = new JsonObject();
        JsonArray tags = new JsonArray();
        for (int i = 0; i < added.size(); i++) {
            tags.add(String.format("0041%07d", signUp.get("accountId").getAsInt() * 10 + i));
        }
        devices.add("interiorDeviceList", tags);
        JsonObject reply = TollState.ok();
        reply.add("accountSignupDeviceSRNo", devices);
        return reply;
    }

    static JsonObject planNames(TollState state, JsonObject body) {
        JsonObject reply = TollState.ok();
        reply.add("standardPlanList", signUp(state).getAsJsonObject("plans").get("standardPlanList"));
        reply.add("commuterPlanList", signUp(state).getAsJsonObject("plans").get("commuterPlanList"));
        return reply;
    }

    /** The plans page, and the payment page: a bank account is checked as validateACH checks it. */
    static JsonObject plansOrPayment(TollState state, JsonObject body) {
        JsonObject signUp = pending(state, body);
        if (signUp == null) {
            return refuse(state, "3001", "noSignUp");
        }
        if (!TollState.text(body, "bankRoutingNumber").isEmpty()) {
            JsonObject bank = PaymentActions.validateACH(state, body);
            if (!"0".equals(TollState.text(bank, "statusCode"))) {
                return bank;
            }
        }
        return save(signUp, body);
    }

    /** Opens the account: its login, details, vehicles, plans and payment method; the pending sign-up is gone. */
    static JsonObject confirm(TollState state, JsonObject body) {
        JsonObject signUp = pending(state, body);
        if (signUp == null) {
            return refuse(state, "3001", "noSignUp");
        }
        String username = TollState.text(signUp, "userName");
        if (username.isEmpty() || ProfileActions.loginAccount(state, username) != null) {
            return refuse(state, "3003", "usernameTaken");
        }
        String number = String.valueOf(500000000 + signUp.get("accountId").getAsInt());
        JsonObject detail = signUp(state).getAsJsonObject("newAccount").deepCopy();
        String[][] fields = {{"title", "title"}, {"firstName", "firstName"}, {"lastName", "lastName"},
                {"addressLine1", "address1"}, {"addressLine2", "address2"}, {"city", "city"}, {"state", "stateType"},
                {"country", "countryType"}, {"zipCode", "zipCode1"}, {"emailAddress", "email"}, {"phoneNumberCell", "cellPhone"},
                {"username", "userName"}, {"challengeQuestion", "securityQuestion"}, {"prepaidTools", "additionalAmount"},
                {"currentBalance", "additionalAmount"}};
        for (String[] field : fields) {
            detail.addProperty(field[0], TollState.text(signUp, field[1]));
        }
        detail.addProperty("accountNumber", number);
        detail.addProperty("fullName", TollState.text(signUp, "firstName") + " " + TollState.text(signUp, "lastName"));
        detail.addProperty("accountOpeningDate", LocalDate.now().format(ProfileActions.DAY));
        JsonArray vehicles = new JsonArray();
        JsonArray added = signUp.has("vehiclesList") ? signUp.getAsJsonObject("vehiclesList").getAsJsonArray("vehicle") : new JsonArray();
        for (JsonElement element : added) {
            JsonObject from = element.getAsJsonObject();
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("vehicleId", String.valueOf(vehicles.size() + 1));
            String[][] names = {{"plateNumber", "vehicleLicense"}, {"state", "vehicleState"}, {"country", "vehicleCountry"},
                    {"plateType", "vehiclePlateType"}, {"make", "vehicleMake"}, {"model", "vehicleModel"}, {"year", "vehicleYear"},
                    {"vehicleType", "vehicleType"}, {"iagCode", "vehicleType"}, {"isRentalVehicle", "isRentalVehicle"}};
            for (String[] name : names) {
                vehicle.addProperty(name[0], TollState.text(from, name[1]));
            }
            vehicles.add(vehicle);
        }
        detail.addProperty("noOfVehicles", String.valueOf(vehicles.size()));
        detail.addProperty("noOfActiveVehicles", String.valueOf(vehicles.size()));
        JsonArray plans = new JsonArray();
        for (String list : new String[]{"standardList/standardplan", "commuterList/commuterplan"}) {
            String[] path = list.split("/");
            JsonArray chosen = signUp.has(path[0]) ? signUp.getAsJsonObject(path[0]).getAsJsonArray(path[1]) : new JsonArray();
            for (JsonElement element : chosen) {
                // The plans on offer come with the ones taken: a standard plan selected, a commuter plan with its tags.
                JsonElement tags = element.getAsJsonObject().get("selectedTagPositions");
                if (!element.getAsJsonObject().has("isSelected") ? tags == null || tags.getAsJsonArray().isEmpty()
                        : !element.getAsJsonObject().get("isSelected").getAsBoolean()) {
                    continue;
                }
                JsonObject plan = new JsonObject();
                plan.addProperty("planName", TollState.text(element.getAsJsonObject(), "transDescription"));
                plan.addProperty("planDescription", TollState.text(element.getAsJsonObject(), "transDescription"));
                plan.addProperty("dateAdded", detail.get("accountOpeningDate").getAsString());
                plan.addProperty("isManualSuspended", "N");
                plan.addProperty("deletable", true);
                plan.addProperty("rowId", String.valueOf(plans.size() + 1));
                plans.add(plan);
            }
        }
        JsonObject account = new JsonObject();
        account.addProperty("username", username);
        account.addProperty("password", TollState.text(signUp, "signUpPassword"));
        account.addProperty("accountType", "PRIVATE");
        account.addProperty("permission", "1111111111111111");
        account.add("accountDetail", detail);
        account.add("alerts", new JsonArray());
        // The wizard's primary payment method (its card, or else its bank account) is the account's primary one.
        boolean bank = TollState.text(signUp, "creditCardNumber").isEmpty();
        JsonObject method = new JsonObject();
        method.addProperty("cardNumber", TollState.text(signUp, bank ? "bankAccountNumber" : "creditCardNumber"));
        method.addProperty("cardType", TollState.text(signUp, bank ? "bankAccountType" : "creditCardType"));
        method.addProperty("bankRoutingNumber", TollState.text(signUp, "bankRoutingNumber"));
        method.addProperty("expMonth", TollState.text(signUp, "creditCExpMonth"));
        method.addProperty("expYear", TollState.text(signUp, "creditCExpYear"));
        JsonObject kept = PaymentMethodActions.add(state, PaymentMethodActions.methods(state, account), method, bank, true);
        if (!"0".equals(TollState.text(kept, "statusCode"))) {
            return kept;
        }
        state.data.getAsJsonArray("accounts").add(account);
        state.data.getAsJsonObject("vehicles").getAsJsonObject("accounts").add(username, vehicles);
        JsonObject planData = new JsonObject();
        planData.add("plans", plans);
        planData.add("suspensions", new JsonArray());
        state.data.getAsJsonObject("plans").getAsJsonObject("accounts").add(username, planData);
        signUp(state).getAsJsonObject("pending").remove(TollState.text(signUp, "referenceNumber"));
        JsonObject reply = TollState.ok();
        reply.addProperty("accountNumber", number);
        return reply;
    }

    /** A pending sign-up by its reference number, with the last name and ZIP code it was given. */
    static JsonObject retrieve(TollState state, JsonObject body) {
        JsonObject signUp = signUp(state).getAsJsonObject("pending").getAsJsonObject(TollState.text(body, "referenceID").trim().toUpperCase());
        if (signUp == null || !TollState.text(signUp, "lastName").equalsIgnoreCase(TollState.text(body, "lastName").trim())
                || !TollState.text(signUp, "zipCode1").equals(TollState.text(body, "zipCode1").trim())) {
            return refuse(state, "3005", "unknownReference");
        }
        JsonObject data = signUp.deepCopy();
        data.addProperty("referenceID", TollState.text(signUp, "referenceNumber"));
        JsonArray vehicles = new JsonArray();
        if (signUp.has("vehiclesList")) {
            vehicles = signUp.getAsJsonObject("vehiclesList").getAsJsonArray("vehicle");
        }
        data.add("vehicleList", vehicles);
        JsonObject reply = TollState.ok();
        reply.add("signupData", data);
        return reply;
    }
}
