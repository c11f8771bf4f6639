/*
 * Builds a TopicSubscriber for a FirebaseMessaging instance when run as a Callable, and hands it a
 * PreferenceStore shared across the process. The store is cached in a static weak reference on
 * PreferenceStore. Each call locks the PreferenceStore class so that concurrent callers end up
 * with one instance. A new store backed by the "com.google.android.gms.appid" preferences is built
 * only when no cached one is reachable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class InstanceIdCallable implements Callable {

    public final Context context;

    public final FirebaseMessaging messaging;

    public final ScheduledThreadPoolExecutor executor;

    public final DeviceMetadata store;

    public final RpcClient helper;

    public InstanceIdCallable(Context context, ScheduledThreadPoolExecutor executor, FirebaseMessaging messaging, DeviceMetadata store, RpcClient helper) {
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.store = store;
        this.helper = helper;
    }

    @Override
    public final Object call() {
        PreferenceStore preferenceStore;
        // The class-wide lock makes the check and the creation one step, so two threads cannot
        // each build a store and overwrite the shared reference.
        synchronized (PreferenceStore.class) {
            // Reuses the shared store while it is still reachable
            Reference reference = PreferenceStore.instanceRef;
            if (reference != null) {
                preferenceStore = (PreferenceStore) reference.get();
            } else {
                preferenceStore = null;
            }
            if (preferenceStore == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = this.context.getSharedPreferences("com.google.android.gms.appid", 0);
                preferenceStore = new PreferenceStore();
                synchronized (preferenceStore) {
                    // The store's queue is built from the preferences and the same executor this
                    // callable was given, so its work runs on that pool.
                    preferenceStore.queue = PreferenceQueue.create(sharedPreferences, this.executor);
                }
                // A weak reference lets the store be collected once no subscriber holds it. The
                // next call then finds null and builds a fresh one.
                PreferenceStore.instanceRef = new WeakReference<>(preferenceStore);
            }
        }
        // A new subscriber is made on every call, while the store inside it may be shared with
        // earlier ones.
        return new TopicSubscriber(this.messaging, this.store, preferenceStore, this.helper, this.context, this.executor);
    }
}
