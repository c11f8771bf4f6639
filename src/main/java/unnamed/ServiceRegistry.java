/*
 * Holds the application context and memoized flag providers, and builds a FlagStore and
 * SdkComponents that share those same provider instances. The constructor checks every argument
 * for null before wrapping anything, and ensureInitialized installs a default flag loader only
 * when none is present, under FlagLoaderHolder's lock.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceRegistry {
    public static final Object LOCK = new Object();
    public static final AtomicReference instanceHolder = new AtomicReference();
    public static volatile ServiceRegistry instance = null;
    public static final FlagProvider defaultProvider = ObjectUtils.memoize(FlagFactory.UNUSED_FLAG);
    public final Context appContext;
    public final FlagProvider clientProvider;
    public final FlagProvider analyticsProvider;
    public final FlagProvider sessionProvider;
    public final FlagProvider storageProvider;
    public final FlagProvider configProvider;
    public final FlagStore storage;
    public final SdkComponents manager;
    public final FieldDescriptor pool = new FieldDescriptor(4);

    public ServiceRegistry(
            Context context,
            FlagProvider client,
            FlagProvider analytics,
            FlagProvider session,
            FlagProvider storage,
            FlagProvider config) {
        // Keeping the application context rather than the passed one avoids holding a short-lived
        // context such as an activity.
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        // Each getClass call throws NullPointerException on a null provider, so failures surface
        // here rather than on first use.
        client.getClass();
        analytics.getClass();
        session.getClass();
        storage.getClass();
        config.getClass();
        FlagProvider client2 = ObjectUtils.memoize(client);
        FlagProvider analytics2 = ObjectUtils.memoize(analytics);
        // Only the session provider is adapted through ProviderAdapter before memoizing.
        FlagProvider session2 = ObjectUtils.memoize(new ProviderAdapter(1, session));
        FlagProvider storage2 = ObjectUtils.memoize(storage);
        FlagProvider config2 = ObjectUtils.memoize(config);
        this.appContext = applicationContext;
        this.clientProvider = client2;
        this.analyticsProvider = analytics2;
        this.sessionProvider = session2;
        this.storageProvider = storage2;
        this.storage = new FlagStore(applicationContext, client2, storage2, analytics2);
        this.configProvider = config2;
        this.manager =
                new SdkComponents(applicationContext, client2, session2, analytics2);
    }

    public static void ensureInitialized() {
        synchronized (FlagLoaderHolder.lock) {
            // Nothing is installed when an instance is already held or a loader exists; the check
            // and the write share one lock, so concurrent callers install at most one loader.
            if (instanceHolder.get() != null || FlagLoaderHolder.loader != null) {
                return;
            }
            FlagLoaderHolder.loader = new DefaultFlagLoader();
        }
    }

    public final TaskExecutor getClient() {
        return (TaskExecutor) this.clientProvider.get();
    }
}
