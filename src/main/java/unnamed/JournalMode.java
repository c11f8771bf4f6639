/*
 * Explicit modes resolve to themselves. AUTOMATIC becomes TRUNCATE on low-RAM devices, otherwise
 * WRITE_AHEAD_LOGGING.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public enum JournalMode {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING;

    private static boolean isLowRamDevice(ActivityManager activityManager) {
        return activityManager.isLowRamDevice();
    }

    public JournalMode resolve(Context context) {
        if (this != AUTOMATIC) {
            return this;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager counts as low-RAM, so resolving never fails on that lookup.
        return (activityManager == null || isLowRamDevice(activityManager)) ? TRUNCATE : WRITE_AHEAD_LOGGING;
    }
}
