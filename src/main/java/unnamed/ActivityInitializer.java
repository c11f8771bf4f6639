/*
 * Produces one of several activity-scoped values on demand, chosen by the integer kind given at
 * construction. get() switches on that kind on every call, so repeated calls repeat the work. Kind
 * 0 reports the activity as fully drawn and returns a unit marker. The default case builds a
 * back-press dispatcher and, on API 33 and later, wires it to the activity on the main thread.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

public final class ActivityInitializer implements LazyValue {
    public final int kind;
    public final FragmentActivity activity;

    public ActivityInitializer(FragmentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        FragmentActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.reportFullyDrawn();
                return UnitValue.INSTANCE;
            case 1:
                return HostActivity.createFor(activity);
            case 2:
                BackCallback callback = new BackCallback();
                activity.getNavigationEventDispatcher().a(callback);
                return callback;
            case 3:
                // The extras argument is null when the activity has no intent.
                return new ActivityStateFactory(activity.getApplication(), activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
            default:
                // Every kind outside 0 to 3 lands here; for example, kind 7 also yields a
                // dispatcher.
                BackPressDispatcher dispatcher = new BackPressDispatcher(new ActivityCallback(activity, 0));
                if (Build.VERSION.SDK_INT >= 33) {
                    // Off the main thread the wiring is posted to the main looper, and the
                    // dispatcher is returned before that post runs. Below API 33 nothing is
                    // registered.
                    if (!ObjectUtils.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(8, activity, dispatcher));
                    } else {
                        activity.getLifecycle().a(new BackDispatcherObserver(0, dispatcher, activity));
                    }
                }
                return dispatcher;
        }
    }
}
