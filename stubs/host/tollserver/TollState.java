package tollserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The server replacement's in-memory state and its actions. Each action reads the request fields the app's
 * entity models send and answers with the fields they read; a failure carries a non-zero statusCode, a message
 * and an errorList, as the app's error handling expects.
 */
public final class TollState {

    /** The data the state was loaded from; tests may change it to set up a case. */
    public final JsonObject data;
    /** Every action received, in order. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** accessId (from loginUser) -> username; used once by authorizeUser. */
    private final Map<String, String> accessIds = new HashMap<>();
    /** serviceId (from authorizeUser) -> username, while the session lasts. */
    public final Map<String, String> sessions = new HashMap<>();
    /** device token -> last push operation (REGISTER, DEREGISTER, LANGUAGE, USERUPD ...). */
    public final Map<String, String> devices = new HashMap<>();

    TollState(JsonObject data) {
        this.data = data;
    }

    static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", "0");
        reply.addProperty("message", "");
        return reply;
    }

    static JsonObject error(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", code);
        reply.addProperty("message", message);
        JsonObject entry = new JsonObject();
        entry.addProperty("errorMessage", message);
        JsonObject list = new JsonObject();
        list.add("0", entry);
        reply.add("errorList", list);
        return reply;
    }

    synchronized JsonObject sysStatus() {
        calls.add("sysStatus");
        JsonObject reply = ok();
        copy(data.getAsJsonObject("systemStatus"), reply);
        return reply;
    }

    synchronized JsonObject dispatch(JsonObject body) {
        String action = text(body, "action");
        calls.add(action);
        switch (action) {
            case "loadDynamicCache": return loadDynamicCache(body);
            case "loadStaticCache": return loadStaticCache(body);
            case "loadApp": return with(ok(), data.getAsJsonObject("loadApp"));
            case "pushService": return pushService(body);
            case "loginUser": return loginUser(body);
            case "authorizeUser": return authorizeUser(body);
            case "getAccountDetails": return accountDetails(body);
            case "homeMessage": return homeMessage(body);
            case "getAlertMessages": return alertMessages(body);
            case "logoffUser": return logoffUser(body);
            // live chat
            case "extendSession": return ChatActions.extendSession(this, body);
            // guest payments and the payment sub-flows
            case "validateACH": return PaymentActions.validateACH(this, body);
            case "paymentVerificationCreditCard": return PaymentActions.paymentVerificationCreditCard(this, body);
            // Home, transactions, notifications
            case "getTransactionList": return HomeActions.transactionList(this, body);
            case "readAlert": return HomeActions.readAlert(this, body);
            case "dismissAlert": return HomeActions.dismissAlert(this, body);
            case "getClosedViolationDetails": return HomeActions.closedViolations(this, body);
            case "getAccountRelatedViolationDetails": return HomeActions.accountViolations(this, body);
            case "accountPayUsingPptlBalance": return HomeActions.accountPayFromBalance(this, body);
            case "AccountViolationPayment": return HomeActions.accountViolationPayment(this, body);
            case "managePaymentMethodsVrp": return HomeActions.planPaymentMethod(this, body);
            case "generateTokenFromGPayData": return PaymentActions.tokenize(this, body);
            case "getPaypalClientToken": return PaymentActions.paypalClientToken(this, body);
            case "uploadCheck": return PaymentActions.uploadCheck(this, body);
            case "checkPaymentValidation": return PaymentActions.checkPaymentValidation(this, body);
            case "violationInvoiceInquiry": return PlanPaymentActions.inquiry(this, body);
            case "getInvoiceDetails": return BillActions.invoiceDetails(this, body);
            case "getTollBillDetails": return BillActions.tollBillDetails(this, body);
            case "InvoicePayment": return BillActions.invoicePayment(this, body);
            case "logoffViolationInvoiceUser": return BillActions.logoff(this, body);
            case "getViolationDetails": return PlanPaymentActions.violationDetails(this, body);
            case "ViolationPayment": return BillActions.violationPayment(this, body);
            case "openViolationImage": return BillActions.violationImages(this, body);
            case "payUsingPptlBalance": return BillActions.payUsingPptlBalance(this, body);
            // My Account: profile, secondary user, payment methods, activity
            case "AddressValidation": return ProfileActions.addressValidation(this, body);
            case "updateAccountProfile": return ProfileActions.updateAccountProfile(this, body);
            case "reSendActEmail": return ProfileActions.reSendActEmail(this, body);
            case "getSecondaryContactDetails": return ProfileActions.getSecondaryContactDetails(this, body);
            case "addSecondaryContactDetails": return ProfileActions.addSecondaryContactDetails(this, body);
            case "setSecondaryContactStatus": return ProfileActions.setSecondaryContactStatus(this, body);
            case "removeSecondaryContactDetails": return ProfileActions.removeSecondaryContactDetails(this, body);
            case "getAccountHistoryList": return ProfileActions.getAccountHistoryList(this, body);
            case "managePaymentMethods": return PaymentMethodActions.managePaymentMethods(this, body);
            case "addCreditCard": return PaymentMethodActions.saveCreditCard(this, body);
            case "addBankAccount": return PaymentMethodActions.saveCreditCard(this, body);
            case "editCreditCard": return PaymentMethodActions.saveCreditCard(this, body);
            case "editBankAccount": return PaymentMethodActions.saveCreditCard(this, body);
            case "deleteCreditCard": return PaymentMethodActions.deleteCreditCard(this, body);
            // vehicles, tags, plans
            case "getVehicleList": return VehicleActions.getVehicleList(this, body);
            case "modelFromMake": return VehicleActions.modelFromMake(this, body);
            case "plateTypeByState": return VehicleActions.plateTypeByState(this, body);
            case "addVehicleList": return VehicleActions.addVehicleList(this, body);
            case "editVehicleList": return VehicleActions.editVehicleList(this, body);
            case "deleteVehicleList": return VehicleActions.deleteVehicleList(this, body);
            case "getTransponderList": return TagActions.getTransponderList(this, body);
            case "getOutStandingTransponderList": return TagActions.getOutStandingTransponderList(this, body);
            case "orderTollTag": return TagActions.orderTollTag(this, body);
            case "orderTollTagVerification": return TagActions.orderTollTagVerification(this, body);
            case "updateTollTag": return TagActions.updateTollTag(this, body);
            case "tollTagSupplier": return TagActions.tollTagSupplier(this, body);
            case "getPlanList": return PlanActions.getPlanList(this, body);
            case "getPlanNames": return PlanActions.getPlanNames(this, body);
            case "getPlanTransponderList": return PlanActions.getPlanTransponderList(this, body);
            case "addPlan": return PlanActions.addPlan(this, body);
            case "deletePlan": return PlanActions.deletePlan(this, body);
            case "planSuspensionList": return PlanActions.planSuspensionList(this, body);
            case "suspendPlan": return PlanActions.suspendPlan(this, body);
            case "cancelPlanSuspension": return PlanActions.cancelPlanSuspension(this, body);
            // More and Settings
            case "getAccountSettings": return SettingsActions.getAccountSettings(this, body);
            case "updateAccountSettings": return SettingsActions.updateAccountSettings(this, body);
            case "updateChallengeQuestions": return SettingsActions.updateChallengeQuestions(this, body);
            case "updateAccountPassword": return SettingsActions.updateAccountPassword(this, body);
            case "updateAccountPin": return SettingsActions.updateAccountPin(this, body);
            case "statementView": return MoreActions.statementView(this, body);
            case "correspondenceView": return MoreActions.correspondenceView(this, body);
            case "downLoadStatementCorrespondenceView": return MoreActions.downloadStatement(this, body);
            case "contactUs": return MoreActions.contactUs(this, body);
            case "getAccountSRList": return MoreActions.getAccountSRList(this, body);
            case "downloadSRAttachment": return MoreActions.downloadSRAttachment(this, body);
            case "closeAccount": return MoreActions.closeAccount(this, body);
            case "requestFeedback": return MoreActions.requestFeedback(this, body);
            // login-screen jobs
            case "getUserEmailData": return LoginActions.getUserEmailData(this, body);
            case "forgotUsername": return LoginActions.forgotUsername(this, body);
            case "forgotPassword": return LoginActions.forgotPassword(this, body);
            case "registerAccount": return LoginActions.registerAccount(this, body);
            case "registerAppKey": return LoginActions.registerAppKey(this, body);
            case "firstTimeUser": return LoginActions.firstTimeUser(this, body);
            case "nixieUser": return LoginActions.nixieUser(this, body);
            // disputes
            case "ViolationDisputeA1": return DisputeActions.disputeA(this, body);
            case "ViolationDisputeA2": return DisputeActions.disputeA(this, body);
            case "acctViolationDisputeA1": return DisputeActions.disputeA(this, body);
            case "acctViolationDisputeA2": return DisputeActions.disputeA(this, body);
            case "InvoiceDisputeA1": return DisputeActions.disputeA(this, body);
            case "InvoiceDisputeA2": return DisputeActions.disputeA(this, body);
            case "ViolationDisputeB": return DisputeActions.disputeB(this, body);
            case "acctViolationDisputeB": return DisputeActions.disputeB(this, body);
            case "InvoiceDisputeB": return DisputeActions.disputeB(this, body);
            case "DisputeUsingPptlBalance": return DisputeActions.disputeUsingBalance(this, body);
            case "acctDisputeUsingPptlBalance": return DisputeActions.disputeUsingBalance(this, body);
            case "ViolationDisputeCAway": return DisputeActions.disputeAway(this, body);
            case "acctViolationDisputeCAway": return DisputeActions.disputeAway(this, body);
            case "InvoiceDisputeCAway": return DisputeActions.disputeAway(this, body);
            // sign-up
            case "FTAccountHolderFirstPage": return SignUpActions.firstPage(this, body);
            case "FTAccountHolderSecondPage": return SignUpActions.secondPage(this, body);
            case "FTAccountSignupEmailVerify": return SignUpActions.emailVerify(this, body);
            case "FTAccountHolderThirdPage": return SignUpActions.thirdPage(this, body);
            case "FTVehicleSignup": return SignUpActions.vehicles(this, body);
            case "getPlanNamesSignup": return SignUpActions.planNames(this, body);
            case "FTPlansSignup": return SignUpActions.plansOrPayment(this, body);
            case "FTPlansPaymentSignup": return SignUpActions.plansOrPayment(this, body);
            case "FTAccountSignupConfirmation": return SignUpActions.confirm(this, body);
            case "RetrievalWithRefrenceNumber": return SignUpActions.retrieve(this, body);
            // resolution plans
            case "resolutionPlanSetup": return PlanPaymentActions.resolutionPlanSetup(this, body);
            case "accountResolutionPlanSetup": return PlanPaymentActions.accountResolutionPlanSetup(this, body);
            case "ViolationPaymentPlan": return PlanPaymentActions.payPlan(this, body);
            case "AccountViolationPaymentPlan": return PlanPaymentActions.payPlan(this, body);
            // toll-bill disputes
            case "InvoiceDisputeCHome": return DisputeActions.disputeHome(this, body);
            case "ViolationDisputeCHome": return DisputeActions.disputeHome(this, body);
            default: return error("9000", "Unknown action: " + action);
        }
    }

    private JsonObject loadDynamicCache(JsonObject body) {
        JsonObject reply = ok();
        reply.add("dynamicPageLoad", data.getAsJsonObject("dynamicPageLoad"));
        return reply;
    }

    /** Static pages (plans, privacy policy, terms ...) by urlId, in the requested language where one is given. */
    private JsonObject loadStaticCache(JsonObject body) {
        String id = text(body, "urlId");
        JsonObject pages = data.getAsJsonObject("staticPages");
        if (!pages.has(id)) {
            return error("2001", "No page " + id);
        }
        JsonElement page = pages.get(id);
        if (page.isJsonObject() && page.getAsJsonObject().has(text(body, "language"))) {
            page = page.getAsJsonObject().get(text(body, "language"));
        }
        JsonObject staticPageLoad = new JsonObject();
        staticPageLoad.addProperty("id", id);
        staticPageLoad.addProperty("data", page.isJsonPrimitive() ? page.getAsString() : page.toString());
        JsonObject reply = ok();
        reply.add("staticPageLoad", staticPageLoad);
        return reply;
    }

    private JsonObject pushService(JsonObject body) {
        String token = text(body, "deviceToken");
        devices.put(token, text(body, "operationType"));
        return ok();
    }

    /** The app sends the username in the loginType field; a touch-id login signs it with the device's key. */
    private JsonObject loginUser(JsonObject body) {
        boolean touchId = body.has("signatureKey");
        String username = touchId ? LoginActions.touchIdUser(this, body) : text(body, "loginType");
        JsonObject account = username == null || username.isEmpty() ? null : ProfileActions.loginAccount(this, username);
        if (account == null || !touchId && !text(account, "password").equals(text(body, "password"))) {
            return error("1001", data.getAsJsonObject("messages").get("badLogin").getAsString());
        }
        if (MoreActions.closed(account)) {
            return error("1002", "This account is closed.");
        }
        String accessId = UUID.randomUUID().toString();
        accessIds.put(accessId, text(account, "username"));
        JsonObject loginUser = new JsonObject();
        loginUser.addProperty("accessId", accessId);
        loginUser.addProperty("accountType", text(account, "accountType"));
        loginUser.addProperty("isSecondary", "N");
        loginUser.addProperty("suggestedAmount", "");
        LoginActions.loginFlags(this, account, loginUser);
        JsonObject reply = ok();
        reply.add("loginUser", loginUser);
        reply.addProperty("permission", text(account, "permission"));
        reply.addProperty("isSecondary", text(account, "isSecondary").equals("Y") ? "Y" : "N");
        return reply;
    }

    private JsonObject authorizeUser(JsonObject body) {
        String username = accessIds.remove(text(body, "accessId"));
        if (username == null) {
            return error("1004", data.getAsJsonObject("messages").get("noSession").getAsString());
        }
        String serviceId = UUID.randomUUID().toString();
        sessions.put(serviceId, username);
        JsonObject authorizeUser = new JsonObject();
        authorizeUser.addProperty("serviceId", serviceId);
        JsonObject reply = ok();
        reply.add("authorizeUser", authorizeUser);
        reply.addProperty("paymentSessionId", UUID.randomUUID().toString());
        return reply;
    }

    private JsonObject accountDetails(JsonObject body) {
        JsonObject account = sessionAccount(body);
        if (account == null) {
            return noSession();
        }
        JsonObject reply = ok();
        reply.add("accountDetail", account.getAsJsonObject("accountDetail"));
        return reply;
    }

    private JsonObject homeMessage(JsonObject body) {
        JsonObject messages = data.getAsJsonObject("homeMessage");
        String language = text(body, "language");
        JsonObject reply = ok();
        reply.add("homeMessage", messages.has(language) ? messages.get(language) : messages.get("ENU"));
        return reply;
    }

    private JsonObject alertMessages(JsonObject body) {
        JsonObject account = sessionAccount(body);
        if (account == null) {
            return noSession();
        }
        JsonObject reply = ok();
        reply.add("messagesList", account.has("alerts") ? account.getAsJsonArray("alerts") : new JsonArray());
        return reply;
    }

    private JsonObject logoffUser(JsonObject body) {
        if (sessions.remove(text(body, "serviceId")) == null) {
            return noSession();
        }
        return ok();
    }

    private JsonObject noSession() {
        return error("1003", data.getAsJsonObject("messages").get("noSession").getAsString());
    }

    /** The account of the session the request's serviceId names, or null when there is none. */
    public JsonObject sessionAccount(JsonObject body) {
        String username = sessions.get(text(body, "serviceId"));
        return username == null ? null : account(username);
    }

    /** The account with this username, or null. */
    public JsonObject account(String username) {
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (text(account, "username").equals(username)) {
                return account;
            }
        }
        return null;
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject with(JsonObject reply, JsonObject fields) {
        copy(fields, reply);
        return reply;
    }

    private static void copy(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            to.add(entry.getKey(), entry.getValue());
        }
    }
}
