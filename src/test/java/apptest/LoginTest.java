/*
 * Robolectric tests of password login, the Home tab and logging out, plus the helpers the other
 * test classes use to reach the login screen and submit credentials. loginScreen passes the
 * first-launch privacy and notification dialogs and waits until the push preference is stored as
 * false. Tests check the screen and the server replacement's sessions and recorded calls.
 */
package apptest;

import android.content.Context;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Logging in (B1, B8), the account's Home tab (E1) and logging out (A5), against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Starts the app, agrees to the privacy policy and declines notifications: the login screen. */
    static AppDriver loginScreen() {
        // Launches a fresh app and passes it to the overload below.
        return loginScreen(AppDriver.launch());
    }

    /** The same from an app already launched (whose server data a test may have changed first). */
    static AppDriver loginScreen(AppDriver app) {
        app.await("the privacy dialog", () -> app.shows("I Agree"));
        app.clickText("I Agree");
        app.await("the notifications question", () -> app.shows("Don't Allow"));
        app.clickText("Don't Allow");
        // The answer is kept once the device is registered and its push turned off again (a login before that would
        // keep push on).
        app.await("the login screen", () -> app.activity() instanceof LoginActivity && app.dialog() == null
                && Boolean.FALSE.equals(app.activity().getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
                        .getAll().get("is_push_notification_enabled")));
        return app;
    }

    /**
     * Only types both fields and taps Login; callers await the outcome, since Home, an error, a
     * code form or another screen can follow the same tap.
     */
    static void logIn(AppDriver app, String username, String password) {
        app.type(R.id.et_userName, username);
        app.type(R.id.et_password, password);
        app.click(R.id.btn_login);
    }

    @Test
    public void logsInAndHomeShowsTheAccountsNameAndBalance() {
        AppDriver app = loginScreen();
        logIn(app, "dwhitfield", "Tolls#2026");
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana"));
        assertTrue(app.screen(), app.shows("$42.75"));
        // A successful login leaves exactly one session on the server.
        assertEquals(1, AppDriver.server().state.sessions.size());
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndStaysOnLogin() {
        AppDriver app = loginScreen();
        logIn(app, "dwhitfield", "wrong");
        app.await("the error", () -> app.shows("The username or password you entered is incorrect."));
        assertTrue(app.activity() instanceof LoginActivity);
        assertTrue(AppDriver.server().state.sessions.isEmpty());
    }

    @Test
    public void withoutAUsernameTheLoginButtonStaysOffAndNothingIsSent() {
        AppDriver app = loginScreen();
        app.type(R.id.et_password, "Tolls#2026");
        // With an empty username the button stays disabled, so no loginUser call may appear among
        // the recorded calls.
        assertFalse(app.view(R.id.btn_login).isEnabled());
        assertFalse(AppDriver.server().state.calls.contains("loginUser"));
    }

    @Test
    public void aCommercialAccountIsToldItIsNotSupported() {
        AppDriver app = loginScreen();
        // A commercial account must be stopped at login with a notice and no session.
        logIn(app, "bluebirdfleet", "Fleet#2026");
        app.await("the notice", () -> app.shows("Commercial accounts are not supported in the app."));
        assertTrue(app.activity() instanceof LoginActivity);
        assertTrue(AppDriver.server().state.sessions.isEmpty());
    }

    @Test
    public void logOutFromMoreEndsTheSessionAndReturnsToLogin() {
        AppDriver app = loginScreen();
        logIn(app, "dwhitfield", "Tolls#2026");
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana"));
        ((com.google.android.material.tabs.TabLayout) app.view(R.id.tabLayout)).getTabAt(4).select();
        app.await("the More tab", () -> app.shows("Log Out"));
        // tv_logout asks for confirmation first; its Log Out button ends the session.
        app.click(R.id.tv_logout);
        app.await("the question", () -> app.shows("Are you sure you want to sign out?"));
        app.clickText("Log Out");
        app.await("the login screen", () -> app.activity() instanceof LoginActivity && app.dialog() == null);
        // Logging out must reach the server as logoffUser and remove the session.
        assertTrue(AppDriver.server().state.calls.contains("logoffUser"));
        assertTrue(AppDriver.server().state.sessions.isEmpty());
    }

    @Test
    public void backOnHomeAsksToLogOut() {
        AppDriver app = loginScreen();
        logIn(app, "dwhitfield", "Tolls#2026");
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana"));
        // Back on Home asks the same sign-out question as the More tab.
        app.back();
        app.await("the question", () -> app.shows("Are you sure you want to sign out?"));
        app.clickText("Log Out");
        app.await("the login screen", () -> app.activity() instanceof LoginActivity && app.dialog() == null);
        assertTrue(AppDriver.server().state.sessions.isEmpty());
    }

    @Test
    public void rememberMeKeepsTheUsernameEncryptedForTheNextLogin() {
        AppDriver app = loginScreen();
        // Remember me is switched on before the credentials are typed.
        app.click(R.id.switch_remember);
        logIn(app, "dwhitfield", "Tolls#2026");
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana"));
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
                .getString("rememberMeuserName", "");
        // The stored value must be present and must not contain the username in clear text.
        assertFalse(stored, stored.isEmpty() || stored.contains("dwhitfield"));
        app.back();
        app.clickText("Log Out");
        app.await("the login screen", () -> app.activity() instanceof LoginActivity && app.dialog() == null);
        // After logout the login screen fills the username back in from that stored value.
        assertTrue(app.screen(), app.shows("[Username: dwhitfield]"));
    }
}
