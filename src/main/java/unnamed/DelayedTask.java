/*
 * A task due at nanoTime, kept in a DelayedQueue heap ordered by compareTo. _heap holds the owning
 * queue or the DISPOSED marker; scheduleTask and dispose lock the task first, then the queue.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, DisposableHandle {
    private volatile Object _heap;
    public long nanoTime;
    public int heapIndex;

    /**
     * Once disposed a task may not be attached to a queue again; the requirement check fails
     * instead.
     */
    public final void setHeap$kotlinx_coroutines_core(DelayedQueue delayedQueue) {
        if (this._heap != DisposedMarker.DISPOSED) {
            this._heap = delayedQueue;
            return;
        }
        Requirements.fail("Failed requirement.");
    }

    /**
     * Returns 2 if this task is disposed, 1 if the queue state's queued flag is non-zero, and 0
     * after adding the task to the heap.
     */
    public final int scheduleTask(long j, DelayedQueue delayedQueue, DelayedQueueState delayedQueueState) {
        synchronized (this) {
            if (this._heap == DisposedMarker.DISPOSED) {
                return 2;
            }
            synchronized (delayedQueue) {
                DelayedTask[] tasks = delayedQueue.tasks;
                DelayedTask peek = tasks != null ? tasks[0] : null;
                if (DelayedQueueState.queuedUpdater.get(delayedQueueState) != 0) {
                    return 1;
                }
                // lastTime is set to now on an empty queue; otherwise it takes the earlier of now
                // and the head's time, and only moves forward.
                if (peek == null) {
                    delayedQueue.lastTime = j;
                } else {
                    long j2 = peek.nanoTime;
                    // Times are compared by subtraction so wrapped long values still order
                    // correctly, e.g. lastTime 100, head 90, now 120: j becomes 90 and lastTime
                    // stays 100.
                    if (j2 - j < 0) {
                        j = j2;
                    }
                    if (j - delayedQueue.lastTime > 0) {
                        delayedQueue.lastTime = j;
                    }
                }
                long j3 = this.nanoTime;
                long j4 = delayedQueue.lastTime;
                // A task due before lastTime is clamped to it, e.g. nanoTime 80 with lastTime 100
                // becomes 100.
                if (j3 - j4 < 0) {
                    this.nanoTime = j4;
                }
                delayedQueue.addToHeap(this);
                return 0;
            }
        }
    }

    @Override
    public final int compareTo(Object obj) {
        long j = this.nanoTime - ((DelayedTask) obj).nanoTime;
        if (j > 0) {
            return 1;
        }
        return j < 0 ? -1 : 0;
    }

    @Override
    public final void dispose() {
        // Repeated calls return early; after the task is removed at heapIndex when _heap is a
        // HeapEntry, it is marked DISPOSED so later scheduling returns 2.
        synchronized (this) {
            Object obj = this._heap;
            Symbol symbol = DisposedMarker.DISPOSED;
            if (obj == symbol) {
                return;
            }
            DelayedQueue delayedQueue3 = obj instanceof DelayedQueue ? (DelayedQueue) obj : null;
            if (delayedQueue3 != null) {
                synchronized (delayedQueue3) {
                    Object obj2 = this._heap;
                    HeapEntry currentHeap;
                    if (obj2 instanceof HeapEntry) {
                        currentHeap = (HeapEntry) obj2;
                    } else {
                        currentHeap = null;
                    }
                    if (currentHeap != null) {
                        delayedQueue3.removeAt(this.heapIndex);
                    }
                }
            }
            this._heap = symbol;
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + "]";
    }
}
