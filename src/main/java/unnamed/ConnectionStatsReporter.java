/*
 * Reports per-call connection telemetry when an API task completes. onComplete looks up the live
 * client for the key, combines root and per-method settings, and classifies the task outcome into
 * status codes. It posts the resulting report as message 18 on the manager's handler.
 * findDelayPolicy decides whether a given method id may be reported under the client's method
 * settings.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class ConnectionStatsReporter implements CompletionListener {

    public final ApiKey key;
    public final ApiClientManager manager;
    public final int clientId;
    public final long timeoutMs;
    public final long startRealtimeMs;

    public ConnectionStatsReporter(ApiClientManager manager, int i, ApiKey apiKey, long heartbeatTimeMs, long connectTimeMs) {
        this.manager = manager;
        this.clientId = i;
        this.key = apiKey;
        this.timeoutMs = heartbeatTimeMs;
        this.startRealtimeMs = connectTimeMs;
    }

    /**
     * Returns null, meaning do not report, when there is no method config or it is disabled. It
     * also returns null when the allow list omits the method, or when there is no allow list and
     * the block list contains it. Otherwise it returns the config only while the connection's
     * logged call count is below its maxCallCount.
     */
    public static MethodTelemetryConfig findDelayPolicy(ClientConnection connection, EventDispatcher baseGmsClient, int i) {
        MethodTelemetryConfig delayPolicy = null;
        PaymentDataParcel paymentDataParcel = baseGmsClient.connectionInfo;
        if (paymentDataParcel != null) {
            delayPolicy = paymentDataParcel.resolution;
        }
        if (delayPolicy != null && delayPolicy.enabled) {
            int[] allowedDelayedMethodIds = delayPolicy.allowedMethodIds;
            // An allow list, when present, takes precedence and the block list is not consulted.
            if (allowedDelayedMethodIds != null) {
                // Only methods on the allow list are reported
                boolean allowed = false;
                int length = allowedDelayedMethodIds.length;
                for (int i2 = 0; i2 < length; i2++) {
                    if (allowedDelayedMethodIds[i2] == i) {
                        allowed = true;
                        break;
                    }
                }
                if (!allowed) {
                    return null;
                }
            } else {
                int[] disallowedDelayedMethodIds = delayPolicy.blockedMethodIds;
                if (disallowedDelayedMethodIds != null) {
                    int length2 = disallowedDelayedMethodIds.length;
                    for (int i3 = 0; i3 < length2; i3++) {
                        if (disallowedDelayedMethodIds[i3] == i) {
                            return null;
                        }
                    }
                }
            }
            return connection.loggedCallCount < delayPolicy.maxCallCount ? delayPolicy : null;
        }
        return null;
    }

    @Override
    public final void onComplete(Task task) {
        ClientConnection connection;
        int i;
        int i2;
        int i3;
        if (this.manager.canLogTelemetry()) {
            RootTelemetryConfig config = (RootTelemetryConfig) RootTelemetryConfigManager.getInstance().target;
            // Nothing is reported when the root config exists with telemetry disabled or no client
            // is registered under the key. A missing root config still allows reporting.
            if ((config == null || config.telemetryEnabled) && (connection = (ClientConnection) this.manager.clientsByKey.get(this.key)) != null) {
                ApiClient apiClient = connection.client;
                if (apiClient instanceof EventDispatcher) {
                    EventDispatcher baseGmsClient = (EventDispatcher) apiClient;

                    // Timing is recorded only when timeoutMs is positive and, when configured, the
                    // root config's timingEnabled is also set.
                    boolean z = this.timeoutMs > 0;
                    int gCoreServiceId = baseGmsClient.serviceId;
                    if (config != null) {
                        z &= config.timingEnabled;
                        i = config.batchPeriod;
                        i3 = config.maxCallCount;
                        i2 = config.configVersion;
                        // When connection info exists and the client is not connecting, the
                        // per-method config must permit the method, or the report is dropped. Its
                        // timing flag and maxCallCount then replace the root values.
                        if (baseGmsClient.connectionInfo != null && !baseGmsClient.isConnecting()) {
                            MethodTelemetryConfig telemetryConfiguration = findDelayPolicy(connection, baseGmsClient, this.clientId);
                            if (telemetryConfiguration == null) {
                                return;
                            }
                            z = telemetryConfiguration.timingEnabled && this.timeoutMs > 0;
                            i3 = telemetryConfiguration.maxCallCount;
                        }
                    } else {
                        // Without a root config, the report uses batch period 5000, config version
                        // 0 and max call count 100.
                        i = 5000;
                        i2 = 0;
                        i3 = 100;
                    }
                    // Status 100 with subcode -1 is left for a canceled task. Success gives 0 and
                    // 0. An ApiException supplies both codes from its Status, using -1 when it has
                    // no connection result. Any other exception gives 101 and -1.
                    int errorStatus = 100;
                    int connectionResultStatusSubcode = 0;
                    int connectAttemptDeltaTime = -1;
                    if (task.g()) {
                        errorStatus = 0;
                    } else if (!((TaskResult) task).canceled) {
                        Exception d = task.d();
                        if (d instanceof ApiException) {
                            Status status = ((ApiException) d).a;
                            errorStatus = status.a;
                            NavigationEvent connectionResult = status.d;
                            if (connectionResult != null) {
                                connectionResultStatusSubcode = connectionResult.errorCode;
                            } else {
                                connectionResultStatusSubcode = -1;
                            }
                        } else {
                            errorStatus = 101;
                            connectionResultStatusSubcode = -1;
                        }
                    } else {
                        connectionResultStatusSubcode = -1;
                    }
                    long startTimeMillis = 0L;
                    long currentTimeMillis = 0L;
                    if (z) {
                        startTimeMillis = this.timeoutMs;
                        long j = this.startRealtimeMs;
                        currentTimeMillis = System.currentTimeMillis();
                        // The elapsed time is measured on the realtime clock from startRealtimeMs
                        // and narrowed to int. Without timing, both timestamps stay 0 and the
                        // elapsed time stays -1.
                        connectAttemptDeltaTime = (int) (SystemClock.elapsedRealtime() - j);
                    }
                    ConnectionTelemetryConfiguration telemetryConfiguration2 =
                        new ConnectionTelemetryConfiguration(
                            this.clientId, errorStatus, connectionResultStatusSubcode,
                            startTimeMillis, currentTimeMillis,
                            null, null, gCoreServiceId, connectAttemptDeltaTime);
                    TelemetryReport telemetryConfig = new TelemetryReport(telemetryConfiguration2, i2, i, i3);
                    Handler telemetryLoggingHandler = this.manager.handler;
                    // The report is handed to the manager's handler as message 18 instead of being
                    // logged here.
                    telemetryLoggingHandler.sendMessage(telemetryLoggingHandler.obtainMessage(18, telemetryConfig));
                }
            }
        }
    }
}
