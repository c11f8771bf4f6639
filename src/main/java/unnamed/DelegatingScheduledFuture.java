/*
 * Wraps a task future around a job scheduled on a scheduled executor. Delay and ordering queries
 * are forwarded to the scheduled future, and cancellation is passed on to it.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledFuture extends TaskFuture implements ScheduledFuture {
    public final ScheduledFuture future;

    @Override
    public final void onCancel() {
        // The running job may be interrupted only when the stored value is a cancellation flag
        // marked cancelled; every other case passes false.
        this.future.cancel(this.value instanceof CancellationFlag && ((CancellationFlag) this.value).cancelled);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.future.getDelay(timeUnit);
    }

    @Override
    public final int compareTo(Object obj) {
        return this.future.compareTo((Delayed) obj);
    }

    public DelegatingScheduledFuture(ScheduledExecutor scheduledExecutor) {
        // The scheduled task is built holding a reference to this wrapper.
        this.future = scheduledExecutor.schedule(new DropDownSelectListener(21, this));
    }
}
