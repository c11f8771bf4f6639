package tollserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The account's own profile actions (My Account): the mailing-address check (AddressValidation), the profile
 * update (updateAccountProfile) and the e-mail activation link (reSendActEmail), the secondary (alias) user
 * (get/add/remove SecondaryContactDetails, setSecondaryContactStatus, and the secondary user's login), and the
 * account's activity history (getAccountHistoryList). The account's name, address, e-mail and phones stay in its
 * "accountDetail" (what Home and getAccountDetails read); what the profile adds to them (secondary e-mail,
 * ZIP+4, e-mail statuses and activation codes), the secondary user and the history sit under "myAccount" in the
 * data file, by account number.
 */
final class ProfileActions {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss");
    private static final String EMAIL = "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";
    /** Street suffixes as the postal standard writes them. */
    private static final Map<String, String> SUFFIXES = Map.of("STREET", "ST", "AVENUE", "AVE", "LANE", "LN",
            "ROAD", "RD", "DRIVE", "DR", "BOULEVARD", "BLVD", "COURT", "CT", "PLACE", "PL", "TERRACE", "TER");

    private ProfileActions() {
    }

    /**
     * Checks a mailing address (no session needed: sign-up asks too) and answers it in standard form, upper
     * case with the street suffix abbreviated: returnCode "9V" and cleanseFlag "Y" when the standard form
     * differs from what was sent. An address that can't be delivered to (no street or city, a state not of
     * the country, a ZIP not of the country's form) is refused with its reason.
     */
    static JsonObject addressValidation(TollState state, JsonObject body) {
        String country = TollState.text(body, "countryType").trim().toUpperCase(Locale.ROOT);
        String stateCode = TollState.text(body, "stateType").trim().toUpperCase(Locale.ROOT);
        String zip = TollState.text(body, "zipCode1").trim().toUpperCase(Locale.ROOT);
        JsonObject lists = state.data.getAsJsonObject("dynamicPageLoad");
        String problem = null;
        if (TollState.text(body, "address1").isBlank() || TollState.text(body, "city").isBlank()) {
            problem = "The street address and city are required.";
        } else if (!codes(lists.getAsJsonArray("countryList")).contains(country)) {
            problem = "Addresses in that country can't be verified.";
        } else if (!codes(lists.getAsJsonArray(country.equals("CAN") ? "stateListCan" : "stateList")).contains(stateCode)) {
            problem = "The state does not belong to the country.";
        } else if (!zip.matches(country.equals("CAN") ? "[A-Z]\\d[A-Z] ?\\d[A-Z]\\d" : "\\d{5}")) {
            problem = "The ZIP code is not valid for the country.";
        }
        JsonObject output = new JsonObject();
        String line1 = standard(TollState.text(body, "address1"));
        String line2 = standard(TollState.text(body, "address2"));
        String city = standard(TollState.text(body, "city"));
        output.addProperty("addressLine1", line1);
        output.addProperty("addressLine2", line2);
        output.addProperty("city", city);
        output.addProperty("state", stateCode);
        output.addProperty("country", country);
        output.addProperty("zip", zip);
        output.addProperty("zip4", "");
        output.addProperty("RDBIIndicator", "R");
        output.addProperty("returnStatus", problem == null ? "VALID" : "INVALID");
        output.addProperty("returnCode", problem == null ? "9V" : "E101");
        output.addProperty("returnMessage", problem == null ? "" : problem);
        boolean changed = !(line1.equals(TollState.text(body, "address1")) && line2.equals(TollState.text(body, "address2"))
                && city.equals(TollState.text(body, "city")));
        output.addProperty("cleanseFlag", changed ? "Y" : "N");
        JsonObject reply = problem == null ? TollState.ok() : TollState.error("2101", problem);
        reply.add("output", output);
        return reply;
    }

    /** Upper case, single spaces, the last word's street suffix abbreviated. */
    private static String standard(String text) {
        String[] words = text.trim().toUpperCase(Locale.ROOT).split("\\s+");
        words[words.length - 1] = SUFFIXES.getOrDefault(words[words.length - 1], words[words.length - 1]);
        return String.join(" ", words).trim();
    }

    /** The codes of a drop-down list whose entries read "CODE~Description". */
    private static List<String> codes(JsonArray list) {
        List<String> codes = new ArrayList<>();
        list.forEach(entry -> codes.add(entry.getAsString().split("~")[0]));
        return codes;
    }

    /**
     * Saves the profile as the edit screen sends it: username, e-mails, phones and mailing address. A changed
     * e-mail is PENDING until its activation link is used, with a new activation code; swapped e-mails keep
     * their statuses. Refused: a missing or malformed primary e-mail, a malformed secondary e-mail or one equal
     * to the primary, a phone number without ten digits, a username in use by another account, and (for the
     * account holder) a mailing address without street, city or ZIP.
     */
    static JsonObject updateAccountProfile(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        JsonObject detail = account.getAsJsonObject("accountDetail");
        JsonObject profile = mine(state, account).getAsJsonObject("profile");
        String primary = TollState.text(body, "primaryEmail").trim();
        String secondary = TollState.text(body, "secondaryEmail").trim();
        String username = TollState.text(body, "userName").trim();
        JsonObject owner = state.account(username);
        if (!primary.matches(EMAIL)) {
            return TollState.error("2102", "Enter a valid primary e-mail address.");
        } else if (!secondary.isEmpty() && (!secondary.matches(EMAIL) || secondary.equalsIgnoreCase(primary))) {
            return TollState.error("2103", "Enter a valid secondary e-mail address, other than the primary one.");
        } else if (!TollState.text(body, "phoneCell").matches("\\d{10}") || !TollState.text(body, "phoneDay").matches("(\\d{10})?")) {
            return TollState.error("2104", "Phone numbers must have ten digits.");
        } else if (username.length() < 6 || (owner != null && owner != account)) {
            return TollState.error("2105", "That username is not available.");
        } else if (TollState.text(body, "addressLine1").isBlank() || TollState.text(body, "city").isBlank()
                || TollState.text(body, "zipCode").isBlank()) {
            return TollState.error("2106", "The mailing address needs a street, a city and a ZIP code.");
        }
        if ("true".equals(TollState.text(body, "emailSwap"))) {
            swap(profile, "primaryEmailStatus", "secondaryEmailStatus");
            swap(profile, "pemailUniqueCode", "semailUniqueCode");
        } else {
            emailChange(profile, TollState.text(detail, "emailAddress"), primary, "primaryEmailStatus", "pemailUniqueCode");
            emailChange(profile, TollState.text(profile, "secondaryEmail"), secondary, "secondaryEmailStatus", "semailUniqueCode");
        }
        String oldUsername = TollState.text(account, "username");
        state.sessions.replaceAll((serviceId, name) -> name.equals(oldUsername) ? username : name);
        account.addProperty("username", username);
        detail.addProperty("username", username);
        detail.addProperty("emailAddress", primary);
        detail.addProperty("phoneNumberCell", TollState.text(body, "phoneCell"));
        detail.addProperty("phoneNumberWork", TollState.text(body, "phoneDay"));
        detail.addProperty("addressLine1", TollState.text(body, "addressLine1"));
        detail.addProperty("addressLine2", TollState.text(body, "addressLine2"));
        detail.addProperty("city", TollState.text(body, "city"));
        detail.addProperty("state", TollState.text(body, "state"));
        detail.addProperty("country", TollState.text(body, "country"));
        detail.addProperty("zipCode", TollState.text(body, "zipCode"));
        profile.addProperty("secondaryEmail", secondary);
        profile.addProperty("zipCodePlus", TollState.text(body, "zipCodePlus"));
        profile.addProperty("cleanseFlag", TollState.text(body, "cleanseFlag"));
        history(state, account, "PROFILE", "UPDATE PROFILE", "Profile updated");
        return TollState.ok();
    }

    private static void swap(JsonObject profile, String first, String second) {
        JsonElement kept = profile.get(first);
        profile.add(first, profile.get(second));
        profile.add(second, kept);
    }

    private static void emailChange(JsonObject profile, String before, String after, String status, String code) {
        if (after.isEmpty()) {
            profile.addProperty(status, "");
            profile.addProperty(code, "");
        } else if (!after.equalsIgnoreCase(before)) {
            profile.addProperty(status, "PENDING");
            profile.addProperty(code, UUID.randomUUID().toString());
        }
    }

    /**
     * Sends the activation link of a PENDING e-mail again (the primary one when primaryEmail is given, else the
     * secondary one): the address and its activation code must be the account's; each link sent is recorded.
     */
    static JsonObject reSendActEmail(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        JsonObject profile = mine(state, account).getAsJsonObject("profile");
        boolean primary = !TollState.text(body, "primaryEmail").isEmpty();
        String email = TollState.text(body, primary ? "primaryEmail" : "secondaryEmail");
        String stored = primary ? TollState.text(account.getAsJsonObject("accountDetail"), "emailAddress")
                : TollState.text(profile, "secondaryEmail");
        String code = TollState.text(body, primary ? "primaryEmailUniqueID" : "secondaryEmailUniqueID");
        if (email.isEmpty() || !email.equalsIgnoreCase(stored)
                || !code.equals(TollState.text(profile, primary ? "pemailUniqueCode" : "semailUniqueCode"))) {
            return TollState.error("2107", "That e-mail address is not the account's.");
        }
        if (!"PENDING".equals(TollState.text(profile, primary ? "primaryEmailStatus" : "secondaryEmailStatus"))) {
            return TollState.error("2108", "That e-mail address is already verified.");
        }
        profile.getAsJsonArray("activationEmailsSent").add(email);
        return TollState.ok();
    }

    /** The secondary user: name, e-mail and status (INITIATED until registered, then ACTIVE or INACTIVE). */
    static JsonObject getSecondaryContactDetails(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        JsonObject user = secondaryUser(state, account);
        if (user == null) {
            return TollState.error("2201", "No secondary user has been added to this account.");
        }
        JsonObject reply = TollState.ok();
        reply.addProperty("secondayContactName", TollState.text(user, "firstName") + " " + TollState.text(user, "lastName"));
        reply.addProperty("secondaryContactEmail", TollState.text(user, "email"));
        reply.addProperty("secondaryContactStatus", TollState.text(user, "status"));
        return reply;
    }

    /**
     * Invites a secondary user (one an account): first and last name and a valid e-mail other than the
     * account's are required; the user is INITIATED until registered through the e-mailed invitation.
     */
    static JsonObject addSecondaryContactDetails(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        String email = TollState.text(body, "email").trim();
        if (secondaryUser(state, account) != null) {
            return TollState.error("2202", "This account already has a secondary user.");
        } else if (TollState.text(body, "firstName").isBlank() || TollState.text(body, "lastName").isBlank()) {
            return TollState.error("2203", "The secondary user's first and last name are required.");
        } else if (!email.matches(EMAIL)
                || email.equalsIgnoreCase(TollState.text(account.getAsJsonObject("accountDetail"), "emailAddress"))) {
            return TollState.error("2204", "Enter a valid e-mail address for the secondary user, other than the account's.");
        }
        JsonObject user = new JsonObject();
        user.addProperty("firstName", TollState.text(body, "firstName").trim());
        user.addProperty("middleName", TollState.text(body, "middleName").trim());
        user.addProperty("lastName", TollState.text(body, "lastName").trim());
        user.addProperty("email", email);
        user.addProperty("status", "INITIATED");
        mine(state, account).add("secondaryUser", user);
        secondaryName(account, user);
        history(state, account, "SECONDARY USER", "ADD", "Secondary user " + email + " invited");
        return TollState.ok();
    }

    /** Allows ("Y": ACTIVE) or stops ("N": INACTIVE) a registered secondary user's access. */
    static JsonObject setSecondaryContactStatus(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        JsonObject user = secondaryUser(state, account);
        String wanted = TollState.text(body, "secondayContectStatus");
        if (user == null) {
            return TollState.error("2201", "No secondary user has been added to this account.");
        } else if ("INITIATED".equals(TollState.text(user, "status"))) {
            return TollState.error("2205", "The secondary user has not registered yet.");
        } else if (!wanted.equals("Y") && !wanted.equals("N")) {
            return TollState.error("2206", "Unknown access setting.");
        }
        user.addProperty("status", wanted.equals("Y") ? "ACTIVE" : "INACTIVE");
        history(state, account, "SECONDARY USER", "ACCESS", "Secondary user access " + (wanted.equals("Y") ? "allowed" : "stopped"));
        return TollState.ok();
    }

    static JsonObject removeSecondaryContactDetails(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        if (secondaryUser(state, account) == null) {
            return TollState.error("2201", "No secondary user has been added to this account.");
        }
        mine(state, account).remove("secondaryUser");
        secondaryName(account, new JsonObject());
        history(state, account, "SECONDARY USER", "REMOVE", "Secondary user removed");
        return TollState.ok();
    }

    /**
     * The account a username logs in to: its own, or, for a registered secondary user whose access is allowed,
     * a copy of the account holder's with the secondary user's password and isSecondary "Y". Null for anyone
     * else (an unknown name, a removed or stopped secondary user).
     */
    static JsonObject loginAccount(TollState state, String username) {
        JsonObject account = state.account(username);
        if (account != null) {
            return account;
        }
        for (Map.Entry<String, JsonElement> entry : state.data.getAsJsonObject("myAccount").getAsJsonObject("accounts").entrySet()) {
            JsonObject user = entry.getValue().getAsJsonObject().getAsJsonObject("secondaryUser");
            if (user != null && TollState.text(user, "username").equalsIgnoreCase(username) && "ACTIVE".equals(TollState.text(user, "status"))) {
                for (JsonElement element : state.data.getAsJsonArray("accounts")) {
                    JsonObject holder = element.getAsJsonObject();
                    if (TollState.text(holder.getAsJsonObject("accountDetail"), "accountNumber").equals(entry.getKey())) {
                        JsonObject login = holder.deepCopy();
                        login.addProperty("password", TollState.text(user, "password"));
                        login.addProperty("isSecondary", "Y");
                        return login;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The account's activity between startDate and endDate (MM/dd/yyyy, at most a year apart), newest first,
     * page startIndex (from 1) of count entries, with the number of entries in the period.
     */
    static JsonObject getAccountHistoryList(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        LocalDate start;
        LocalDate end;
        int page;
        int count;
        try {
            start = LocalDate.parse(TollState.text(body, "startDate"), DAY);
            end = LocalDate.parse(TollState.text(body, "endDate"), DAY);
            page = Integer.parseInt(TollState.text(body, "startIndex"));
            count = Integer.parseInt(TollState.text(body, "count"));
        } catch (RuntimeException e) {
            return TollState.error("2401", "Enter the start and end dates as MM/DD/YYYY.");
        }
        if (end.isBefore(start) || start.plusYears(1).isBefore(end) || page < 1 || count < 1) {
            return TollState.error("2402", "The start date must come before the end date, at most a year apart.");
        }
        List<JsonObject> found = HomeActions.inPeriod(mine(state, account).getAsJsonArray("history"), "transactionDateAndTime", body);
        found.sort((a, b) -> LocalDateTime.parse(TollState.text(b, "transactionDateAndTime"), STAMP)
                .compareTo(LocalDateTime.parse(TollState.text(a, "transactionDateAndTime"), STAMP)));
        JsonArray shown = new JsonArray();
        found.stream().skip((long) (page - 1) * count).limit(count).forEach(shown::add);
        JsonObject list = new JsonObject();
        list.add("accountActivity", shown);
        list.addProperty("count", String.valueOf(found.size()));
        JsonObject reply = TollState.ok();
        reply.add("accountActivityList", list);
        return reply;
    }

    /** Records a change in the account's activity history, as the account holder's, now. */
    static void history(TollState state, JsonObject account, String category, String subCategory, String description) {
        JsonObject entry = new JsonObject();
        entry.addProperty("category", category);
        entry.addProperty("subCategory", subCategory);
        entry.addProperty("transactionDateAndTime", LocalDateTime.now().format(STAMP));
        entry.addProperty("description", description);
        entry.addProperty("userType", "PRIMARY");
        mine(state, account).getAsJsonArray("history").add(entry);
    }

    /** The account's details name its secondary user (what Home greets a secondary user with). */
    private static void secondaryName(JsonObject account, JsonObject user) {
        account.getAsJsonObject("accountDetail").addProperty("secondaryUserFirstName", TollState.text(user, "firstName"));
        account.getAsJsonObject("accountDetail").addProperty("secondaryUserLastName", TollState.text(user, "lastName"));
    }

    private static JsonObject secondaryUser(TollState state, JsonObject account) {
        return mine(state, account).getAsJsonObject("secondaryUser");
    }

    private static JsonObject noSession(TollState state) {
        return TollState.error("1003", state.data.getAsJsonObject("messages").get("noSession").getAsString());
    }

    /**
     * The account's data under "myAccount", by account number: "profile" (secondaryEmail, zipCodePlus, the
     * e-mail statuses and activation codes, the activation links sent), "secondaryUser" and "history"; an
     * account the data file holds none for starts without them.
     */
    static JsonObject mine(TollState state, JsonObject account) {
        JsonObject accounts = state.data.getAsJsonObject("myAccount").getAsJsonObject("accounts");
        String number = TollState.text(account.getAsJsonObject("accountDetail"), "accountNumber");
        if (!accounts.has(number)) {
            accounts.add(number, new JsonObject());
        }
        JsonObject mine = accounts.getAsJsonObject(number);
        if (!mine.has("profile")) {
            mine.add("profile", new JsonObject());
        }
        if (!mine.has("history")) {
            mine.add("history", new JsonArray());
        }
        if (!mine.getAsJsonObject("profile").has("activationEmailsSent")) {
            mine.getAsJsonObject("profile").add("activationEmailsSent", new JsonArray());
        }
        return mine;
    }
}
