/*
 * Each test drives the app through AppDriver and changes the server replacement's state
 * (`state.data`, `state.sessions`) while the app runs, so the next response the app gets reflects
 * the change. The first two tests set the `systemStatus` values after launch but before "I Agree"
 * is touched, so they are in place by the time the update dialog is awaited. The third clears the
 * server's sessions once Home is shown, so the app's next request finds its session gone.
 */
package apptest;

import com.google.android.material.tabs.TabLayout;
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

/** The gates the session rests on: the forced update from the system status, and a session the server has ended. */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {

    @Test
    public void aNewerRequiredVersionBlocksTheLoginScreenWithAnUpdateOnlyDialog() {
        AppDriver app = AppDriver.launch();
        JsonObject status = AppDriver.server().state.data.getAsJsonObject("systemStatus");
        // With `appUpgrade` true the dialog must offer only Update; the next test sets only "av"
        // and gets a dialog that also offers "Not Now".
        status.addProperty("av", "150");
        status.addProperty("appUpgrade", true);
        app.await("the privacy dialog", () -> app.shows("I Agree"));
        app.clickText("I Agree");
        app.await("the update dialog", () -> app.shows("Please update the app to continue."));
        assertTrue(app.shows("Update"));
        assertFalse(app.shows("Cancel"));
    }

    @Test
    public void updateOnTheUpdatePromptOpensTheAppsStorePage() {
        AppDriver app = AppDriver.launch();
        AppDriver.server().state.data.getAsJsonObject("systemStatus").addProperty("av", "150");
        app.await("the privacy dialog", () -> app.shows("I Agree"));
        app.clickText("I Agree");
        app.await("the update dialog", () -> app.shows("Please update the app to continue.") && app.shows("Not Now"));
        app.clickText("Update");
        app.settle();
        // The first intent in `app.outside` must be the store page for the app's package, and the
        // update dialog must be gone afterwards.
        assertEquals("market://details?id=com.rentatro.ezpassnj", app.outside.get(0).getDataString());
        assertFalse(app.shows("Please update the app to continue."));
    }

    @Test
    public void aCallAfterTheServerEndedTheSessionShowsWhyAndLogsOut() {
        AppDriver app = LoginTest.loginScreen();
        LoginTest.logIn(app, "dwhitfield", "Tolls#2026");
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana"));
        // With every session removed, the next request the app sends (here on selecting the tab at
        // index 3) meets a session the server no longer knows.
        AppDriver.server().state.sessions.clear();
        ((TabLayout) app.view(R.id.tabLayout)).getTabAt(3).select();
        app.await("the error", () -> app.shows("Your session has ended. Please log in again."));
        app.clickText("OK");
        app.await("the login screen", () -> app.activity() instanceof LoginActivity);
    }
}
