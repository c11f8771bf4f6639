/*
 * Base for a task carrying a request code and extras, whose given dispatcher is both source and
 * target. Subclasses decide whether they can handle an event and handle it.
 */
package unnamed;

import android.os.Bundle;

public abstract class PendingTask {
    public final int requestCode;
    public final Bundle extras;
    public final EventDispatcher source;
    public final EventDispatcher target;
    public Boolean cancelled;
    public boolean done;

    public PendingTask(EventDispatcher source, int requestCode, Bundle extras) {
        this.source = source;
        this.target = source;
        this.requestCode = requestCode;
        this.extras = extras;
        // cancelled starts as TRUE, not null, and done starts false.
        this.cancelled = Boolean.TRUE;
    }

    public abstract boolean canHandle();
    public abstract void handle(NavigationEvent event);
}
