/*
 * Robolectric tests that drive the login screen's side flows through AppDriver and check both what
 * the screen shows and what the server replacement recorded. Tests start from
 * LoginTest.loginScreen or AppDriver.launch, walk a flow by clicking, typing and awaiting screen
 * conditions, then assert on JSON under the server state's data, its recorded calls, its sessions
 * and its devices map. Private helpers build shared starting points, such as the forgot-password
 * question, the first-time questions, the returned-mail form, two-factor turned on and fingerprint
 * turned on, so several tests branch from the same state. Settings lookups go through child, which
 * creates missing objects, so a test can write a flag before the server has stored one.
 */
package apptest;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.gson.JsonArray;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.common.NotificationActivity;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;
import com.rentatro.njezpass.presentation.utils.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen's other jobs against the server replacement: forgot username (B5) and password (B6), register
 * an online account (B7), language (A4), biometric login (B2), two-factor (B3), first-time security questions (B9),
 * the returned-mail address (B10) and push (A3).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The loginJobs object inside the server state's data, looked up again on each call so it
     * reflects whatever the server has written since; tests read its outbox, accounts and
     * deviceKeys entries from it.
     */
    private static JsonObject jobs() {
        return AppDriver.server().state.data.getAsJsonObject("loginJobs");
    }

    /**
     * Mail the server recorded for login jobs, in order; each entry carries a to address and a
     * what description, which the forgot-username test compares.
     */
    private static JsonArray outbox() {
        return jobs().getAsJsonArray("outbox");
    }

    /**
     * Fills the forgot-username form and taps Continue without waiting, so each caller awaits its
     * own outcome: a choice of e-mail on a match, an error otherwise.
     */
    private static void forgotUsername(AppDriver app, String accountNumber, String zip) {
        app.clickText("Forgot Username?");
        app.type(R.id.et_account_number, accountNumber);
        app.type(R.id.et_zipcode, zip);
        app.click(R.id.btn_continue);
    }

    @Test
    public void forgotUsernameSendsItToTheChosenEmail() {
        AppDriver app = LoginTest.loginScreen();
        forgotUsername(app, "100234567", "10001");
        // A matching lookup offers a choice of addresses; picking the secondary one decides where
        // the username is sent, which the outbox entry then confirms.
        app.await("the choice of e-mail", () -> app.shows("Secondary: d.whitfield@work.example.com"));
        app.clickText("Secondary: d.whitfield@work.example.com");
        app.await("the confirmation", () -> app.shows("Username Sent"));
        // get(0) expects this to be the first and only mail recorded in this test.
        JsonObject mail = outbox().get(0).getAsJsonObject();
        assertEquals("d.whitfield@work.example.com", mail.get("to").getAsString());
        assertEquals("username dwhitfield", mail.get("what").getAsString());
        app.clickText("OK");
        app.await("the login screen", () -> app.shows("Welcome"));
        // Back on login the Username field is still empty, since the username is mailed and not
        // filled in.
        assertTrue(app.screen(), app.shows("[Username: ]"));
    }

    @Test
    public void forgotUsernameWithAZipCodeOfAnotherAccountIsRefused() {
        AppDriver app = LoginTest.loginScreen();
        // The account number exists but the ZIP code belongs to another account, so the pair must
        // not match.
        forgotUsername(app, "100234567", "19001");
        app.await("the error", () -> app.shows("We could not find an account with the information you entered."));
        // A refused lookup must send no mail at all.
        assertEquals(0, outbox().size());
    }

    @Test
    public void backFromForgotUsernameKeepsEachFieldsLabel() {
        AppDriver app = LoginTest.loginScreen();
        app.clickText("Forgot Username?");
        app.type(R.id.et_account_number, "100234567");
        // Back is pressed with the form only partly filled; the login screen must still show both
        // of its own field labels with empty values.
        app.back();
        app.await("the login screen", () -> app.shows("Welcome"));
        assertTrue(app.screen(), app.shows("[Username: ]") && app.shows("[Password: ]"));
    }

    @Test
    public void forgotUsernameTakesAFullLengthAccountNumber() {
        AppDriver app = LoginTest.loginScreen();
        app.clickText("Forgot Username?");
        // A 22-digit account number (nine digits and thirteen zeros) must still enable Continue;
        // only the button state is checked and nothing is submitted.
        app.type(R.id.et_account_number, "1002345670000000000000");
        app.type(R.id.et_zipcode, "10001");
        assertTrue(app.view(R.id.btn_continue).isEnabled());
    }

    /** Forgot password for tnguyen (ZIP 07102), up to the account's security question. */
    private static void forgotPasswordToTheQuestion(AppDriver app) {
        app.clickText("Forgot Password?");
        app.type(R.id.et_user_name, "tnguyen");
        app.type(R.id.et_zipcode, "07102");
        app.click(R.id.btn_continue);
        app.await("the reset choice", () -> app.shows("Answer security questions"));
        // Of the reset choices, the security-question route is taken; the next screen shows this
        // account's stored question.
        app.click(R.id.rbAnswerQuestions);
        app.click(R.id.btn_continue);
        app.await("the question", () -> app.shows("What city were you born in?"));
    }

    @Test
    public void forgotPasswordWithTheRightAnswerSetsTheNewPassword() {
        AppDriver app = LoginTest.loginScreen();
        forgotPasswordToTheQuestion(app);
        // The answer stored for this account; a wrong one is tried in the next test.
        app.type(R.id.et_answer, "hue");
        app.click(R.id.btn_continue);
        app.await("the new password form", () -> app.shows("Create a new password for your account."));
        app.type(R.id.et_new_password, "NewToll#2026");
        app.type(R.id.et_confirm_new_password, "NewToll#2026");
        app.click(R.id.btn_save);
        app.await("the confirmation", () -> app.shows("Your password was reset."));
        app.clickText("OK");
        app.await("the login screen", () -> app.shows("Welcome"));
        // The old password must now fail and the new one succeed, which shows the server replaced
        // the password rather than keeping both.
        LoginTest.logIn(app, "tnguyen", "Tolls#2028");
        app.await("the error", () -> app.shows("The username or password you entered is incorrect."));
        app.clickText("OK");
        LoginTest.logIn(app, "tnguyen", "NewToll#2026");
        // This same account has the returned-mail flag, so its first screen after login is the
        // address form and not Home.
        app.await("the account's first screen", () -> app.shows("Update Address") && app.shows("[City: Newark]"));
    }

    @Test
    public void forgotPasswordWithAWrongAnswerStaysOnTheQuestion() {
        AppDriver app = LoginTest.loginScreen();
        forgotPasswordToTheQuestion(app);
        app.type(R.id.et_answer, "Paris");
        app.click(R.id.btn_continue);
        app.await("the error", () -> app.shows("The answer you entered is not correct."));
        assertFalse(app.shows("Create a new password for your account."));
        // After a wrong answer the server's stored password must still be the original.
        assertEquals("Tolls#2028", AppDriver.server().state.account("tnguyen").get("password").getAsString());
    }

    /**
     * Opens registration from the login screen and submits account number and ZIP code; the
     * server's answer decides whether a security question or an error follows.
     */
    private static void registerAccount(AppDriver app, String accountNumber, String zip) {
        app.click(R.id.layout_register_account);
        app.type(R.id.et_account_number, accountNumber);
        app.type(R.id.et_zipcode, zip);
        app.click(R.id.btn_continue);
    }

    @Test
    public void registeringAnAccountGivesItAUsernameThatLogsIn() {
        AppDriver app = LoginTest.loginScreen();
        // This account number and ZIP code belong to an account with no online username yet.
        registerAccount(app, "300445566", "08540");
        app.await("the question", () -> app.shows("What was your first car?"));
        app.type(R.id.et_answer, "Civic");
        app.click(R.id.btn_continue);
        app.await("the username form", () -> app.shows("Create your username and password below."));
        app.type(R.id.et_username, "sortiz26");
        app.type(R.id.et_password, "Ortiz#2026x");
        app.type(R.id.et_confirm_password, "Ortiz#2026x");
        app.click(R.id.btn_submit);
        app.await("the confirmation", () -> app.shows("You have registered your toll account."));
        app.clickText("OK");
        app.await("the login screen", () -> app.shows("Welcome"));
        LoginTest.logIn(app, "sortiz26", "Ortiz#2026x");
        // The newly created username logs straight into Home, where the account's first name
        // shows.
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Sam"));
    }

    @Test
    public void anAccountThatHasAUsernameCantBeRegisteredAgain() {
        AppDriver app = LoginTest.loginScreen();
        // The first seeded account already has an online username, so registration must stop at an
        // error.
        registerAccount(app, "100234567", "10001");
        app.await("the error", () -> app.shows("This account already has an online username."));
        // Index 0 of accounts is the account just tried; its username must stay unchanged after
        // the refusal.
        assertEquals("dwhitfield", AppDriver.server().state.data.getAsJsonArray("accounts").get(0)
                .getAsJsonObject().get("username").getAsString());
    }

    @Test
    public void spanishIsShownAndKeptForTheNextStart() {
        AppDriver app = LoginTest.loginScreen();
        app.click(R.id.languauge_layout);
        app.clickText("ESPAÑOL");
        app.await("the Spanish login screen", () -> app.shows("Bienvenido") && app.shows("[Contraseña: ]"));
        // Waits until a LANGUAGE value appears among the server's device entries, so the choice
        // was sent and not only shown on screen.
        app.await("the language sent", () -> AppDriver.server().state.devices.containsValue("LANGUAGE"));
        // A second launch must open the login screen in Spanish, so the choice outlives the first
        // activity.
        AppDriver again = AppDriver.launch();
        again.await("the login screen", () -> again.activity() instanceof LoginActivity && again.shows("Bienvenido"));
    }

    /** mreyes logs in for the first time and is asked for security questions first. */
    private static AppDriver firstTimeQuestions() {
        AppDriver app = LoginTest.loginScreen();
        LoginTest.logIn(app, "mreyes", "Tolls#2027");
        app.await("the questions", () -> app.shows("Choose three questions and answers."));
        // Questions one and three are set here; question two is left to each test, so one can
        // choose a different question and the other can repeat question one.
        app.pick(R.id.spinner_sec_question_one, "What was the name of your first pet?");
        app.pick(R.id.spinner_sec_question_three, "What was your first car?");
        app.type(R.id.et_sec_answer_one, "Luna");
        app.type(R.id.et_sec_answer_two, "Ponce");
        app.type(R.id.et_sec_answer_three, "Corolla");
        return app;
    }

    @Test
    public void firstTimeLoginStoresTheQuestionsAndClearsTheFlag() {
        AppDriver app = firstTimeQuestions();
        // Question two now differs from both other questions.
        app.pick(R.id.spinner_sec_question_two, "What city were you born in?");
        app.click(R.id.btn_save);
        app.await("the confirmation", () -> app.shows("Your security questions were updated."));
        // The chosen questions are kept per username under more.accounts, while the first-time
        // flag is kept per account number under loginJobs.accounts.
        JsonObject settings = AppDriver.server().state.data.getAsJsonObject("more").getAsJsonObject("accounts")
                .getAsJsonObject("mreyes").getAsJsonObject("settings");
        // The question is stored as its code, CITY, beside the typed answer.
        assertEquals("CITY", settings.get("challengeQuestionTwo").getAsString());
        assertEquals("Ponce", settings.get("challengeAnswerTwo").getAsString());
        // N marks the first-time prompt as done for account 300778899.
        assertEquals("N", jobs().getAsJsonObject("accounts").getAsJsonObject("300778899").get("firstTimeLogin").getAsString());
    }

    @Test
    public void firstTimeQuestionsMustDiffer() {
        AppDriver app = firstTimeQuestions();
        // Question two repeats question one, which must be refused.
        app.pick(R.id.spinner_sec_question_two, "What was the name of your first pet?");
        app.click(R.id.btn_save);
        app.await("the error", () -> app.shows("Choose different questions."));
        // The flag stays Y, so the questions would be asked again at the next login.
        assertEquals("Y", jobs().getAsJsonObject("accounts").getAsJsonObject("300778899").get("firstTimeLogin").getAsString());
    }

    /** tnguyen's mail came back: after login the address must be updated first. */
    private static AppDriver returnedMailAddress() {
        AppDriver app = LoginTest.loginScreen();
        LoginTest.logIn(app, "tnguyen", "Tolls#2028");
        app.await("the address form", () -> app.shows("Update Address") && app.shows("[City: Newark]"));
        app.type(R.id.et_address_line_1, "41 River Road");
        app.type(R.id.et_city, "Yonkers");
        // Country is picked before state so the state list holds that country's states.
        app.pick(R.id.et_country, "USA");
        app.pick(R.id.et_state, "NY");
        app.type(R.id.et_zipcode, "10701");
        return app;
    }

    @Test
    public void returnedMailAddressIsUpdatedAndTheFlagClears() {
        AppDriver app = returnedMailAddress();
        app.click(R.id.btn_save_profile_data);
        // After Save the server answers with a standardized address, uppercase and abbreviated,
        // which the user accepts with Continue.
        app.await("the standard address", () -> app.shows("41 RIVER RD"));
        app.clickText("Continue");
        app.await("the confirmation", () -> app.shows("Your profile was updated."));
        JsonObject detail = AppDriver.server().state.account("tnguyen").getAsJsonObject("accountDetail");
        // The stored address is the standardized form, not the text typed.
        assertEquals("41 RIVER RD", detail.get("addressLine1").getAsString());
        assertEquals("10701", detail.get("zipCode").getAsString());
        // The nixieFlag is kept per account number, here 300990011, and reads N once the address
        // is updated.
        assertEquals("N", jobs().getAsJsonObject("accounts").getAsJsonObject("300990011").get("nixieFlag").getAsString());
    }

    @Test
    public void returnedMailAddressInCanadaOffersItsProvinces() {
        AppDriver app = returnedMailAddress();
        // Switching the country from USA to CAN after NY was picked must refresh the state list so
        // ON can be chosen.
        app.pick(R.id.et_country, "CAN");
        app.pick(R.id.et_state, "ON");
        assertTrue(app.screen(), app.shows("[State: ON]"));
    }

    @Test
    public void returnedMailAddressNeedsACity() {
        AppDriver app = returnedMailAddress();
        // Clearing the city must disable Save, so no nixieUser call can reach the server.
        app.type(R.id.et_city, "");
        assertFalse(app.view(R.id.btn_save_profile_data).isEnabled());
        assertFalse(AppDriver.server().state.calls.contains("nixieUser"));
    }

    /**
     * Returns the named child object, adding an empty one first when absent, so a path can be
     * walked and written even before the server has stored it. An existing member that is not a
     * JSON object makes getAsJsonObject throw a ClassCastException.
     */
    private static JsonObject child(JsonObject parent, String name) {
        if (!parent.has(name)) {
            parent.add(name, new JsonObject());
        }
        return parent.getAsJsonObject(name);
    }

    /** dwhitfield's settings on the server (two-factor flag, the code last sent). */
    private static JsonObject settings() {
        // Each of the four levels is created if missing, so a test can set mfaFlag before any
        // login has happened.
        return child(child(child(child(AppDriver.server().state.data, "more"), "accounts"), "dwhitfield"), "settings");
    }

    /** Chooses e-mail for the code, asks for it and types what the server sent (or a wrong one). */
    private static void verifyByEmail(AppDriver app, boolean rightCode) {
        app.await("the channels", () -> app.shows("Email dana.whitfield@example.com"));
        app.click(R.id.radiobtn_email1);
        app.click(R.id.btn_continue);
        app.await("the code form", () -> app.shows("Enter the verification code we sent you."));
        // The right code is read from mfaCode, where the server keeps the code it last sent;
        // otherwise 000000 is typed.
        app.type(R.id.edt_pin_entry, rightCode ? settings().get("mfaCode").getAsString() : "000000");
        app.click(R.id.btn_continue);
    }

    /** Logs dwhitfield in and opens More, then Settings. */
    private static void openSettings(AppDriver app) {
        LoginTest.logIn(app, "dwhitfield", "Tolls#2026");
        homeToSettings(app);
    }

    /** From Home: More, then Settings. */
    private static void homeToSettings(AppDriver app) {
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana"));
        ((com.google.android.material.tabs.TabLayout) app.view(R.id.tabLayout)).getTabAt(4).select();
        // Tab index 4 is the one whose content shows Log Out; waiting for no dialog lets loading
        // end before the Settings row is clicked.
        app.await("the More tab", () -> app.shows("Log Out") && app.dialog() == null);
        app.clickText("Settings");
        app.await("the settings", () -> app.shows("Two-Factor Authentication") && app.dialog() == null);
    }

    /** Logs dwhitfield in and turns two-factor on in Settings with the mailed code; OK leads back to Settings. */
    private static AppDriver twoFactorTurnedOnInSettings() {
        AppDriver app = LoginTest.loginScreen();
        openSettings(app);
        app.clickText("Two-Factor Authentication");
        // Turning the switch on and saving starts verification; the flag is only stored once the
        // e-mailed code is accepted.
        app.click(R.id.switch_text);
        app.click(R.id.btn_save);
        verifyByEmail(app, true);
        app.await("the confirmation", () -> app.shows("Two-factor authentication is now on."));
        // mfaFlag Y on the server shows the switch took effect there.
        assertEquals("Y", settings().get("mfaFlag").getAsString());
        app.clickText("OK");
        // Waits until the verification screen and its Save button are gone, so callers start from
        // Settings itself.
        app.await("the settings", () -> !app.shows("Device Verification") && !app.shows("Save") && app.dialog() == null);
        return app;
    }

    @Test
    public void twoFactorTurnedOnInSettingsAfterTheCodeIsVerifiedAsksForTheCodeAtTheNextLogin() {
        AppDriver app = twoFactorTurnedOnInSettings();
        // Back leaves Settings for the More tab, where Log Out is tapped twice: once on the row
        // and once on the confirming button.
        app.back();
        app.clickText("Log Out");
        app.clickText("Log Out");
        app.await("the login screen", () -> app.activity() instanceof LoginActivity);
        LoginTest.logIn(app, "dwhitfield", "Tolls#2026");
        // With the flag on, login stops for a code before Home appears.
        verifyByEmail(app, true);
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana"));
    }

    @Test
    public void twoFactorOpenedAgainShowsTheSettingTurnedOnThenOff() {
        AppDriver app = twoFactorTurnedOnInSettings();
        app.clickText("Two-Factor Authentication");
        // The switch must reopen in the on state.
        assertTrue(app.screen(), app.shows("Two-factor authentication is on (on)"));
        app.click(R.id.switch_text);
        app.click(R.id.btn_save);
        // Turning two-factor off asks for no code, so the test waits only for the server flag to
        // read N.
        app.await("the setting saved", () -> settings().get("mfaFlag").getAsString().equals("N") && app.dialog() == null);
        app.back();
        app.await("the settings", () -> !app.shows("Save") && app.dialog() == null);
        app.clickText("Two-Factor Authentication");
        assertTrue(app.screen(), app.shows("Two-factor authentication is off (off)"));
    }

    @Test
    public void twoFactorAtLoginLetsTheRightCodeIn() {
        AppDriver app = LoginTest.loginScreen();
        // The flag is set straight on the server, skipping the Settings flow, so only the login
        // check is exercised.
        settings().addProperty("mfaFlag", "Y");
        LoginTest.logIn(app, "dwhitfield", "Tolls#2026");
        verifyByEmail(app, true);
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana"));
    }

    @Test
    public void twoFactorAtLoginRefusesAWrongCode() {
        AppDriver app = LoginTest.loginScreen();
        settings().addProperty("mfaFlag", "Y");
        LoginTest.logIn(app, "dwhitfield", "Tolls#2026");
        verifyByEmail(app, false);
        app.await("the error", () -> app.shows("The code you entered is not correct."));
        assertTrue(app.activity() instanceof LoginActivity);
        // No getAccountDetails call was recorded, so a wrong code never led to the account's data
        // being loaded.
        assertFalse(AppDriver.server().state.calls.contains("getAccountDetails"));
    }

    /** Logs dwhitfield in, turns fingerprint login on in Settings with a finger, and logs out. */
    private static AppDriver fingerprintTurnedOn() {
        AppDriver app = LoginTest.loginScreen();
        AppDriver.finger();
        openSettings(app);
        app.clickText("Fingerprint Login");
        app.click(R.id.switch_fingerprint_login);
        // Turning the switch on raises a biometric prompt; the finger answers it and the app then
        // registers a device key with the server.
        app.await("the prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        AppDriver.finger();
        app.await("the device key", () -> AppDriver.server().state.calls.contains("registerAppKey") && app.dialog() == null);
        // Exactly one device key is stored under loginJobs.deviceKeys after turning it on.
        assertEquals(1, jobs().getAsJsonObject("deviceKeys").size());
        app.clickText("Log Out");
        app.clickText("Log Out");
        app.await("the login screen", () -> app.activity() instanceof LoginActivity);
        return app;
    }

    @Test
    public void fingerprintLoginWithTheRegisteredKeyLogsIn() {
        AppDriver app = fingerprintTurnedOn();
        // With fingerprint login on, the login screen raises the prompt by itself.
        app.await("the prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        AppDriver.finger();
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana"));
    }

    @Test
    public void aPasswordLoginWithoutRememberMeKeepsFingerprintLoginOn() {
        AppDriver app = fingerprintTurnedOn();
        // openSettings logs in with the password; the switch must still read on afterwards.
        openSettings(app);
        app.clickText("Fingerprint Login");
        assertTrue(app.screen(), app.shows("Use your fingerprint to sign in to the app. (on)"));
    }

    @Test
    public void fingerprintLoginIsRefusedWhenTheServerHasNoKeyForTheDevice() {
        AppDriver app = fingerprintTurnedOn();
        // Clearing the server's keys leaves the app's own setting on, so the finger is accepted on
        // the device but the server rejects the login with its usual credential error.
        jobs().getAsJsonObject("deviceKeys").entrySet().clear();
        app.await("the prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        AppDriver.finger();
        app.await("the error", () -> app.shows("The username or password you entered is incorrect."));
        assertTrue(app.activity() instanceof LoginActivity);
    }

    @Test
    public void fingerprintLoginTurnedOffInSettingsNoLongerLogsIn() {
        AppDriver app = fingerprintTurnedOn();
        app.await("the prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // This finger answers the prompt raised by the login screen and logs in.
        AppDriver.finger();
        homeToSettings(app);
        app.clickText("Fingerprint Login");
        // The switch is turned off and saved before logging out.
        app.click(R.id.switch_fingerprint_login);
        app.click(R.id.btn_save);
        app.clickText("Log Out");
        app.clickText("Log Out");
        app.await("the login screen", () -> app.activity() instanceof LoginActivity);
        // tv_finger_login asks for fingerprint login from the login screen; after the finger,
        // nothing may happen.
        app.click(R.id.tv_finger_login);
        AppDriver.finger();
        // settle lets any pending work finish before the assertions that nothing happened.
        app.settle();
        assertTrue(app.activity() instanceof LoginActivity);
        // No server session means the finger did not log in.
        assertTrue(AppDriver.server().state.sessions.isEmpty());
    }

    @Test
    public void allowingNotificationsRegistersTheDevice() {
        AppDriver app = AppDriver.launch();
        app.await("the privacy dialog", () -> app.shows("I Agree"));
        app.clickText("I Agree");
        app.await("the notifications question", () -> app.shows("Don't Allow"));
        // OK accepts the notifications question here, where LoginTest.loginScreen answers Don't
        // Allow.
        app.clickText("OK");
        String[] permission = {Manifest.permission.POST_NOTIFICATIONS};
        // Robolectric records the runtime permission request as a started activity whose action is
        // ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app.activity()).getNextStartedActivity().getAction());
        // No system dialog answers under Robolectric, so the grant and the result callback are
        // given by hand; 101 is passed as the request code.
        shadowOf(app.activity()).grantPermissions(permission);
        app.activity().onRequestPermissionsResult(101, permission, new int[] {PackageManager.PERMISSION_GRANTED});
        // The is_device_token_registered preference turning true marks the end of registration;
        // the server's devices map must then hold the test device's token.
        app.await("the registration", () -> app.activity().getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
                .getBoolean("is_device_token_registered", false));
        assertTrue(AppDriver.server().state.devices.containsKey("fcm-robolectric-device"));
    }

    @Test
    public void allowingNotificationsAlreadyGrantedRegistersTheDevice() {
        // With the permission granted beforehand, accepting the question must register the device
        // without any permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppDriver app = AppDriver.launch();
        app.await("the privacy dialog", () -> app.shows("I Agree"));
        app.clickText("I Agree");
        app.await("the notifications question", () -> app.shows("Don't Allow"));
        app.clickText("OK");
        app.await("the registration", () -> app.activity().getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
                .getBoolean("is_device_token_registered", false));
        assertTrue(AppDriver.server().state.devices.containsKey("fcm-robolectric-device"));
    }

    @Test
    public void aPushMessageShowsANotificationThatOpensTheApp() {
        AppDriver app = LoginTest.loginScreen();
        LoginTest.logIn(app, "dwhitfield", "Tolls#2026");
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana"));
        // setupService creates the service and runs its onCreate, so onMessageReceived can be
        // called directly.
        MyFirebaseMessagingService messaging = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // A message without a title must not produce a notification.
        messaging.onMessageReceived(new RemoteMessage.Builder("app").addData("body", "No title").build());
        assertEquals(0, shadowOf(notifications).size());
        messaging.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "Low balance")
                .addData("body", "Your balance is below $10.00.").build());
        // Index 0 is the notification of the titled message, the only one shown.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Low balance", shown.extras.getString(Notification.EXTRA_TITLE));
        // The content intent's saved intent shows where a tap leads; NotificationActivity built
        // from it must forward to MainActivity.
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), tapped.getComponent().getClassName());
        NotificationActivity opened = Robolectric.buildActivity(NotificationActivity.class, tapped).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
    }
}
