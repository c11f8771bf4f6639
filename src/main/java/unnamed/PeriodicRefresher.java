/*
 * Schedules a delayed refresh the first time onComplete runs in the process, on the executor that
 * dataSource supplies. The static scheduled flag, guarded by the class lock, is shared by every
 * instance, so later calls from any instance do nothing.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicRefresher implements Callback {
        public static boolean scheduled = false;
        public final int intervalMinutes;
        public final SchedulerConfig scheduler;
        public final FlagProvider dataSource;

        @Override
        public final void onComplete() {
            synchronized(PeriodicRefresher.class) {
                // schedules the refresh only once per process
                if (!scheduled) {
                    final IndexedRunnable refreshCallback = new IndexedRunnable(17, this);
                    long delay = this.intervalMinutes;
                    TimeUnit unit = TimeUnit.MINUTES;
                    TaskExecutor executor = (TaskExecutor) this.dataSource.get();
                    RefreshTask task = new RefreshTask(this, refreshCallback, executor, delay);
                    ListenableTask listenableTask = new ListenableTask(Executors.callable(task, null));
                    // Runs once after intervalMinutes; scheduled is set only after this call
                    // returns, so if scheduling throws, the next onComplete tries again.
                    ScheduledFuture future = executor.delegate.schedule(listenableTask, delay, unit);
                    ScheduledTask scheduledTask = new ScheduledTask(listenableTask, future);
                    scheduledTask.addListener(new IndexedRunnable(15, scheduledTask), InlineExecutor.INSTANCE);
                    scheduled = true;
                }

            }
        }

        public PeriodicRefresher(FlagProvider dataSource) {
            this.scheduler = SchedulerConfig.DEFAULT;
            this.dataSource = dataSource;
            // Math.max(5, 10) is always 10, so the delay is ten minutes.
            this.intervalMinutes = Math.max(5, 10);
        }
    }
