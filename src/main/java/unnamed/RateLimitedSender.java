/*
 * Holds the throttling state for sending reports. A single-thread executor is fed by a bounded
 * queue, and how full that queue is drives a level from 0 to 100 in computeLevel. The time of
 * construction lets enqueueReport flag reports that arrive in the first two seconds. enqueueReport
 * hands each report to the transport at highest priority, together with a SendReportTask that
 * carries that flag.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RateLimitedSender {
    public final double maxCapacity;
    public final PendingBroadcast listener;
    public final ThreadPoolExecutor executor;
    public final double rate;
    public final BroadcastDispatcher transport;
    public final long intervalMillis;
    public final ArrayBlockingQueue<Runnable> queue;
    public final long lastEventTime;
    public final int queueCapacity;
    public int currentLevel;
    public long lastUpdateTime;

    public RateLimitedSender(BroadcastDispatcher broadcastDispatcher, ReportQueueSettings settings, PendingBroadcast pendingBroadcast) {
        this.maxCapacity = settings.capacity;
        this.rate = settings.rate;
        this.intervalMillis = settings.intervalSeconds * 1000L;
        this.transport = broadcastDispatcher;
        this.listener = pendingBroadcast;
        this.lastEventTime = SystemClock.elapsedRealtime();
        // Capacity is truncated to an int, e.g. 10.7 becomes 10, and that number bounds the queue.
        this.queueCapacity = (int) this.maxCapacity;
        this.queue = new ArrayBlockingQueue<>(this.queueCapacity);
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.currentLevel = 0;
        this.lastUpdateTime = 0;
    }

    // Rises while the queue stays full and falls back otherwise, one step per interval
    public final int computeLevel() {
        // The first call starts the clock, so it sees zero elapsed intervals.
        if (this.lastUpdateTime == 0) {
            this.lastUpdateTime = System.currentTimeMillis();
        }
        // Counts whole intervals since the last level change: with 60000 ms intervals and 150000
        // ms elapsed this is 2. A full queue at level 5 then rises to 7, capped at 100, while a
        // queue with room drops to 3, floored at 0.
        int elapsedIntervals = (int) ((System.currentTimeMillis() - this.lastUpdateTime) / this.intervalMillis);
        int level = this.queue.size() == this.queueCapacity ? Math.min(100, this.currentLevel + elapsedIntervals) : Math.max(0, this.currentLevel - elapsedIntervals);
        if (this.currentLevel != level) {
            this.currentLevel = level;
            // The timestamp moves only when the level changes, so partial intervals keep
            // accumulating.
            this.lastUpdateTime = System.currentTimeMillis();
        }
        return level;
    }

    public final void enqueueReport(final SessionReport sessionReport, final TaskSource taskSource) {
        Log.isLoggable("FirebaseCrashlytics", 3);
        // True when the report arrives within 2000 ms of construction.
        final boolean startingUp = SystemClock.elapsedRealtime() - this.lastEventTime < 2000;
        ReportData report = sessionReport.report;
        this.transport.schedule(new TransportEvent(report, EventPriority.HIGHEST, null), new SendReportTask(this, taskSource, startingUp, sessionReport));
    }
}
