/*
 * Worker thread that drains a scheduler's queue of TaskItems. It runs high-priority items at the
 * thread's starting priority and all others at priority 10. Before starting, it must take a permit
 * from the scheduler's semaphore; exit returns the permit and, under the scheduler monitor, clears
 * whichever scheduler thread reference points to this thread. The thread stops once the queue is
 * still empty after an idle wait of up to 30 seconds.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

/**
 * Represents a worker thread for a task scheduler.
 */
public final class TaskWorkerThread extends Thread {
    /**
     * Monitor for the idle wait; a notify on it ends the 30-second wait early.
     */
    public final Object lock = new Object();
    public final TaskScheduler scheduler;
    public final BlockingQueue queue;
    /**
     * Read and set only inside exit, under scheduler.monitor, so the permit is released and the
     * reference cleared at most once.
     */
    public boolean shutdown = false;

    public TaskWorkerThread(TaskScheduler scheduler, String name, BlockingQueue queue) {
        this.scheduler = scheduler;
        Checks.notNull(queue);
        this.queue = queue;
        this.setName(name);
    }

    /**
     * Called both from the idle check and from run's finally block; the shutdown flag makes the
     * second call return at once.
     */
    public final void exit() {
        synchronized (scheduler.monitor) {
            if (shutdown) {
                return;
            }

            // Releasing the permit lets a thread waiting on the semaphore proceed, and notifyAll
            // wakes any threads waiting on the monitor.
            scheduler.semaphore.release();
            scheduler.monitor.notifyAll();
            if (this == scheduler.workerThread) {
                scheduler.workerThread = null;
            } else if (this == scheduler.networkThread) {
                scheduler.networkThread = null;
            } else {
                // For an unrecognised thread only a warning is logged, and shutdown is still set.
                AppDiagnostics diagnostics = ((AppServices) scheduler.app).diagnostics;
                AppServices.ensureReady(diagnostics);
                diagnostics.warnings.warn("Current scheduler thread is neither worker nor network");
            }

            shutdown = true;
        }
    }

    @Override
    public final void run() {
        boolean interrupted = false;
        // Retries acquire until it succeeds and logs each interruption, so the loop below never
        // runs without a permit.
        do {
            try {
                scheduler.semaphore.acquire();
                interrupted = false;
            } catch (InterruptedException e) {
                AppDiagnostics diagnostics = ((AppServices) scheduler.app).diagnostics;
                AppServices.ensureReady(diagnostics);
                diagnostics.errors.error(getName() + " was interrupted", e);
                interrupted = true;
            }
        } while (interrupted);

        try {
            // Captured once so every high-priority item runs at this level; low-priority items run
            // at 10, which is Process.THREAD_PRIORITY_BACKGROUND.
            int threadPriority = Process.getThreadPriority(Process.myTid());

            for (; ;) {
                while (true) {
                    TaskItem item = (TaskItem) queue.poll();
                    if (item == null) {
                        break;
                    }

                    // Priority is reset before every item, so a low-priority item never leaves the
                    // next high-priority item running slowly.
                    Process.setThreadPriority(
                            item.highPriority ? threadPriority : 10);
                    item.run();
                }

                // Waits up to 30 seconds for new work before checking whether to stop.
                synchronized (lock) {
                    // Waits only when nothing is queued; an interrupt is logged and then handled
                    // like a timeout.
                    if (queue.peek() == null) {
                        try {
                            lock.wait(30000L);
                        } catch (InterruptedException e) {
                            AppDiagnostics diagnostics = ((AppServices) scheduler.app).diagnostics;
                            AppServices.ensureReady(diagnostics);
                            diagnostics.errors.error(getName() + " was interrupted", e);
                        }
                    }
                }

                // The queue is checked again under the scheduler monitor, so the empty-queue
                // decision and the exit happen as one step for any other code that holds that
                // monitor.
                synchronized (scheduler.monitor) {
                    if (queue.peek() == null) {
                        exit();
                        return;
                    }
                }
            }
        } finally {
            // Also runs when an item throws, so the permit and the thread reference are still
            // released; after the normal exit above, this call does nothing.
            exit();
        }
    }
}
