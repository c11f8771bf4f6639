/*
 * Posts runnables to a Handler to run with no delay, or keeps them in a synchronized list while no
 * handler has been assigned.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HandlerQueue {
    public final List pendingRunnables = Collections.synchronizedList(new ArrayList<>());
    public Handler handler;

    public final void postToHandler(Runnable runnable) {
        AppConfig2.log("Message queue is " + handler);
        // With no handler set, the runnable is queued in pendingRunnables.
        if (handler == null) {
            pendingRunnables.add(runnable);
            return;
        }

        // postAtTime with the current uptime queues the runnable without any delay.
        handler.postAtTime(runnable, SystemClock.uptimeMillis());
    }
}
