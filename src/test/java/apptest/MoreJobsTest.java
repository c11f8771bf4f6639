/*
 * Robolectric tests of the More tab and Settings, logged in and as a guest, against the server
 * replacement. Shared helpers reach the More tab or Settings, read the account's stored settings
 * and the recorded call list, click the nearest clickable view around a text, find the shown
 * WebView, and locate and extract the text of a PDF the app handed to a viewer. Tests walk a flow,
 * then check the screen, the server's JSON and the intents the app sent outside through
 * app.outside. A @Before step clears the static AppConfig.serviceId before every test.
 */
package apptest;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The More tab and Settings (I3-I14), logged in and as a guest, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    /** Each test starts the app as a new process does: without the session id an earlier test left. */
    @Before
    public void freshProcess() {
        // serviceId is a static field, so it outlives the activities of an earlier test unless
        // reset here.
        AppConfig.serviceId = null;
    }

    /** Logs dwhitfield in and opens the More tab. */
    static AppDriver more() {
        AppDriver app = LoginTest.loginScreen();
        LoginTest.logIn(app, "dwhitfield", "Tolls#2026");
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana"));
        ((TabLayout) app.view(R.id.tabLayout)).getTabAt(4).select();
        // Tab index 4 is the one whose content shows Log Out; waiting for no dialog lets loading
        // end before tests click.
        app.await("the More tab", () -> app.shows("Log Out") && app.dialog() == null);
        return app;
    }

    static AppDriver settings() {
        AppDriver app = more();
        app.click(R.id.tv_settings);
        // The getAccountSettings call shows the settings were loaded; several tests later count
        // how often it appears.
        app.await("the settings", () -> AppDriver.server().state.calls.contains("getAccountSettings") && app.dialog() == null);
        return app;
    }

    static JsonObject ownSettings() {
        // Read afresh on each call from more.accounts, keyed by username, so assertions see what
        // the server stored after a save.
        return AppDriver.server().state.data.getAsJsonObject("more").getAsJsonObject("accounts")
                .getAsJsonObject("dwhitfield").getAsJsonObject("settings");
    }

    static List<String> calls() {
        // The server's list of call names in the order they were recorded; tests use contains,
        // indexOf, lastIndexOf and frequency on it.
        return AppDriver.server().state.calls;
    }

    /** Clicks the row (the nearest clickable view around the text) that shows this text. */
    static void clickRow(AppDriver app, String text) {
        // Searches the whole window for a TextView whose trimmed text equals the given text
        // exactly, so callers pass the full shown text, parentheses included.
        View view = AppDriver.find(app.activity().getWindow().getDecorView(),
                candidate -> candidate instanceof TextView && ((TextView) candidate).getText().toString().trim().equals(text));
        assertTrue("Nothing shows \"" + text + "\" on:\n" + app.screen(), view != null);
        // Climbs parents until one has a click listener; if none has, the click goes to the last
        // View ancestor reached.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // settle lets the click's work run before the caller continues.
        app.settle();
    }

    /** The web page the screen shows. */
    static WebView page(AppDriver app) {
        // Returns null while no WebView is shown yet, which is why callers test page(app) != null
        // inside await.
        return (WebView) AppDriver.find(app.activity().getWindow().getDecorView(), view -> view instanceof WebView);
    }

    /** The file the app last saved and handed to a viewer (its name is in the chooser's intent). */
    static File openedFile(AppDriver app) {
        // app.outside collects the intents the app sent outside itself; the most recent one is
        // taken as the chooser.
        assertFalse("no viewer was started", app.outside.isEmpty());
        Intent chooser = app.outside.get(app.outside.size() - 1);
        // The chooser wraps the viewing intent in EXTRA_INTENT.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        // The file is looked up in the app's files directory by the URI's last path segment, so
        // the app must save it there under that same name.
        File file = new File(app.activity().getFilesDir(), view.getData().getLastPathSegment());
        assertTrue(file + " was not saved", file.isFile());
        return file;
    }

    static String pdfText(File file) throws IOException {
        // Loads the file with PDFBox and returns the text of all pages, for contains checks.
        return new PDFTextStripper().getText(Loader.loadPDF(file));
    }

    // I7: password, PIN, security questions

    private static void changePassword(AppDriver app, String old, String password) {
        // The same new password goes into both fields, so only the old password decides the
        // outcome.
        app.click(R.id.tv_change_password);
        app.type(R.id.et_old_password, old);
        app.type(R.id.et_new_password, password);
        app.type(R.id.et_confirm_newpassword, password);
        app.click(R.id.btn_save);
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginTakes() {
        AppDriver app = settings();
        changePassword(app, "Tolls#2026", "Harbor#2027Xy");
        // The confirmation's OK ends the session and returns to login.
        app.await("the confirmation", () -> app.shows("Password Reset"));
        app.clickText("OK");
        app.await("the login screen", () -> app.activity() instanceof LoginActivity);
        // The old password must now be refused and the new one accepted.
        LoginTest.logIn(app, "dwhitfield", "Tolls#2026");
        app.await("the error", () -> app.shows("The username or password you entered is incorrect."));
        app.clickText("OK");
        LoginTest.logIn(app, "dwhitfield", "Harbor#2027Xy");
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana"));
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheOldOneStays() {
        AppDriver app = settings();
        changePassword(app, "Wrong#2026Xy", "Harbor#2027Xy");
        app.await("the error", () -> app.shows("The current password you entered is incorrect."));
        // The server's stored password stays the original after the refusal.
        assertEquals("Tolls#2026", AppDriver.server().state.account("dwhitfield").get("password").getAsString());
    }

    @Test
    public void pinIsSaved() {
        AppDriver app = settings();
        app.click(R.id.tv_four_digit_pin);
        app.type(R.id.et_four_digit_pin, "4826");
        app.type(R.id.et_confirm_four_digit_pin, "4826");
        app.click(R.id.btn_save);
        app.await("the confirmation", () -> app.shows("Your PIN was changed."));
        // The PIN is stored as securityPin in the account's settings.
        assertEquals("4826", ownSettings().get("securityPin").getAsString());
    }

    @Test
    public void securityAnswersAreSavedWithTheirQuestions() {
        AppDriver app = settings();
        app.click(R.id.tv_security_questions);
        // Waits until the stored answers and the third question have loaded before one answer is
        // edited.
        app.await("the saved answers", () -> app.shows(": Civic]") && app.shows("What was your first car?"));
        app.type(R.id.et_sec_answer_three, "Corolla");
        app.click(R.id.btn_save);
        // No confirmation text is checked here, so the wait is on the server value itself.
        app.await("the answers saved", () -> ownSettings().get("challengeAnswerThree").getAsString().equals("Corolla"));
        // The third question keeps its code CAR and the first answer is untouched: only the edited
        // answer changes.
        assertEquals("CAR", ownSettings().get("challengeQuestionThree").getAsString());
        assertEquals("Biscuit", ownSettings().get("challengeAnswer").getAsString());
    }

    @Test
    public void theSameQuestionTwiceIsRefused() {
        AppDriver app = settings();
        app.click(R.id.tv_security_questions);
        app.await("the saved answers", () -> app.shows(": Civic]"));
        // Slot three is given question one's question, which must be refused.
        app.pick(R.id.spinner_sec_question_three, "What was the name of your first pet?");
        app.type(R.id.et_sec_answer_three, "Rex");
        app.click(R.id.btn_save);
        app.await("the refusal", () -> app.shows("Choose different questions."));
        assertEquals("CAR", ownSettings().get("challengeQuestionThree").getAsString());
    }

    // I8, I9: communication preferences, parking program

    @Test
    public void communicationChoicesShowOnTheNextVisit() {
        AppDriver app = settings();
        // The parking program's screen loads the settings again; the preferences still reopen as saved.
        int loads = Collections.frequency(calls(), "getAccountSettings");
        // loads holds the count before the visit, so the wait can tell the parking program's own
        // load apart from Settings' load.
        app.click(R.id.tv_ezpass_plus);
        app.await("the parking program", () -> Collections.frequency(calls(), "getAccountSettings") > loads && app.dialog() == null);
        app.back();
        app.click(R.id.tv_communication_preferenes);
        app.await("the preferences", () -> app.shows("Save") && app.dialog() == null);
        // The survey switch starts on from the seeded settings.
        assertTrue(((CompoundButton) app.view(R.id.switch_survey)).isChecked());
        // Survey is turned off and push turned on before saving.
        app.click(R.id.switch_survey);
        app.click(R.id.switch_push_notifications);
        app.click(R.id.btn_save);
        app.await("the confirmation", () -> app.shows("Your preferences were updated."));
        // Stored values use the strings on and off rather than booleans.
        assertEquals("off", ownSettings().get("surveyOptin").getAsString());
        assertEquals("on", ownSettings().get("marketOption").getAsString());
        app.clickText("OK");
        app.await("the settings", () -> app.shows("Security Questions") && app.dialog() == null);
        app.click(R.id.tv_communication_preferenes);
        app.await("the preferences", () -> app.shows("Save") && app.dialog() == null);
        // Reopening the preferences must show each switch as it was saved.
        assertFalse(((CompoundButton) app.view(R.id.switch_survey)).isChecked());
        assertTrue(((CompoundButton) app.view(R.id.switch_email)).isChecked());
        assertTrue(((CompoundButton) app.view(R.id.switch_push_notifications)).isChecked());
    }

    @Test
    public void turningPushOnRegistersTheDevice() {
        AppDriver app = settings();
        app.click(R.id.tv_communication_preferenes);
        app.await("the preferences", () -> app.shows("Save") && app.dialog() == null);
        // Push starts off for this account.
        assertFalse(((CompoundButton) app.view(R.id.switch_push_notifications)).isChecked());
        app.click(R.id.switch_push_notifications);
        app.click(R.id.btn_save);
        // A REGISTER device entry plus a shown dialog means both the save and the push
        // registration came back.
        app.await("the confirmation", () -> AppDriver.server().state.devices.containsValue("REGISTER") && app.dialog() != null);
        app.await("the confirmation message", () -> app.shows("Your preferences were updated."));
        // The first settings update precedes the last pushService call, so registration follows
        // the save.
        assertTrue(calls().indexOf("updateAccountSettings") < calls().lastIndexOf("pushService"));
    }

    @Test
    public void pushOptOutDeregistersThePreviousDevices() {
        AppDriver app = settings();
        app.click(R.id.tv_communication_preferenes);
        app.await("the preferences", () -> app.shows("Save") && app.dialog() == null);
        app.click(R.id.reset_push_notifications);
        app.settle();
        // The opt-out screen is the newest fragment; its Save is clicked through the fragment's
        // own view so the lookup cannot reach the btn_save of the preferences screen underneath.
        List<Fragment> screens = ((FragmentActivity) app.activity()).getSupportFragmentManager().getFragments();
        Fragment optOut = screens.get(screens.size() - 1);
        assertEquals("PushOptOutFragment", optOut.getClass().getSimpleName());
        optOut.requireView().findViewById(R.id.btn_save).performClick();
        // A DEREGISTERALL value among the devices shows the server was asked to remove every
        // earlier registration.
        app.await("the answer", () -> AppDriver.server().state.devices.containsValue("DEREGISTERALL") && app.dialog() != null);
    }

    @Test
    public void parkingProgramEnrolmentIsSaved() {
        AppDriver app = settings();
        app.click(R.id.tv_ezpass_plus);
        // Exactly two loads: Settings' own and the parking program's.
        app.await("the parking program", () -> Collections.frequency(calls(), "getAccountSettings") == 2 && app.dialog() == null);
        assertTrue(app.screen(), app.shows("Parking Program (off)"));
        app.click(R.id.switch_parking_program);
        app.click(R.id.btn_save);
        app.await("the enrolment", () -> app.shows("Your parking program setting was saved."));
        // The enrolment is stored as parkingOption on.
        assertEquals("on", ownSettings().get("parkingOption").getAsString());
    }

    // I10: close account

    @Test
    public void closingTheAccountGivesItsReasonAndEndsTheApp() {
        AppDriver app = settings();
        // Its open violations paid: the server refuses to close an account that has some.
        AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail").addProperty("openViolCount", "0");
        app.click(R.id.tv_close_account);
        app.await("the close screen", () -> app.shows("[Reason for Closing: ]"));
        app.click(R.id.btn_continue);
        app.await("the question", () -> app.shows("Are you sure you want to close your account?"));
        app.clickText("OK");
        // With the reason Other the close button stays disabled; a listed reason enables it.
        app.pick(R.id.dd_reason_for_closing_account, "Other");
        assertFalse(app.view(R.id.btn_close_my_account).isEnabled());
        app.pick(R.id.dd_reason_for_closing_account, "No longer drive");
        app.click(R.id.btn_close_my_account);
        // A filled accountClosingDate shows the server recorded the closing.
        app.await("the account closed", () -> app.shows("This account is closed.") && app.dialog() == null);
        JsonObject detail = AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail");
        assertFalse(detail.get("accountClosingDate").getAsString().isEmpty());
        app.click(R.id.btn_ok);
        // OK finishes the activity instead of returning to login.
        assertTrue(app.activity().isFinishing());
    }

    @Test
    public void aClosedAccountCanNoLongerLogIn() {
        AppDriver app = LoginTest.loginScreen();
        // A closing date set on the server before login makes the login refused.
        AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail").addProperty("accountClosingDate", "12/01/2026");
        LoginTest.logIn(app, "dwhitfield", "Tolls#2026");
        app.await("the refusal", () -> app.shows("This account is closed."));
        assertTrue(app.activity() instanceof LoginActivity);
        assertTrue(AppDriver.server().state.sessions.isEmpty());
    }

    // I3, I4: statements and letters

    @Test
    public void statementOpensAsAPdfMadeFromItsData() throws IOException {
        AppDriver app = more();
        app.click(R.id.tv_statements);
        app.await("the statements", () -> app.shows("11/01/2026 - 11/30/2026"));
        // The row's text is wrapped in parentheses, so the full text is passed.
        clickRow(app, "(11/01/2026 - 11/30/2026)");
        app.await("the PDF", () -> !app.outside.isEmpty());
        String text = pdfText(openedFile(app));
        // The PDF is made by the app from the statement's data, so its text holds the closing
        // balance and the account number.
        assertTrue(text, text.contains("Closing balance: $42.75") && text.contains("100234567"));
    }

    @Test
    public void aLetterOfThePeriodShowsItsMessage() {
        AppDriver app = more();
        app.click(R.id.tv_correspondence);
        // Only letters of the last two months are listed, so an older letter must be absent.
        app.await("the letters of the last two months", () -> app.shows("11/20/2026") && app.dialog() == null);
        assertFalse(app.screen(), app.shows("10/05/2026"));
        clickRow(app, "11/20/2026");
        WebView web = page(app);
        // The page is loaded as Base64 data, so it is decoded before the message is searched.
        String page = new String(android.util.Base64.decode(shadowOf(web).getLastLoadData().data, android.util.Base64.DEFAULT));
        assertTrue(page, page.contains("Your new tag has been shipped"));
    }

    // I5, I12: FAQs and terms

    @Test
    public void faqsShowTheirGroupsAndQuestions() {
        AppDriver app = more();
        app.click(R.id.tv_faqs);
        app.await("the FAQs", () -> app.shows("Your account") && app.shows("Tags"));
        // Clicking a group opens its questions.
        clickRow(app, "Your account");
        assertTrue(app.screen(), app.shows("How do I change my password?"));
    }

    @Test
    public void aFaqLinkOpensItsGuideAsAPdf() throws IOException {
        AppDriver app = more();
        app.click(R.id.tv_faqs);
        app.await("the FAQs", () -> app.shows("Tags"));
        clickRow(app, "Tags");
        // The answer is found by its opening words; its first ClickableSpan is invoked directly,
        // as a tap on the link would.
        TextView answer = (TextView) AppDriver.find(app.activity().getWindow().getDecorView(),
                view -> view instanceof TextView && ((TextView) view).getText().toString().startsWith("Follow the"));
        Spanned text = (Spanned) answer.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(answer);
        app.await("the guide", () -> !app.outside.isEmpty());
        assertTrue(pdfText(openedFile(app)).contains("Press the tag behind the rear-view mirror"));
    }

    @Test
    public void termsAndConditionsPageIsShown() {
        AppDriver app = more();
        app.click(R.id.tv_terms_conditions);
        // The terms are loaded as HTML with a base URL, so the wait needs both the WebView and
        // that load.
        app.await("the terms", () -> page(app) != null && shadowOf(page(app)).getLastLoadDataWithBaseURL() != null);
        WebView web = page(app);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("Tolls are charged to your account balance."));
    }

    @Test
    public void theTermsLinkOpensTheirPdf() throws IOException {
        AppDriver app = more();
        app.click(R.id.tv_terms_conditions);
        app.await("the terms", () -> page(app) != null && shadowOf(page(app)).getLastLoadDataWithBaseURL() != null);
        WebView web = page(app);
        // A link ending in .pdf is sent through the WebView's client as a navigation; the app must
        // save and open it as a PDF instead of loading it in the page.
        Uri link = Uri.parse("https://mobile.tollservice.example/docs/terms-and-conditions.pdf");
        // The request is a main-frame GET with a user gesture and no headers.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
        app.await("the PDF", () -> !app.outside.isEmpty());
        assertTrue(pdfText(openedFile(app)).contains("replenished when the balance falls below the threshold"));
    }

    // I6: contact us and service requests

    private static void serviceRequestForm(AppDriver app) {
        app.click(R.id.tv_contact_us);
        app.await("contact us", () -> app.shows("Service Request"));
        clickRow(app, "Service Request");
        app.pick(R.id.dropdown_topic, "Payment");
        app.pick(R.id.dropdown_subtopic, "Payment question");
    }

    @Test
    public void aServiceRequestWithAnAttachmentIsListedNextTime() throws IOException {
        AppDriver app = more();
        serviceRequestForm(app);
        app.type(R.id.et_message, "Please send my November receipt again.");
        // The attachment is added before Submit, so it travels with the request.
        DisputesTest.attach(app, "receipt.pdf");
        app.click(R.id.btn_submit);
        // 700101 is the number the server assigns to the new request.
        app.await("the request's number", () -> calls().contains("contactUs") && app.shows("700101"));
        // Index 1 is the request this test added after the one already stored.
        JsonObject request = AppDriver.server().state.data.getAsJsonObject("more").getAsJsonArray("serviceRequests")
                .get(1).getAsJsonObject();
        assertEquals("Payment", request.get("category").getAsString());
        JsonObject file = request.getAsJsonArray("fileList").get(0).getAsJsonObject();
        // The attachment is kept under its file name in fileList.
        assertEquals("receipt.pdf", file.get("filename").getAsString());
        app.clickText("OK");
        app.settle();
        clickRow(app, "View Previous Requests");
        app.await("the request listed", () -> app.shows("700101"));
    }

    @Test
    public void anAttachmentOfATypeWithoutAMimeTypeIsStillSent() throws IOException {
        AppDriver app = more();
        serviceRequestForm(app);
        app.type(R.id.et_message, "Here is the scan of my receipt.");
        // A .scan file has no known MIME type; the request must still be sent.
        DisputesTest.attach(app, "receipt.scan");
        app.click(R.id.btn_submit);
        app.await("the request's number", () -> calls().contains("contactUs") && app.shows("700101"));
    }

    @Test
    public void anotherAttachmentRowIsAddedAndRemoved() {
        AppDriver app = more();
        serviceRequestForm(app);
        // One attachment row exists already; the link adds a second and remove_image drops one
        // again.
        app.click(R.id.tvAdditionalAttachments);
        LinearLayout rows = app.view(R.id.llAttachments);
        assertEquals(2, rows.getChildCount());
        app.click(R.id.remove_image);
        assertEquals(1, rows.getChildCount());
    }

    @Test
    public void anAttachmentOfAnEarlierRequestOpens() throws IOException {
        AppDriver app = more();
        app.click(R.id.tv_contact_us);
        app.await("contact us", () -> app.shows("Previous Requests"));
        clickRow(app, "Previous Requests");
        // The Closed status filter is needed for the closed request to be listed.
        app.pick(R.id.dd_status, "Closed");
        app.click(R.id.btn_search);
        app.await("the closed request", () -> app.shows("700090"));
        clickRow(app, "700090");
        app.await("its summary", () -> app.shows("october-receipt.pdf"));
        clickRow(app, "october-receipt.pdf");
        app.await("the attachment", () -> !app.outside.isEmpty());
        // The attachment is read as raw bytes turned into text, not parsed as a PDF.
        String content = new String(Files.readAllBytes(openedFile(app).toPath()));
        assertTrue(content, content.contains("Payment receipt, 10/30/2026"));
    }

    /** The guest's Contact us screen. */
    private static AppDriver guestContactUs() {
        AppDriver app = LoginTest.loginScreen();
        // btn_more on the login screen opens the guest More menu without logging in.
        app.click(R.id.btn_more);
        app.click(R.id.tv_contact_us);
        app.await("contact us", () -> app.shows("Previous Requests"));
        return app;
    }

    @Test
    public void aGuestSendsARequestAndIsOfferedTheSurvey() {
        AppDriver app = guestContactUs();
        clickRow(app, "Service Request");
        app.await("the form", () -> app.shows("Submit"));
        app.pick(R.id.dropdown_topic, "Payment");
        app.pick(R.id.dropdown_subtopic, "Payment question");
        // The guest form asks for name and e-mail, typed twice, which the server then stores with
        // the request.
        app.type(R.id.et_first_name, "Ray");
        app.type(R.id.et_last_name, "Okafor");
        app.type(R.id.et_email, "ray.okafor@example.com");
        app.type(R.id.et_retype_email, "ray.okafor@example.com");
        app.type(R.id.et_message, "Was my toll bill paid?");
        app.click(R.id.btn_submit);
        app.await("the request's number", () -> app.shows("700101"));
        JsonObject request = AppDriver.server().state.data.getAsJsonObject("more").getAsJsonArray("serviceRequests")
                .get(1).getAsJsonObject();
        assertEquals("Okafor", request.get("lastName").getAsString());
        assertEquals("ray.okafor@example.com", request.get("email").getAsString());
        TextView offer = app.view(R.id.tv_take_survey_link);
        Spanned text = (Spanned) offer.getText();
        // The offer's first link span is clicked directly; the loaded survey URL must name the
        // survey.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(offer);
        app.await("the survey", () -> page(app) != null && shadowOf(page(app)).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page(app)).getLastLoadedUrl().contains("survey=NC"));
    }

    @Test
    public void aGuestFindsARequestByItsNumberAndLastNameOnly() {
        AppDriver app = guestContactUs();
        clickRow(app, "Previous Requests");
        app.type(R.id.et_service_request_number, "700090");
        // The right number with another last name is refused; with the owner's last name the same
        // number finds the request.
        app.type(R.id.et_last_name, "Okafor");
        app.click(R.id.btn_submit);
        app.await("the refusal", () -> app.shows("No service request has that number and last name."));
        app.clickText("OK");
        app.type(R.id.et_last_name, "Whitfield");
        app.click(R.id.btn_submit);
        app.await("the request", () -> app.shows("Was my October payment received?"));
    }

    @Test
    public void withAnEmptyMessageNoRequestIsSent() {
        AppDriver app = more();
        serviceRequestForm(app);
        // A message of spaces only counts as empty, so Submit stays disabled.
        app.type(R.id.et_message, "   ");
        assertFalse(app.view(R.id.btn_submit).isEnabled());
        assertFalse(calls().contains("contactUs"));
    }

    // I11: feedback

    @Test
    public void feedbackOpensTheSurveyOfTheAccount() {
        AppDriver app = more();
        app.click(R.id.tv_feedback);
        app.await("the survey", () -> page(app) != null && shadowOf(page(app)).getLastLoadedUrl() != null);
        WebView web = page(app);
        // A logged-in user's survey URL ends with the account number, which the guest's survey URL
        // in the next test must lack.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("&account=100234567"));
    }

    // I13, I14: guest More menu, toll facilities and links

    @Test
    public void guestMoreReachesItsScreens() {
        AppDriver app = LoginTest.loginScreen();
        app.click(R.id.btn_more);
        app.await("the guest More menu", () -> app.shows("Third-Party Notices"));
        app.click(R.id.tv_faqs);
        app.await("the FAQs", () -> app.shows("Your account"));
        app.back();
        app.click(R.id.tv_toll_facilities_plazza);
        app.await("the facilities", () -> app.shows("North Parkway"));
        clickRow(app, "North Parkway");
        // Two backs: out of the facility's plazas, then out of the facilities list.
        app.back();
        app.back();
        app.click(R.id.tv_messages_alerts);
        app.await("the page", () -> page(app) != null && shadowOf(page(app)).getLastLoadDataWithBaseURL() != null);
        WebView web = page(app);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Message and data rates may apply."));
        app.back();
        app.click(R.id.tv_feedback);
        app.await("the survey", () -> page(app) != null && shadowOf(page(app)).getLastLoadedUrl() != null);
        String survey = shadowOf(page(app)).getLastLoadedUrl();
        // The guest survey names a survey but carries no account parameter.
        assertTrue(survey, survey.contains("survey=") && !survey.contains("account="));
    }

    @Test
    public void theFacilityWithoutPlazasOpensNoOtherFacilitysPlazas() {
        AppDriver app = LoginTest.loginScreen();
        app.click(R.id.btn_more);
        app.await("the guest More menu", () -> app.shows("Third-Party Notices"));
        app.click(R.id.tv_toll_facilities_plazza);
        app.await("the facilities", () -> app.shows("North Parkway"));
        // The last facility lies beyond the visible rows, so the list is scrolled first.
        app.scroll(R.id.rv_tollfacilities_list);
        app.await("the last facility", () -> app.shows("Coastal County Bridges"));
        clickRow(app, "Coastal County Bridges");
        // No plaza fragment may be added for a facility that has no plazas.
        assertEquals(null, ((FragmentActivity) app.activity()).getSupportFragmentManager().findFragmentByTag("PlazaAbbreviationFragment"));
    }

    @Test
    public void tollFacilitiesLinksOfLoginAndHomeOpenTheBrowser() {
        AppDriver app = LoginTest.loginScreen();
        // The login screen's link and Home's link open different sites; both go out as ACTION_VIEW
        // intents, recorded in order in app.outside.
        app.click(R.id.tv_toll_facilities);
        app.settle();
        assertEquals(Intent.ACTION_VIEW, app.outside.get(0).getAction());
        assertEquals("https://www.tollagency.example/en/about/facilities.shtml", app.outside.get(0).getDataString());
        LoginTest.logIn(app, "dwhitfield", "Tolls#2026");
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana"));
        app.click(R.id.tv_toll_facilities);
        app.settle();
        assertEquals(Intent.ACTION_VIEW, app.outside.get(1).getAction());
        assertEquals("https://www.tollcenter.example/en/about/facilities.shtml", app.outside.get(1).getDataString());
    }
}
