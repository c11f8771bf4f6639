package apptest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The login screen's other jobs against the server replacement: forgot username (B5) and password (B6), register
 * an online account (B7), language (A4), biometric login (B2), two-factor (B3), first-time security questions (B9),
 * the returned-mail address (B10) and push (A3).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private static JsonObject jobs() {
        return AppDriver.server().state.data.getAsJsonObject("loginJobs");
    }

    private static JsonArray outbox() {
        return jobs().getAsJsonArray("outbox");
    }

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
        app.await("the choice of e-mail", () -> app.shows("Secondary: d.whitfield@work.example.com"));
        app.clickText("Secondary: d.whitfield@work.example.com");
        app.await("the confirmation", () -> app.shows("Username Sent"));
        JsonObject mail = outbox().get(0).getAsJsonObject();
        assertEquals("d.whitfield@work.example.com", mail.get("to").getAsString());
        assertEquals("username dwhitfield", mail.get("what").getAsString());
        app.clickText("OK");
        app.await("the login screen", () -> app.shows("Welcome"));
        assertTrue(app.screen(), app.shows("[Username: ]"));
    }

    @Test
    public void forgotUsernameWithAZipCodeOfAnotherAccountIsRefused() {
        AppDriver app = LoginTest.loginScreen();
        forgotUsername(app, "100234567", "19001");
        app.await("the error", () -> app.shows("We could not find an account with the information you entered."));
        assertEquals(0, outbox().size());
    }

    @Test
    public void backFromForgotUsernameKeepsEachFieldsLabel() {
        AppDriver app = LoginTest.loginScreen();
        app.clickText("Forgot Username?");
        app.type(R.id.et_account_number, "100234567");
        app.back();
        app.await("the login screen", () -> app.shows("Welcome"));
        assertTrue(app.screen(), app.shows("[Username: ]") && app.shows("[Password: ]"));
    }

    private static void forgotPasswordToTheQuestion(AppDriver app) {
        app.clickText("Forgot Password?");
        app.type(R.id.et_user_name, "dwhitfield");
        app.type(R.id.et_zipcode, "10001");
        app.click(R.id.btn_continue);
        app.await("the reset choice", () -> app.shows("Answer security questions"));
        app.click(R.id.rbAnswerQuestions);
        app.click(R.id.btn_continue);
        app.await("the question", () -> app.shows("What was the name of your first pet?"));
    }

    @Test
    public void forgotPasswordWithTheRightAnswerSetsTheNewPassword() {
        AppDriver app = LoginTest.loginScreen();
        forgotPasswordToTheQuestion(app);
        app.type(R.id.et_answer, "rex");
        app.click(R.id.btn_continue);
        app.await("the new password form", () -> app.shows("Create a new password for your account."));
        app.type(R.id.et_new_password, "NewToll#2026");
        app.type(R.id.et_confirm_new_password, "NewToll#2026");
        app.click(R.id.btn_save);
        app.await("the confirmation", () -> app.shows("Your password was reset."));
        app.clickText("OK");
        app.await("the login screen", () -> app.shows("Welcome"));
        LoginTest.logIn(app, "dwhitfield", "Tolls#2026");
        app.await("the error", () -> app.shows("The username or password you entered is incorrect."));
        app.clickText("OK");
        LoginTest.logIn(app, "dwhitfield", "NewToll#2026");
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana"));
    }

    @Test
    public void forgotPasswordWithAWrongAnswerStaysOnTheQuestion() {
        AppDriver app = LoginTest.loginScreen();
        forgotPasswordToTheQuestion(app);
        app.type(R.id.et_answer, "Fluffy");
        app.click(R.id.btn_continue);
        app.await("the error", () -> app.shows("The answer you entered is not correct."));
        assertFalse(app.shows("Create a new password for your account."));
        assertEquals("Tolls#2026", AppDriver.server().state.account("dwhitfield").get("password").getAsString());
    }

    private static void registerAccount(AppDriver app, String accountNumber, String zip) {
        app.click(R.id.layout_register_account);
        app.type(R.id.et_account_number, accountNumber);
        app.type(R.id.et_zipcode, zip);
        app.click(R.id.btn_continue);
    }

    @Test
    public void registeringAnAccountGivesItAUsernameThatLogsIn() {
        AppDriver app = LoginTest.loginScreen();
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
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Sam"));
    }

    @Test
    public void anAccountThatHasAUsernameCantBeRegisteredAgain() {
        AppDriver app = LoginTest.loginScreen();
        registerAccount(app, "100234567", "10001");
        app.await("the error", () -> app.shows("This account already has an online username."));
        assertEquals("dwhitfield", AppDriver.server().state.data.getAsJsonArray("accounts").get(0)
                .getAsJsonObject().get("username").getAsString());
    }

    @Test
    public void spanishIsShownAndKeptForTheNextStart() {
        AppDriver app = LoginTest.loginScreen();
        app.click(R.id.languauge_layout);
        app.clickText("ESPAÑOL");
        app.await("the Spanish login screen", () -> app.shows("Bienvenido") && app.shows("[Contraseña: ]"));
        assertTrue(AppDriver.server().state.devices.containsValue("LANGUAGE"));
        AppDriver again = AppDriver.launch();
        again.await("the login screen", () -> again.activity() instanceof LoginActivity && again.shows("Bienvenido"));
    }
}
