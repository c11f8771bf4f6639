/*
 * Binder interface (IInterface) declaring the calls of a measurement service: session start, stop
 * and end, storing single events and event batches, flushing the queue, user properties and
 * conditional user properties, consent, user attributes, triggers, listeners and data reset. Most
 * calls identify the calling app with an AppInfo. fetchPayload, getConditionalUserProperties,
 * getUserPropertiesForAppFiltered and logTimedEvent instead take only strings and plain values,
 * and fetchPayload returns raw bytes.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface MeasurementService extends IInterface {
    void disconnect(AppInfo metadata);
    void endSession(AppInfo metadata);
    byte[] fetchPayload(String appId, EventParcel sdkInfo);

    String getAppInstanceId(AppInfo metadata);
    List getConditionalUserProperties(String origin, String packageName, String key);
    List getConditionalUserPropertiesForOrigin(String origin, String packageName, AppInfo metadata);
    SessionInfo getSessionInfo(AppInfo metadata);
    List getUserProperties(String userId, String origin, boolean includingAnonymous, AppInfo metadata);
    List getUserPropertiesForAppFiltered(String packageName, String origin, String version, boolean includingAnonymous);
    void logTimedEvent(long elapsedTime, String eventsJson, String logcat_events, String extra);

    void performAppInit(AppInfo metadata);
    void performAction(AppInfo metadata, Bundle actionDetails, PushListService pushListService);
    void requestTrigger(AppInfo metadata, JobInfo jobInfo, TriggerCallback callback);
    void resetData(AppInfo metadata);
    void registerListener(AppInfo metadata, LongIntLongParcelable longIntLongParcelable);

    void setConsent(Bundle consentSettings, AppInfo metadata);
    void setUserAttribute(UserAttribute userAttribute, AppInfo metadata);
    void startSession(AppInfo metadata);
    void stopSession(AppInfo metadata);

    void storeEvent(EventContent eventContent, AppInfo metadata);
    void storeEventBatch(EventParcel eventParcel, AppInfo metadata);
    void flushQueue(AppInfo metadata);
}
