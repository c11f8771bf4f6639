package tollserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.UUID;

import static tollserver.TollState.error;
import static tollserver.TollState.ok;
import static tollserver.TollState.text;

/**
 * The login screen's jobs (server replacement): the e-mails and lookups of forgot username / password, the
 * registration of an online account, the device key of biometric login and the touch-id login it signs, the
 * first-time security questions and the returned-mail address. Per-account data (tag numbers, secondary e-mail,
 * first-time and returned-mail flags, security answer, the step reached) is under data "loginJobs" / "accounts" /
 * account number, the one key an account without an online username has; e-mails the server would send are kept in
 * "loginJobs" / "outbox", device keys in "loginJobs" / "deviceKeys".
 */
final class LoginActions {

    private LoginActions() {
    }

    static JsonObject getUserEmailData(TollState state, JsonObject body) {
        JsonObject account = lookup(state, body);
        if (account == null) {
            return notFound();
        }
        JsonObject emailData = new JsonObject();
        emailData.addProperty("primaryEmail", text(detail(account), "emailAddress"));
        String secondary = text(own(state, account), "secondaryEmail");
        if (!secondary.isEmpty()) {
            emailData.addProperty("secondaryEmail", secondary);
        }
        JsonObject reply = ok();
        reply.add("emailData", emailData);
        return reply;
    }

    /** Sends the username to the primary e-mail, or to the secondary one when isSecondary is "Y". */
    static JsonObject forgotUsername(TollState state, JsonObject body) {
        JsonObject account = lookup(state, body);
        if (account == null) {
            return notFound();
        }
        send(state, email(state, account, text(body, "isSecondary")), "username " + text(account, "username"));
        return ok();
    }

    /**
     * The four steps arrive in one request form, told apart by what is filled: a new password, an answer, the
     * e-mail option, else the first step (the account by its number or username, with its ZIP code).
     */
    static JsonObject forgotPassword(TollState state, JsonObject body) {
        JsonObject account = lookup(state, body);
        if (account == null || !text(account, "username").equalsIgnoreCase(text(body, "userName").trim())
                && !text(body, "userName").isEmpty()) {
            return error("1102", "The account information you entered does not match our records.");
        }
        if (!text(body, "newPassword").isEmpty()) {
            return newPassword(state, account, body);
        }
        if (!text(body, "securityAnswer").isEmpty()) {
            if (!text(body, "securityAnswer").trim().equalsIgnoreCase(answer(state, account))) {
                return error("1103", "The answer you entered is not correct.");
            }
            own(state, account).addProperty("answered", true);
            return ok();
        }
        if ("Y".equals(text(body, "emailFlag"))) {
            send(state, email(state, account, text(body, "isSecondary")), "password reset link");
            return ok();
        }
        JsonObject reply = ok();
        reply.addProperty("emailId", text(detail(account), "emailAddress"));
        reply.addProperty("emailFlag", "Y");
        reply.addProperty("securityQuestion", question(state, account));
        return reply;
    }

    /**
     * Registers an online username for a toll account that has none: the account (or tag) and ZIP code, then
     * the answer to its security question, then the new username and password (the username must be free).
     */
    static JsonObject registerAccount(TollState state, JsonObject body) {
        JsonObject account = lookup(state, body);
        if (account == null) {
            return notFound();
        }
        if (!text(account, "username").isEmpty()) {
            return error("1104", "This account already has an online username.");
        }
        if (!text(body, "newPassword").isEmpty()) {
            String username = text(body, "userName").trim();
            if (username.isEmpty() || state.account(username) != null) {
                return error("1105", "That username is taken. Please choose another.");
            }
            JsonObject reply = newPassword(state, account, body);
            if ("0".equals(text(reply, "statusCode"))) {
                account.addProperty("username", username);
                detail(account).addProperty("username", username);
            }
            return reply;
        }
        if (!text(body, "securityAnswer").isEmpty()) {
            if (!text(body, "securityAnswer").trim().equalsIgnoreCase(text(own(state, account), "challengeAnswer"))) {
                return error("1103", "The answer you entered is not correct.");
            }
            own(state, account).addProperty("answered", true);
            return ok();
        }
        JsonObject reply = ok();
        reply.addProperty("securityQuestion", text(detail(account), "challengeQuestion"));
        return reply;
    }

