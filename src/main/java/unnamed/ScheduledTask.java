/*
 * Defers a repeating schedule until a listener is supplied. The executor, command, timing and mode
 * are fixed at construction, and schedule submits a wrapped runnable to the executor's service.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements ScheduledExecutor {
    public final int mode;
    public final DelegatingScheduler executor;
    public final Runnable command;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public ScheduledTask(DelegatingScheduler executor, Runnable command,
                         long initialDelay, long period, TimeUnit unit, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.command = command;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(DropDownSelectListener future) {
        // Mode 0 runs at a fixed rate and any other mode with a fixed delay. With a 10-unit period
        // and a 3-unit run, fixed rate starts at 0, 10, 20 while fixed delay starts at 0, 13, 26.
        switch ( mode ) {
            case 0:
                return executor.executorService.scheduleAtFixedRate(
                        new ScheduledRunnable(executor, command, future, 0), initialDelay, period, unit);
            default:
                return executor.executorService.scheduleWithFixedDelay(
                        new ScheduledRunnable(executor, command, future, 2), initialDelay, period, unit);
        }
    }
}
