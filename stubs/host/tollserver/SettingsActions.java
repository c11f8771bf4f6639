package tollserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static tollserver.TollState.error;
import static tollserver.TollState.ok;
import static tollserver.TollState.text;

/**
 * The account's settings (server replacement): getAccountSettings, updateAccountSettings (communication
 * preferences, parking plan, two-factor), updateChallengeQuestions, updateAccountPassword, updateAccountPin.
 * Settings are kept per username under data "more" / "accounts" / username / "settings" (made with defaults on
 * first use); the name, address and contact fields come from the account's accountDetail, the secondary e-mail,
 * ZIP+4 and e-mail statuses from its profile (ProfileActions); the password is the account's own, which loginUser
 * checks.
 */
final class SettingsActions {

    private SettingsActions() {
    }

    static JsonObject getAccountSettings(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession();
        }
        JsonObject settings = settings(state, account).deepCopy();
        JsonObject detail = account.getAsJsonObject("accountDetail");
        for (String[] field : new String[][] {{"title", "title"}, {"firstName", "firstName"}, {"lastName", "lastName"},
                {"addressLine1", "addressLine1"}, {"addressLine2", "addressLine2"}, {"city", "city"},
                {"stateType", "state"}, {"zipCode", "zipCode"}, {"countryType", "country"},
                {"emailAddress", "emailAddress"}, {"phoneCell", "phoneNumberCell"}, {"phoneLandLine", "phoneNumberWork"},
                {"userName", "username"}}) {
            settings.addProperty(field[0], text(detail, field[1]));
        }
        JsonObject profile = ProfileActions.mine(state, account).getAsJsonObject("profile");
        for (String field : new String[] {"zipCodePlus", "primaryEmailStatus", "secondaryEmailStatus", "pemailUniqueCode",
                "semailUniqueCode", "cleanseFlag"}) {
            settings.addProperty(field, text(profile, field));
        }
        settings.addProperty("secondaryEmailAddress", text(profile, "secondaryEmail"));
        JsonObject reply = ok();
        reply.add("communicationPreferences", settings.remove("communicationPreferences"));
        reply.add("accountSettings", settings);
        return reply;
    }

    /** One action for three screens, told apart by the fields the request carries. */
    static JsonObject updateAccountSettings(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession();
        }
        JsonObject settings = settings(state, account);
        if (body.has("parkingOption")) {
            if (!text(body, "parkingOption").matches("[YN]")) {
                return error("3101", "Choose whether to take part in the parking program.");
            }
            if ("Y".equals(text(body, "parkingOption")) && !"Y".equals(text(settings, "parkingPlusAllowed"))) {
                return error("3102", "This account can't take part in the parking program.");
            }
            settings.addProperty("parkingOption", "Y".equals(text(body, "parkingOption")) ? "on" : "off");
            return ok();
        }
        if (body.has("categoryList")) {
            if ("Y".equals(text(body, "smsOption")) && text(body, "phoneCell").isEmpty()) {
                return error("3103", "Add a cell phone number to receive text messages.");
            }
            if (!text(body, "deliveryType").isEmpty()) {
                settings.addProperty("oldDeliveryType", text(settings, "deliveryType"));
                settings.addProperty("deliveryType", text(body, "deliveryType"));
            }
            // a switch is sent as Y or N when it changed (nothing when not); the settings hold on or off
            String[][] switches = {{"smsOption", "smsOption"}, {"marketOption", "marketOption"},
                    {"tollReceiptFlag", "tollReceiptFlag"}, {"surveyOption", "surveyOptin"}};
            for (String[] flag : switches) {
                if (text(body, flag[0]).matches("[YN]")) {
                    settings.addProperty(flag[1], text(body, flag[0]).equals("Y") ? "on" : "off");
                }
            }
            settings.add("communicationPreferences", body.getAsJsonArray("categoryList"));
            return ok();
        }
        return twoFactor(state.data.getAsJsonObject("more"), account, settings, body);
    }

    /**
     * Two-factor steps: requestAuthChannels answers where a code can go, requestMFA sends a new code (kept as
     * "mfaCode", the code a user would receive, issued in turn from "more" / "nextMfaCode"), verifyMFA checks it;
     * mfaFlag turns the setting on or off.
     */
    private static JsonObject twoFactor(JsonObject more, JsonObject account, JsonObject settings, JsonObject body) {
        String mode = text(body, "authMode");
        if (mode.equals("requestMFA")) {
            // In this stub the code is sent nowhere: it is only stored in the settings, and each
            // one is the previous plus 7 from the counter in "more". A real two-factor service
            // delivers an unpredictable code to the user's phone or e-mail.
            settings.addProperty("mfaCode", more.get("nextMfaCode").getAsString());
            more.addProperty("nextMfaCode", more.get("nextMfaCode").getAsInt() + 7);
        } else if (mode.equals("verifyMFA")) {
            if (text(body, "authCode").isEmpty() || !text(body, "authCode").equals(text(settings, "mfaCode"))) {
                return error("3104", "The code you entered is not correct.");
            }
            settings.remove("mfaCode");
        } else if (body.has("mfaFlag")) {
            if (!text(body, "mfaFlag").matches("[YN]")) {
                return error("3105", "Choose whether to use two-factor authentication.");
            }
            settings.addProperty("mfaFlag", text(body, "mfaFlag"));
        } else if (!mode.equals("requestAuthChannels")) {
            return error("3106", "Nothing to update.");
        }
        JsonObject detail = account.getAsJsonObject("accountDetail");
        JsonObject authDetails = new JsonObject();
        authDetails.addProperty("phoneCell", text(detail, "phoneNumberCell"));
        authDetails.addProperty("primaryEmail", text(detail, "emailAddress"));
        authDetails.addProperty("primaryEmailStatus", "VERIFIED");
        authDetails.addProperty("primaryEmailUniqueID", "");
        authDetails.addProperty("secondaryEmail", "");
        authDetails.addProperty("secondaryEmailStatus", "");
        authDetails.addProperty("secondaryEmailUniqueID", "");
        authDetails.addProperty("smsOption", text(settings, "smsOption"));
        JsonObject reply = ok();
        reply.add("authDetails", authDetails);
        return reply;
    }

    static JsonObject updateChallengeQuestions(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession();
        }
        String[][] pairs = {{"challengeQuestion", "challengeAnswer"}, {"challengeQuestionTwo", "challengeAnswerTwo"},
                {"challengeQuestionThree", "challengeAnswerThree"}};
        for (String[] pair : pairs) {
            if (body.has(pair[0]) && (text(body, pair[0]).isEmpty() || text(body, pair[1]).trim().isEmpty())) {
                return error("3201", "Choose each question and give its answer.");
            }
        }
        if (text(body, "challengeQuestion").equals(text(body, "challengeQuestionTwo"))
                || text(body, "challengeQuestionThree").equals(text(body, "challengeQuestion"))
                || text(body, "challengeQuestionThree").equals(text(body, "challengeQuestionTwo"))) {
            return error("3202", "Choose different questions.");
        }
        JsonObject settings = settings(state, account);
        for (String[] pair : pairs) {
            if (body.has(pair[0])) {
                settings.addProperty(pair[0], text(body, pair[0]));
                settings.addProperty(pair[1], text(body, pair[1]).trim());
            }
        }
        return ok();
    }

    /** The old password must be the account's; the new one, typed twice alike, is the one loginUser checks next. */
    static JsonObject updateAccountPassword(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession();
        }
        String password = text(body, "newPassword");
        if (!text(account, "password").equals(text(body, "currentPassword"))) {
            return error("3301", "The current password you entered is incorrect.");
        }
        if (!password.equals(text(body, "retypeNewPassword"))) {
            return error("3302", "The new passwords do not match.");
        }
        if (password.length() < 8 || password.equals(text(body, "currentPassword"))) {
            return error("3303", "Choose a new password of at least 8 characters, other than the current one.");
        }
        account.addProperty("password", password);
        return ok();
    }

    static JsonObject updateAccountPin(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession();
        }
        if (!text(body, "securityPin").matches("\\d{4,5}")) {
            return error("3401", "The PIN must be 4 or 5 digits.");
        }
        settings(state, account).addProperty("securityPin", text(body, "securityPin"));
        return ok();
    }

    /** The account's settings, made with defaults (and its first security question) the first time. */
    static JsonObject settings(TollState state, JsonObject account) {
        JsonObject more = child(state.data, "more");
        JsonObject accounts = child(more, "accounts");
        JsonObject own = child(accounts, text(account, "username"));
        if (!own.has("settings")) {
            JsonObject detail = account.getAsJsonObject("accountDetail");
            JsonObject settings = new JsonObject();
            settings.addProperty("securityPin", "");
            settings.addProperty("challengeQuestion", text(detail, "challengeQuestion"));
            settings.addProperty("challengeAnswer", text(detail, "challengeAnswer"));
            settings.addProperty("deliveryType", "EMAIL");
            settings.addProperty("oldDeliveryType", "EMAIL");
            settings.addProperty("smsOption", "off");
            settings.addProperty("marketOption", "off");
            settings.addProperty("tollReceiptFlag", "off");
            settings.addProperty("surveyOptin", "off");
            settings.addProperty("parkingOption", "off");
            settings.addProperty("parkingPlusAllowed", "Y");
            settings.addProperty("closeAccountLink", "true");
            settings.addProperty("mfaFlag", "N");
            settings.addProperty("pushOptInCount", "0");
            settings.add("communicationPreferences", new JsonArray());
            own.add("settings", settings);
        }
        return own.getAsJsonObject("settings");
    }

    static JsonObject child(JsonObject parent, String name) {
        if (!parent.has(name)) {
            parent.add(name, new JsonObject());
        }
        return parent.getAsJsonObject(name);
    }

    private static JsonObject noSession() {
        return error("1003", "Your session has ended. Please log in again.");
    }
}
