package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Posted when an alert dialog shows: moves the screen reader to the dialog's title view. The kind
 * tells which dialog posted it (3 login, 4 fragment host, 5 base activity); all do the same.
 */
public final class PostTask implements Runnable {
    public final View view;

    public PostTask(View view, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
