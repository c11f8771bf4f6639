/*
 * Runs one of two measurement-service actions on whatever thread executes it, chosen by the mode
 * fixed at construction. Mode 0 goes through the runtime's remote service connection: it checks
 * the worker thread and initialization, builds app info, and enqueues a ServiceTask that carries
 * the callback. Every other mode reads the runtime's enabled flag and hands it to the callback as
 * a boolean through the result helper.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementRunnable implements Runnable {
    public final int mode;
    public final MeasurementCallback callback;
    public final AppMeasurementDynamiteService service;

    public AppMeasurementRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, MeasurementCallback measurementCallback, int i) {
        this.mode = i;
        this.callback = measurementCallback;
        this.service = appMeasurementDynamiteService;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RemoteServiceConnection connection = this.service.b.getRemoteService();
                MeasurementCallback measurementCallback = this.callback;
                // Both checks run before app info is built and the task is queued, so no task is
                // enqueued from the wrong thread or before the connection is initialized.
                connection.ensureOnWorker();
                connection.ensureInitialized();
                AppInfo appInfo = connection.buildAppInfo(false);
                connection.enqueue(new ServiceTask(connection, appInfo, measurementCallback, 15, false));
                return;
            default:
                AppMeasurementDynamiteService appMeasurementDynamiteService = this.service;
                ResultHelper resultHelper = appMeasurementDynamiteService.b.resultHelper;
                MeasurementRuntime.checkInitialized(resultHelper);
                MeasurementRuntime runtime = appMeasurementDynamiteService.b;
                Boolean bool = runtime.enabled;
                boolean z = true;
                // A null flag counts as disabled, so the callback gets false both when the flag is
                // unset and when it is explicitly false.
                if (bool == null || !bool.booleanValue()) {
                    z = false;
                }
                resultHelper.sendBoolean(this.callback, z);
                return;
        }
    }
}
