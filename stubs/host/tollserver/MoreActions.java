package tollserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static tollserver.TollState.error;
import static tollserver.TollState.ok;
import static tollserver.TollState.text;

/**
 * The More tab's actions (server replacement): statementView and a statement's PDF
 * (downLoadStatementCorrespondenceView), correspondenceView, contactUs, getAccountSRList, downloadSRAttachment, closeAccount,
 * requestFeedback, and the PDF documents that pages link to (GET .../name.pdf). Data under "more": per username
 * in "accounts" (statements, correspondence), the service requests of accounts and guests in "serviceRequests",
 * linked documents in "documents", the survey address in "surveyLink". A file is answered as a reply holding
 * "fileContent" (base64) and "fileType", which TollServer sends as the file itself.
 */
final class MoreActions {

    private static final int PAGE = 10;

    private MoreActions() {
    }

    static JsonObject statementView(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession();
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : own(state, account, "statements")) {
            JsonObject statement = element.getAsJsonObject();
            if (within(text(statement, "statementDate"), text(body, "startDate"), text(body, "endDate"))) {
                JsonObject entry = statement.deepCopy();
                entry.remove("lines");
                list.add(entry);
            }
        }
        JsonObject statementResponse = new JsonObject();
        statementResponse.addProperty("size", list.size());
        statementResponse.add("statementList", list);
        JsonObject reply = ok();
        reply.add("statementResponse", statementResponse);
        return reply;
    }

    /** The letters sent between the dates, newest first, a page (startIndex, from 0) at a time. */
    static JsonObject correspondenceView(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession();
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : own(state, account, "correspondence")) {
            JsonObject letter = element.getAsJsonObject();
            if (within(text(letter, "curDate"), text(body, "startDate"), text(body, "endDate"))) {
                found.add(letter);
            }
        }
        int page = text(body, "startIndex").matches("\\d+") ? Integer.parseInt(text(body, "startIndex")) : 0;
        JsonArray list = new JsonArray();
        for (int i = page * PAGE; i < Math.min(found.size(), (page + 1) * PAGE); i++) {
            list.add(found.get(i));
        }
        JsonObject statementResponse = new JsonObject();
        statementResponse.addProperty("size", found.size());
        statementResponse.add("correspondenceList", list);
        JsonObject reply = ok();
        reply.add("statementResponse", statementResponse);
        return reply;
    }

    /** The PDF of one of the account's statements, made from its data. */
    static JsonObject downloadStatement(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession();
        }
        for (JsonElement element : own(state, account, "statements")) {
            JsonObject statement = element.getAsJsonObject();
            if (text(body, "pdfName").equals(text(statement, "pdfName"))) {
                JsonObject detail = account.getAsJsonObject("accountDetail");
                List<String> lines = new ArrayList<>(List.of(text(detail, "fullName"), "Account " + text(detail, "accountNumber"), ""));
                statement.getAsJsonArray("lines").forEach(line -> lines.add(line.getAsString()));
                return file("application/pdf", pdf("Statement " + text(statement, "statementPeriod"), lines));
            }
        }
        return error("5001", "The statement was not found.");
    }

    /** A document that a page links to (FAQ guides, notices), by the last part of its path. */
    static JsonObject document(TollState state, String path) {
        synchronized (state) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            state.calls.add("document " + name);
            JsonObject documents = more(state).getAsJsonObject("documents");
            if (documents == null || !documents.has(name)) {
                return error("5002", "The document was not found.");
            }
            JsonObject document = documents.getAsJsonObject(name);
            List<String> lines = new ArrayList<>();
            document.getAsJsonArray("lines").forEach(line -> lines.add(line.getAsString()));
            return file("application/pdf", pdf(text(document, "title"), lines));
        }
    }

    /**
     * A new service request, from an account (serviceId) or a guest (names and email): a topic and a message are
     * needed, and each attachment must have been uploaded first.
     */
    static JsonObject contactUs(TollState state, JsonObject body) {
        JsonObject account = null;
        if (!text(body, "serviceId").isEmpty()) {
            account = state.sessionAccount(body);
            if (account == null) {
                return noSession();
            }
        } else if (text(body, "fname").isBlank() || text(body, "lname").isBlank() || !text(body, "emailId").contains("@")) {
            return error("5101", "Enter your first and last name and your email address.");
        }
        if (text(body, "seletedArea").isBlank()) {
            return error("5102", "Choose a topic.");
        }
        if (text(body, "otherDetails").isBlank()) {
            return error("5103", "Enter your message.");
        }
        JsonArray files = new JsonArray();
        JsonArray fileNames = body.has("fileNames") && body.get("fileNames").isJsonArray() ? body.getAsJsonArray("fileNames") : new JsonArray();
        for (JsonElement id : fileNames) {
            JsonObject upload = Uploads.uploads(state).getAsJsonObject(id.getAsString());
            if (upload == null) {
                return error("5104", "An attachment was not received. Please attach it again.");
            }
            JsonObject file = new JsonObject();
            file.addProperty("filename", text(upload, "name"));
            file.addProperty("fileId", id.getAsString());
            files.add(file);
        }
        JsonArray requests = list(more(state), "serviceRequests");
        JsonObject request = new JsonObject();
        request.addProperty("id", String.valueOf(700100 + requests.size()));
        JsonObject lists = state.data.getAsJsonObject("dynamicPageLoad");
        request.addProperty("category", named(lists.getAsJsonArray("mobileIssueCategoryList"), text(body, "seletedArea")));
        request.addProperty("subcategory", named(lists.getAsJsonArray("issueSubcatMappList"), text(body, "seletedArea"), text(body, "selectSubArea")));
        request.addProperty("description", text(body, "otherDetails").trim());
        request.addProperty("created", new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US).format(new Date()));
        request.addProperty("status", "OPEN");
        request.addProperty("response", "");
        request.add("fileList", files);
        request.addProperty("username", account == null ? "" : text(account, "username"));
        request.addProperty("lastName", account == null ? text(body, "lname").trim()
                : text(account.getAsJsonObject("accountDetail"), "lastName"));
        request.addProperty("email", account == null ? text(body, "emailId") : "");
        requests.add(request);
        JsonObject reply = ok();
        reply.addProperty("srNumber", text(request, "id"));
        reply.addProperty("emailStatusCode", "0");
        reply.addProperty("emailMessage", "");
        return reply;
    }

    /**
     * The account's requests between the dates and of the status asked (none: all), or, for a guest, the one
     * request with that number and last name.
     */
    static JsonObject getAccountSRList(TollState state, JsonObject body) {
        JsonObject account = null;
        if (!text(body, "serviceId").isEmpty()) {
            account = state.sessionAccount(body);
            if (account == null) {
                return noSession();
            }
        } else if (text(body, "caseNumber").isBlank()) {
            return error("5201", "Enter the service request number.");
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : list(more(state), "serviceRequests")) {
            JsonObject request = element.getAsJsonObject();
            boolean match = account != null
                    ? text(request, "username").equals(text(account, "username"))
                            && within(text(request, "created"), text(body, "startDate"), text(body, "endDate"))
                            && (text(body, "status").isEmpty() || text(body, "status").equalsIgnoreCase(text(request, "status")))
                    : text(request, "id").equals(text(body, "caseNumber").trim())
                            && text(request, "lastName").equalsIgnoreCase(text(body, "lastName").trim());
            if (match) {
                JsonObject entry = request.deepCopy();
                entry.remove("username");
                entry.remove("lastName");
                entry.remove("email");
                found.add(entry);
            }
        }
        if (account == null && found.isEmpty()) {
            return error("5202", "No service request has that number and last name.");
        }
        JsonObject serviceRequestList = new JsonObject();
        serviceRequestList.addProperty("count", String.valueOf(found.size()));
        serviceRequestList.add("serviceRequest", found);
        JsonObject reply = ok();
        reply.add("serviceRequestList", serviceRequestList);
        return reply;
    }

    /** An attachment of one of the account's requests (a guest's, without a session). */
    static JsonObject downloadSRAttachment(TollState state, JsonObject body) {
        JsonObject account = text(body, "serviceId").isEmpty() ? null : state.sessionAccount(body);
        if (account == null && !text(body, "serviceId").isEmpty()) {
            return noSession();
        }
        String owner = account == null ? "" : text(account, "username");
        for (JsonElement element : list(more(state), "serviceRequests")) {
            JsonObject request = element.getAsJsonObject();
            for (JsonElement file : request.getAsJsonArray("fileList")) {
                if (text(file.getAsJsonObject(), "fileId").equals(text(body, "fileId")) && text(request, "username").equals(owner)) {
                    JsonObject upload = Uploads.uploads(state).getAsJsonObject(text(body, "fileId"));
                    return file(text(upload, "type"), Base64.getDecoder().decode(text(upload, "content")));
                }
            }
        }
        return error("5301", "The attachment was not found.");
    }

    /** Closes the account (a reason is needed, "Other" with its details); it can't log in any more. */
    static JsonObject closeAccount(TollState state, JsonObject body) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return noSession();
        }
        if (text(body, "closeReason").isBlank() || text(body, "closeReason").equalsIgnoreCase("Other") && text(body, "otherDetails").isBlank()) {
            return error("5401", "Tell us why you are closing the account.");
        }
        JsonObject detail = account.getAsJsonObject("accountDetail");
        if (!text(detail, "openViolCount").matches("0?")) {
            return error("5402", "Pay or resolve the open violations before closing the account.");
        }
        String srNumber = String.valueOf(700100 + list(more(state), "serviceRequests").size());
        JsonObject request = new JsonObject();
        request.addProperty("id", srNumber);
        request.addProperty("category", "Account");
        request.addProperty("subcategory", "Close my account");
        request.addProperty("description", (text(body, "closeReason") + " " + text(body, "otherDetails")).trim());
        request.addProperty("created", new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US).format(new Date()));
        request.addProperty("status", "CLOSED");
        request.addProperty("response", "The account was closed.");
        request.add("fileList", new JsonArray());
        request.addProperty("username", text(account, "username"));
        list(more(state), "serviceRequests").add(request);
        detail.addProperty("accountClosingDate", text(request, "created").substring(0, 10));
        JsonObject reply = ok();
        reply.addProperty("srNumber", srNumber);
        return reply;
    }

    /** True when the account was closed (closeAccount); loginUser refuses it. */
    static boolean closed(JsonObject account) {
        return !text(account.getAsJsonObject("accountDetail"), "accountClosingDate").isEmpty();
    }

    /** The survey's address for the customer (with a session) or the guest. */
    static JsonObject requestFeedback(TollState state, JsonObject body) {
        JsonObject account = body.has("serviceId") ? state.sessionAccount(body) : null;
        if (body.has("serviceId") && account == null) {
            return noSession();
        }
        String survey = text(body, "surveyType").isEmpty() ? "general" : text(body, "surveyType");
        JsonObject reply = ok();
        reply.addProperty("surveyLink", text(more(state), "surveyLink") + "?survey=" + survey
                + "&lang=" + (text(body, "language").isEmpty() ? "ENU" : text(body, "language"))
                + (account == null ? "" : "&account=" + text(account.getAsJsonObject("accountDetail"), "accountNumber")));
        return reply;
    }

    /** A one-page PDF: a title, then the lines. */
    static byte[] pdf(String title, List<String> lines) {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD), 16);
                content.newLineAtOffset(56, 730);
                content.showText(title);
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 11);
                for (String line : lines) {
                    content.newLineAtOffset(0, -18);
                    content.showText(line);
                }
                content.endText();
            }
            document.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject file(String type, byte[] content) {
        JsonObject reply = new JsonObject();
        reply.addProperty("fileType", type);
        reply.addProperty("fileContent", Base64.getEncoder().encodeToString(content));
        return reply;
    }

    /** Whether a MM/dd/yyyy date lies between the two given (an empty bound is open). */
    private static boolean within(String date, String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        try {
            Date day = format.parse(date);
            return (start.isBlank() || !day.before(format.parse(start))) && (end.isBlank() || !day.after(format.parse(end)));
        } catch (ParseException e) {
            return false;
        }
    }

    /** The name a drop-down list ("CODE~Name", "CODE~SUBCODE~Name") gives the codes; the last code when none does. */
    private static String named(JsonArray list, String... codes) {
        String key = String.join("~", codes) + "~";
        for (JsonElement entry : list) {
            if (entry.getAsString().startsWith(key)) {
                return entry.getAsString().substring(key.length());
            }
        }
        return codes[codes.length - 1];
    }

    private static JsonObject more(TollState state) {
        return SettingsActions.child(state.data, "more");
    }

    private static JsonArray own(TollState state, JsonObject account, String kind) {
        JsonObject accounts = more(state).getAsJsonObject("accounts");
        JsonObject own = accounts == null ? null : accounts.getAsJsonObject(text(account, "username"));
        return own == null || !own.has(kind) ? new JsonArray() : own.getAsJsonArray(kind);
    }

    private static JsonArray list(JsonObject parent, String name) {
        if (!parent.has(name)) {
            parent.add(name, new JsonArray());
        }
        return parent.getAsJsonArray(name);
    }

    private static JsonObject noSession() {
        return error("1003", "Your session has ended. Please log in again.");
    }
}