    /** The last step: after a right answer, the new password typed twice alike becomes the one loginUser checks. */
    private static JsonObject newPassword(TollState state, JsonObject account, JsonObject body) {
        String password = text(body, "newPassword");
        if (!own(state, account).has("answered")) {
            return error("1106", "Please answer your security question first.");
        }
        if (!password.equals(text(body, "retypePassword"))) {
            return error("1107", "The passwords do not match.");
        }
        if (password.length() < 8 || password.equals(text(account, "password"))) {
            return error("1108", "Choose a new password of at least 8 characters, other than the current one.");
        }
        own(state, account).remove("answered");
        account.addProperty("password", password);
        return ok();
    }

    /** Keeps the public key the device registers (REGISTERKEY, a URL-encoded PEM) for its touch-id logins. */
    static JsonObject registerAppKey(TollState state, JsonObject body) {
        if (text(body, "deviceToken").isEmpty() || text(body, "publicKey").isEmpty()) {
            return error("1201", "The device could not be registered for biometric login.");
        }
        keys(state).addProperty(text(body, "deviceToken"), text(body, "publicKey"));
        return ok();
    }

    /**
     * A touch-id login: the signature of "username|deviceToken|verificationToken|dateTime" must verify with the
     * key the device registered. Answers the username it logs in, or null.
     */
    static String touchIdUser(TollState state, JsonObject body) {
        String key = text(keys(state), text(body, "deviceToken"));
        String payload = String.join("|", text(body, "loginType"), text(body, "deviceToken"),
                text(body, "verificationToken"), text(body, "dateTime"));
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.getMimeDecoder().decode(
                            URLDecoder.decode(key, StandardCharsets.UTF_8).replaceAll("-----[A-Z ]+-----", "")))));
            signature.update(payload.getBytes(StandardCharsets.UTF_8));
            String signed = URLDecoder.decode(text(body, "signatureKey"), StandardCharsets.UTF_8);
            return !key.isEmpty() && signature.verify(Base64.getMimeDecoder().decode(signed)) ? text(body, "loginType") : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The login flags of this account: first-time login, returned mail, two-factor. */
    static void loginFlags(TollState state, JsonObject account, JsonObject loginUser) {
        JsonObject own = own(state, account);
        loginUser.addProperty("firstTimeLogin", own.has("firstTimeLogin") ? text(own, "firstTimeLogin") : "N");
        loginUser.addProperty("nixieFlag", own.has("nixieFlag") ? text(own, "nixieFlag") : "N");
        loginUser.addProperty("requestMFA", "Y".equals(text(SettingsActions.settings(state, account), "mfaFlag")));
    }

    /** First-time login: the account's security questions and answers; the flag clears. */
    static JsonObject firstTimeUser(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return error("1003", "Your session has ended. Please log in again.");
        }
        String[] names = {"One", "Two", "Three"};
        JsonObject settings = SettingsActions.settings(state, account);
        for (String name : names) {
            if (text(body, "challengeQuestion" + name).isEmpty() || text(body, "challengeAnswer" + name).trim().isEmpty()) {
                return error("3201", "Choose each question and give its answer.");
            }
        }
        if (text(body, "challengeQuestionOne").equals(text(body, "challengeQuestionTwo"))) {
            return error("3202", "Choose different questions.");
        }
        for (String name : names) {
            String suffix = name.equals("One") ? "" : name;
            settings.addProperty("challengeQuestion" + suffix, text(body, "challengeQuestion" + name));
            settings.addProperty("challengeAnswer" + suffix, text(body, "challengeAnswer" + name).trim());
        }
        own(state, account).addProperty("firstTimeLogin", "N");
        return ok();
    }

    /** The returned-mail ("nixie") address update: the account's mailing address changes and the flag clears. */
    static JsonObject nixieUser(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return error("1003", "Your session has ended. Please log in again.");
        }
        if (text(body, "addressLine1").isBlank() || text(body, "city").isBlank() || !text(body, "zipcode").matches("\\d{5}")) {
            return error("1301", "Enter the street address, city and a 5-digit ZIP code.");
        }
        JsonObject detail = detail(account);
        for (String[] field : new String[][] {{"addressLine1", "addressLine1"}, {"addressLine2", "addressLine2"},
                {"city", "city"}, {"state", "state"}, {"zipcode", "zipCode"}, {"country", "country"}}) {
            detail.addProperty(field[1], text(body, field[0]));
        }
        own(state, account).addProperty("nixieFlag", "N");
        return ok();
    }

    /** The account the request names by account number, tag number or username, with its ZIP code; or null. */
    private static JsonObject lookup(TollState state, JsonObject body) {
        String number = text(body, "accountNumber").trim();
        String tag = text(body, "tagNumber").trim();
        String zip = text(body, "zipCode").replace("-", "").trim();
        String user = text(body, "userName").trim();
        for (JsonElement element : state.data.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            JsonArray tags = own(state, account).getAsJsonArray("tagNumbers");
            boolean named = !number.isEmpty() ? number.equals(text(detail(account), "accountNumber"))
                    : !tag.isEmpty() ? tags != null && tags.toString().contains("\"" + tag + "\"")
                    : !user.isEmpty() && user.equalsIgnoreCase(text(account, "username"));
            if (named && (zip.length() >= 5 && text(detail(account), "zipCode").startsWith(zip.substring(0, 5)))) {
                return account;
            }
        }
        return null;
    }

    /** The account's first security question, as its text (settings keep the code of a question in the list). */
    private static String question(TollState state, JsonObject account) {
        String question = text(SettingsActions.settings(state, account), "challengeQuestion");
        for (JsonElement item : state.data.getAsJsonObject("dynamicPageLoad").getAsJsonArray("challangeQuestionList")) {
            if (item.getAsString().startsWith(question + "~")) {
                return item.getAsString().substring(question.length() + 1);
            }
        }
        return question.isEmpty() ? text(detail(account), "challengeQuestion") : question;
    }

    private static String answer(TollState state, JsonObject account) {
        String answer = text(SettingsActions.settings(state, account), "challengeAnswer");
        return answer.isEmpty() ? text(own(state, account), "challengeAnswer") : answer;
    }

    private static String email(TollState state, JsonObject account, String secondary) {
        return "Y".equals(secondary) ? text(own(state, account), "secondaryEmail") : text(detail(account), "emailAddress");
    }

    private static void send(TollState state, String to, String what) {
        JsonObject mail = new JsonObject();
        mail.addProperty("to", to);
        mail.addProperty("what", what);
        mail.addProperty("id", UUID.randomUUID().toString());
        jobs(state).getAsJsonArray("outbox").add(mail);
    }

    private static JsonObject detail(JsonObject account) {
        return account.getAsJsonObject("accountDetail");
    }

    /** This account's own entry under loginJobs (keyed by account number, the key an unregistered account has). */
    private static JsonObject own(TollState state, JsonObject account) {
        JsonObject accounts = jobs(state).getAsJsonObject("accounts");
        String number = text(detail(account), "accountNumber");
        if (!accounts.has(number)) {
            accounts.add(number, new JsonObject());
        }
        return accounts.getAsJsonObject(number);
    }

    private static JsonObject keys(TollState state) {
        return jobs(state).getAsJsonObject("deviceKeys");
    }

    private static JsonObject jobs(TollState state) {
        return state.data.getAsJsonObject("loginJobs");
    }

    private static JsonObject notFound() {
        return error("1101", "We could not find an account with the information you entered.");
    }
}
