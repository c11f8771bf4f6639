/*
 * Drains a queue of events on a worker thread and passes each one to the event bus for dispatch.
 * Each pass waits up to one second on the queue's monitor when the queue is empty, then polls. If
 * nothing came, it polls once more while holding this runnable's own lock, clears running and
 * exits. Running is also cleared on interruption or any exception, through the finally block.
 */
package unnamed;

import java.util.logging.Level;

public final class ServiceLoopRunnable implements Runnable {
    public final EventBus processor;
    public final PendingBroadcast queue;
    public volatile boolean running;

    public ServiceLoopRunnable(EventBus processor) {
        this.processor = processor;
        this.queue = new PendingBroadcast(20, false);
    }

    @Override
    public final void run() {
        try {
            while (true) {
                QueuedEvent event;
                PendingBroadcast queue = this.queue;
                synchronized (queue) {
                    if (((QueuedEvent) queue.head) == null) {
                        // wait releases the queue's monitor while sleeping and returns on a wakeup
                        // or after 1000 ms, whichever comes first.
                        queue.wait(1000L);
                    }
                    event = queue.poll();
                }
                if (event == null) {
                    // Re-check and clear the flag under this lock so no queued event is left without a runner.
                    synchronized (this) {
                        event = this.queue.poll();
                        if (event == null) {
                            this.running = false;
                            return;
                        }
                    }
                }
                // Dispatch runs outside both locks, so producers can keep adding events while an
                // event is handled.
                this.processor.dispatch(event);
            }
        } catch (InterruptedException e) {
            // Interruption ends the loop after logging a warning with the thread's name.
            this.processor.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            this.running = false;
        }
    }
}
