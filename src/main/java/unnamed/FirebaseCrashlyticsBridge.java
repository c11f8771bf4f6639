/*
 * Forwards handler registrations and state saving to the delegate and source held in a shared
 * EventBusHolder, and replaces both once a provider delivers its analytics object. Until then,
 * handlers registered while the delegate is a DisabledHandlerSource are also kept in the holder's
 * primary list. onProviderReady registers a listener under "clx", falling back to "crash". It then
 * replays the kept handlers into a new DispatchHolder and installs it with new callbacks. All list
 * and swap work locks the holder, so a handler added during the swap is either replayed or sent to
 * the new delegate.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class FirebaseCrashlyticsBridge implements HandlerSource, BundleSink, ProviderCallback {
    public final EventBusHolder delegate;

    public FirebaseCrashlyticsBridge(EventBusHolder compositeCrashlyticsNativeComponent) {
        this.delegate = compositeCrashlyticsNativeComponent;
    }

    @Override
    public void saveState(Bundle bundle) {
        ((BundleSink) this.delegate.source).saveState(bundle);
    }

    @Override
    public void onEvent(EventHandler handler) {
        EventBusHolder compositeCrashlyticsNativeComponent = this.delegate;
        synchronized (compositeCrashlyticsNativeComponent) {
            // Handlers are recorded only while the disabled source is installed; later ones go
            // straight to the dispatcher.
            if (((HandlerSource) compositeCrashlyticsNativeComponent.delegate) instanceof DisabledHandlerSource) {
                ((ArrayList) compositeCrashlyticsNativeComponent.primary).add(handler);
            }
            ((HandlerSource) compositeCrashlyticsNativeComponent.delegate).onEvent(handler);
        }
    }

    @Override
    public void onProviderReady(Provider2 provider) {
        EventBusHolder compositeCrashlyticsNativeComponent = this.delegate;
        Log.isLoggable("FirebaseCrashlytics", 3);
        AnalyticsBridge analytics = (AnalyticsBridge) provider.get();
        WorkflowStyle wf = new WorkflowStyle(19, analytics);
        BuildHistoryTracker historyTracker = new BuildHistoryTracker(3);
        AnalyticsBridgeImpl analyticsImpl = (AnalyticsBridgeImpl) analytics;
        IntegerAdapters integerAdapters = analyticsImpl.registerListener("clx", historyTracker);
        if (integerAdapters == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            integerAdapters = analyticsImpl.registerListener("crash", historyTracker);
        }
        // If neither listener name registers, nothing is swapped and the disabled source keeps its
        // recorded handlers.
        if (integerAdapters == null) {
            return;
        }
        Log.isLoggable("FirebaseCrashlytics", 3);
        DispatchHolder dispatchHolder = new DispatchHolder(15, false);
        BiometricPromptInfo callbacks = new BiometricPromptInfo(wf);
        synchronized (compositeCrashlyticsNativeComponent) {
            // replay the handlers collected before analytics became available
            Iterator it = ((ArrayList) compositeCrashlyticsNativeComponent.primary).iterator();
            while (it.hasNext()) {
                dispatchHolder.onEvent((EventHandler) it.next());
            }
            // The tracker gets the same dispatcher and callbacks that become the holder's delegate
            // and source.
            historyTracker.handlerSource = dispatchHolder;
            historyTracker.bundleSink = callbacks;
            compositeCrashlyticsNativeComponent.delegate = dispatchHolder;
            compositeCrashlyticsNativeComponent.source = callbacks;
        }
    }
}
