package tollserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The server replacement's actions of the signed-in Home, Transactions and Notifications tabs: the account's
 * transactions by period and kind, its alerts (read, dismissed), its closed violations. The account's transactions,
 * open violations and resolution plans stand in its accountDetail (getAccountDetails answers them to Home); the
 * closed violations under the data key "home", by username.
 */
final class HomeActions {

    private static final String DATE = "MM/dd/yyyy";

    private HomeActions() {
    }

    /**
     * A page (startIndex from 1, count rows) of the account's transactions, newest first, within startDate..endDate
     * (by posting date when searchDate names it, else by transaction date; no bound where a date is empty), of the
     * transactionType (TOLL, PAYMENT; ALL or empty for every kind), agency, plate and tag asked for.
     */
    static JsonObject transactionList(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        String dateField = TollState.text(body, "searchDate").toLowerCase().contains("post") ? "postingDate" : "transactionDate";
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : account.getAsJsonObject("accountDetail").getAsJsonArray("tollTxList")) {
            JsonObject tx = element.getAsJsonObject();
            if (within(TollState.text(tx, dateField), TollState.text(body, "startDate"), TollState.text(body, "endDate"))
                    && any(body, "transactionType", TollState.text(tx, "activity"))
                    && any(body, "agencyName", TollState.text(tx, "agencyShortName"))
                    && any(body, "plateNumber", TollState.text(tx, "tagorplate"))
                    && any(body, "transponderNumber", TollState.text(tx, "transponder"))) {
                found.add(tx);
            }
        }
        found.sort(Comparator.comparing((JsonObject tx) -> date(TollState.text(tx, "transactionDate"))).reversed());
        JsonObject transactionList = new JsonObject();
        transactionList.addProperty("count", String.valueOf(found.size()));
        transactionList.add("transaction", page(found, body));
        JsonObject reply = TollState.ok();
        reply.add("transactionList", transactionList);
        return reply;
    }

    /** Marks the alert with this cscLookupKey read; the account's unread count drops by one. */
    static JsonObject readAlert(TollState state, JsonObject body) {
        return changeAlert(state, body, "isViewed", "viewedTs");
    }

    /** Dismisses the alert with this cscLookupKey: it stays with the account, marked deleted. */
    static JsonObject dismissAlert(TollState state, JsonObject body) {
        return changeAlert(state, body, "isDeleted", "deletedTs");
    }

    private static JsonObject changeAlert(TollState state, JsonObject body, String flag, String time) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        for (JsonElement element : account.getAsJsonArray("alerts")) {
            JsonObject alert = element.getAsJsonObject();
            if (TollState.text(alert, "cscLookUpKey").equals(TollState.text(body, "cscLookupKey"))) {
                JsonObject detail = account.getAsJsonObject("accountDetail");
                if (flag.equals("isViewed") && TollState.text(alert, flag).equalsIgnoreCase("N")) {
                    detail.addProperty("messageCount", detail.get("messageCount").getAsInt() - 1);
                }
                alert.addProperty(flag, "Y");
                alert.addProperty(time, new SimpleDateFormat(DATE + " HH:mm:ss").format(new Date()));
                return TollState.ok();
            }
        }
        return TollState.error("3001", "No such alert.");
    }

    private static JsonObject noSession(TollState state) {
        return TollState.error("1003", state.data.getAsJsonObject("messages").get("noSession").getAsString());
    }

    /** A page of the account's closed violations whose date lies within startDate..endDate (unbounded where empty). */
    static JsonObject closedViolations(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession(state);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : closed(state, account)) {
            JsonObject violation = element.getAsJsonObject();
            String day = TollState.text(violation, "dateAndTime").split(" ")[0];
            if (within(day, TollState.text(body, "startDate"), TollState.text(body, "endDate"))) {
                found.add(violation);
            }
        }
        JsonObject closedViolResponse = new JsonObject();
        closedViolResponse.addProperty("closedViolationListSize", found.size());
        closedViolResponse.add("closedViolationList", page(found, body));
        JsonObject reply = TollState.ok();
        reply.add("closedViolResponse", closedViolResponse);
        return reply;
    }

    /** The account's closed violations (data key "home"), made when first asked for. */
    static JsonArray closed(TollState state, JsonObject account) {
        JsonObject accounts = state.data.getAsJsonObject("home").getAsJsonObject("accounts");
        String username = TollState.text(account, "username");
        if (!accounts.has(username)) {
            accounts.add(username, new JsonObject());
        }
        JsonObject mine = accounts.getAsJsonObject(username);
        if (!mine.has("closedViolations")) {
            mine.add("closedViolations", new JsonArray());
        }
        return mine.getAsJsonArray("closedViolations");
    }

    /** The rows startIndex (from 1) .. startIndex + count - 1 of the list. */
    private static JsonArray page(List<JsonObject> rows, JsonObject body) {
        int start = Math.max(1, number(TollState.text(body, "startIndex"), 1));
        int count = number(TollState.text(body, "count"), rows.size());
        JsonArray page = new JsonArray();
        for (int i = start - 1; i < rows.size() && i < start - 1 + count; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    /** True when the filter field is empty or ALL, or equals the value (case aside). */
    private static boolean any(JsonObject body, String field, String value) {
        String wanted = TollState.text(body, field).trim();
        return wanted.isEmpty() || wanted.equalsIgnoreCase("ALL") || wanted.equalsIgnoreCase(value);
    }

    private static boolean within(String day, String from, String to) {
        Date date = date(day);
        return (from.isEmpty() || !date.before(date(from))) && (to.isEmpty() || !date.after(date(to)));
    }

    private static Date date(String text) {
        try {
            return new SimpleDateFormat(DATE).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date (" + DATE + "): " + text);
        }
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
