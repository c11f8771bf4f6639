/*
 * Holds a WorkScheduler and a DispatchHolder with an empty raw HashMap for tracked work; the
 * static block calls WorkLogger.createTag once when the class loads.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final int DEFAULT_ID = 0;

    static {
        WorkLogger.createTag("DelayedWorkTracker");
    }
    public final WorkScheduler scheduler;
    public final DispatchHolder clock;
    public final HashMap trackedWork;

    public DelayedWorkTracker(WorkScheduler scheduler, DispatchHolder clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.trackedWork = new HashMap();
    }
}
