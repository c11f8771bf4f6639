package unnamed;

import android.content.Context;

import com.rentatro.njezpass.presentation.NJEZPassApplication;

import java.util.TimerTask;

/**
 * Runs after 15 minutes without user interaction (scheduled by CsBaseActivity.onUserInteraction):
 * a signed-in session is ended by logging out from the activity in front.
 */
public final class SessionTimerTask extends TimerTask {
    @Override
    public void run() {
        CsBaseActivity activity = NJEZPassApplication.sharedConfig;
        if (activity == null) {
            return;
        }
        boolean loggedIn = activity.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE).getBoolean("is_logged_in", false);
        if (loggedIn) {
            activity.runOnUiThread(activity::logout);
        }
    }
}
