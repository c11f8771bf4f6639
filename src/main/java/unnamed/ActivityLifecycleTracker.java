/*
 * Keeps app-wide counts of started and resumed activities in the shared AppLifecycleOwner and
 * turns changes in those counts into events on its registry. Counts go up in per-activity
 * post-start and post-resume callbacks, which are registered when each activity is pre-created.
 * Counts go down in the paused and stopped callbacks. When the resumed count falls to zero, the
 * stop runnable is posted with a 700 ms delay, and a resume inside that window cancels it.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public final class ActivityLifecycleTracker extends ActivityLifecycleCallbacksAdapter {
    final AppLifecycleOwner lifecycleOwner;

    public ActivityLifecycleTracker(AppLifecycleOwner appLifecycleOwner) {
        this.lifecycleOwner = appLifecycleOwner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // creation is tracked through onActivityPreCreated
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppLifecycleOwner appLifecycleOwner = this.lifecycleOwner;
        int i = appLifecycleOwner.resumedCount - 1;
        appLifecycleOwner.resumedCount = i;
        // Only the last resumed activity pausing starts the delay. For example, during an activity
        // swap the count goes from 1 to 0 here and back to 1 when the next activity resumes, which
        // removes the runnable before it runs.
        if (i == 0) {
            Handler handler = appLifecycleOwner.handler;
            handler.postDelayed(appLifecycleOwner.stopRunnable, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        // per-activity callbacks receive the post-start and post-resume events
        activity.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {

            @Override
            public void onActivityPostResumed(Activity activity2) {
                int i = lifecycleOwner.resumedCount + 1;
                lifecycleOwner.resumedCount = i;
                if (i == 1) {
                    AppLifecycleOwner appLifecycleOwner = lifecycleOwner;
                    // pauseSent true means a pause was already reported, so the resume is reported
                    // and the flag cleared; otherwise cancelling the pending runnable is enough.
                    if (appLifecycleOwner.pauseSent) {
                        appLifecycleOwner.registry.handleLifecycleEvent(EventType.ON_RESUME);
                        appLifecycleOwner.pauseSent = false;
                    } else {
                        Handler handler = appLifecycleOwner.handler;
                        handler.removeCallbacks(appLifecycleOwner.stopRunnable);
                    }
                }
            }

            @Override
            public void onActivityPostStarted(Activity activity2) {
                int i = lifecycleOwner.startedCount + 1;
                lifecycleOwner.startedCount = i;
                // Only the first started activity matters, and ON_START is sent only if a stop
                // went out earlier.
                if (i == 1) {
                    AppLifecycleOwner appLifecycleOwner = lifecycleOwner;
                    if (appLifecycleOwner.stopSent) {
                        appLifecycleOwner.registry.handleLifecycleEvent(EventType.ON_START);
                        appLifecycleOwner.stopSent = false;
                    }
                }
            }
        });
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppLifecycleOwner appLifecycleOwner = this.lifecycleOwner;
        int i = appLifecycleOwner.startedCount - 1;
        appLifecycleOwner.startedCount = i;
        // ON_STOP goes out only after a pause has been reported, so stop never precedes pause;
        // stopSent then lets the next first start send ON_START.
        if (i == 0 && appLifecycleOwner.pauseSent) {
            appLifecycleOwner.registry.handleLifecycleEvent(EventType.ON_STOP);
            appLifecycleOwner.stopSent = true;
        }
    }
}
