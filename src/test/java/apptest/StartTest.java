/*
 * Drives a first launch through the privacy dialog to the login screen, then checks that the
 * agreement is kept in the preferences so that a second launch skips the dialog.
 */
package apptest;

import android.content.Context;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start (job A1): the launcher, the first-run privacy dialog, and the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunAsksToAgreeToPrivacyThenLaterRunsGoStraightToLogin() {
        AppDriver app = AppDriver.launch();
        app.await("the privacy dialog", () -> app.dialog() != null && app.shows("Privacy Policy"));
        app.clickText("I Agree");
        app.await("the login screen", () -> app.activity() instanceof LoginActivity && app.shows("Log In"));
        app.view(R.id.et_userName);
        app.view(R.id.et_password);
        app.view(R.id.btn_login);
        // Agreeing stores true under privacy_policy in the EzPassPref preferences, and false is
        // the default read when the key is missing.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
                .getBoolean("privacy_policy", false));

        AppDriver again = AppDriver.launch();
        again.await("the login screen", () -> again.activity() instanceof LoginActivity && again.shows("Log In"));
        // The second driver starts with the preferences the first run left within this test, so
        // the agree button must be absent.
        assertFalse(again.shows("I Agree"));
    }
}
