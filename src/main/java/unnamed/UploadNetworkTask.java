/*
 * Tries one upload of an event for a given attempt count. It queues a setup task, then checks for
 * an active connected network, and either uploads directly or queues a retry task. A
 * SynchronizationException reschedules the upload with the attempt count raised by one; for
 * example, attempt 2 becomes attempt 3. onComplete runs in every case.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Objects;

public final class UploadNetworkTask implements Runnable {
    public final Runnable onComplete;
    public final int attempt;
    public final EventData event;
    public final TransportContext transportContext;

    public UploadNetworkTask(TransportContext transportContext, EventData event, int attempt, Runnable onComplete) {
        this.transportContext = transportContext;
        this.event = event;
        this.attempt = attempt;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        EventData event = this.event;
        int attempt = this.attempt;
        Runnable onComplete = this.onComplete;
        TransportContext transportContext = this.transportContext;
        TaskExecutor workerExecutor = (TaskExecutor) transportContext.workerExecutor;
        try {
            TaskExecutor executor = (TaskExecutor) transportContext.executor;
            // A null executor throws NullPointerException here, before anything is queued.
            Objects.requireNonNull(executor);
            workerExecutor.execute(new SetupTask(executor, 1));
            // getActiveNetworkInfo returns null when no network is active, and that case is
            // handled as offline.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) transportContext.context).getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                workerExecutor.execute(new RetryTask(transportContext, event, attempt));
            } else {
                transportContext.uploadEvent(event, attempt);
            }
        } catch (SynchronizationException unused) {
            ((UploadCallback) transportContext.uploadCallback).scheduleUpload(event, attempt + 1, false);
        } finally {
            // Runs whether the upload went ahead, was queued for retry or threw, so the caller is
            // always signalled.
            onComplete.run();
        }
    }
}
