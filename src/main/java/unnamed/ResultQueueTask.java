/*
 * Runs a CancellableTask's request once and delivers the outcome to a ResultChannel's results
 * deque. A thrown error does not propagate; it is wrapped in a Connection built with the task and
 * code 2. The payload is enqueued only while the channel's inFlight list still holds the task, so
 * results of removed tasks are dropped.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public final class ResultQueueTask extends NamedSlot {

    public final CancellableTask body;

    public final ResultChannel channel;

    public ResultQueueTask(String str, CancellableTask body, ResultChannel channel) {
        super(str);
        this.body = body;
        this.channel = channel;
    }

    /**
     * Always returns -1 after a single run; an interrupt during put is rethrown unchecked through
     * sneakyThrow.
     */
    @Override
    public final long computeDelay() {
        Connection payload;
        CancellableTask cancellableTask = this.body;
        try {
            payload = cancellableTask.getRequest();
        } catch (Throwable th) {
            payload = new Connection(cancellableTask, th, 2);
        }
        ResultChannel channel = this.channel;
        if (((CopyOnWriteArrayList) channel.inFlight).contains(cancellableTask)) {
            try {
                ((LinkedBlockingDeque) channel.results).put(payload);
            } catch (InterruptedException e) {
                throw sneakyThrow(e);
            }
        }
        return -1L;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
