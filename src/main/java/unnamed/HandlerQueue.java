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
        // With no handler set, the runnable is dropped and nothing is added to pendingRunnables.
        if (handler == null) {
            return;
        }

        handler.postAtTime(runnable, SystemClock.uptimeMillis());
    }
}
