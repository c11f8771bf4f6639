/*
 * Runs queued dispatched tasks and keeps a combined reference count in which one kind of reference
 * weighs 1 and the other weighs 2^32. A release that leaves the count at zero or below calls
 * shutdown, but only once the shutdown flag is set.
 */
package unnamed;

public abstract class EventLoop extends AbstractBase {
    public static final int NO_FLAGS = 0;
    public ArrayQueue taskQueue;
    public long referenceCount;
    public boolean shutdownRequested;

    public abstract long currentTime();

    public abstract void shutdown();

    /**
     * Returns false when there is no queue or it is empty, otherwise removes and runs the first
     * task and returns true.
     */
    public final boolean runNextTask() {
        Object next;
        ArrayQueue queue = taskQueue;
        if (queue == null) {
            return false;
        } else {
            if (queue.isEmpty()) {
                next = null;
            } else {
                next = queue.removeFirst();
            }

            DispatchedTask task = (DispatchedTask) next;
            if (task == null) {
                return false;
            } else {
                task.run();
                return true;
            }
        }
    }

    public final void releaseRef(boolean unconfined) {
        // Unconfined references add or remove 2^32, so they occupy the upper bits; for example,
        // one unconfined and one regular acquire give 4294967297.
        long unconfinedDelta = 1L << 32;
        long delta;
        if (unconfined) {
            delta = unconfinedDelta;
        } else {
            delta = 1L;
        }

        this.referenceCount -= delta;
        if (referenceCount <= 0L && shutdownRequested) {
            this.shutdown();
        }
    }

    public final void acquireRef(boolean unconfined) {
        long unconfinedDelta = 1L << 32;
        long delta;
        if (unconfined) {
            delta = unconfinedDelta;
        } else {
            delta = 1L;
        }

        this.referenceCount += delta;
        // A regular acquire sets the shutdown flag, which lets a later release call shutdown.
        if (!unconfined) {
            shutdownRequested = true;
        }

    }
}
