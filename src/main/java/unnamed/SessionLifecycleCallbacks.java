/*
 * Forwards activity pause and resume events to a ResolutionViewModel session tracker; every other
 * lifecycle callback only null-checks its arguments. The callbacks fire for every activity of the
 * application, so moving from one activity to another gives a pause for the first and a resume for
 * the second.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class SessionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ResolutionViewModel sessionTracker;

    public SessionLifecycleCallbacks(ResolutionViewModel sessionTracker) {
        // getClass throws NullPointerException on null, so a null tracker fails at construction
        // rather than at the first pause.
        sessionTracker.getClass();
        this.sessionTracker = sessionTracker;
    }

    @Override
    public final void onActivityCreated(Activity intent, Bundle savedInstanceState) {
        intent.getClass();
    }

    @Override
    public final void onActivityDestroyed(Activity intent) {
        intent.getClass();
    }

    @Override
    public final void onActivityPaused(Activity intent) {
        intent.getClass();
        this.sessionTracker.pause();
    }

    @Override
    public final void onActivityResumed(Activity intent) {
        intent.getClass();
        this.sessionTracker.resume();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity intent, Bundle outState) {
        intent.getClass();
        outState.getClass();
    }

    @Override
    public final void onActivityStarted(Activity intent) {
        intent.getClass();
    }

    @Override
    public final void onActivityStopped(Activity intent) {
        intent.getClass();
    }
}
