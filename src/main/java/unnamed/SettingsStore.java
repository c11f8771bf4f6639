/*
 * Builds, in its constructor, a preferences-backed data store for the given file name and keeps it
 * for later updates. Storage work runs on a scope made from the background dispatcher plus a
 * supervisor element. The delegate creates its store under a double-checked lock, and updateData
 * blocks the calling thread until the supplied update has run.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class SettingsStore {
    public final DataStoreAccess dataStore;
    public final String fileName;
    public final ThreadLocal threadGuard;
    /**
     * Reflective property reference for the dataStore accessor that takes a Context, built once
     * for the class.
     */
    public static final SessionProvider[] delegatedProperties = new SessionProvider[]{ReflectionSupport.factory.property(new ReflectiveCallable(Separators.NO_RECEIVER, SettingsStore.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0))};

    public SettingsStore(Context context, String str) {
        this.fileName = str;
        this.threadGuard = new ThreadLocal<>();
        TextTransform textTransform = new TextTransform(7, this);
        AnchorHandler anchorHandler = new AnchorHandler(15, textTransform);
        Continuation2 memberDeleter = new MemberDeleter(3, this);
        DispatcherBase dispatcher = DispatcherRegistry.dispatcher;
        BackgroundDispatcher backgroundDispatcher = BackgroundDispatcher.INSTANCE;
        SupervisorElement supervisor = new SupervisorElement();
        backgroundDispatcher.getClass();
        TaskScope scope = TransitionBase.createScope(ContextUtils.plus(backgroundDispatcher, supervisor));
        DataStoreDelegate delegate = new DataStoreDelegate(str, anchorHandler, memberDeleter, scope);
        DelegatingDataFlow delegatingDataFlow = (DelegatingDataFlow) delegate.instance;
        // Double-checked: the instance is read without the lock and again inside it, so only one
        // thread builds the store.
        if (delegatingDataFlow == null) {
            synchronized (delegate.lock) {
                delegatingDataFlow = (DelegatingDataFlow) delegate.instance;
                if (delegatingDataFlow == null) {
                    // The application context is used so the store does not keep the caller's own
                    // context alive.
                    Context applicationContext = context.getApplicationContext();
                    // The member deleter is called with the application context, and its result,
                    // used as a list, is handed to the repository's start-up coroutine.
                    List list = (List) memberDeleter.invoke(applicationContext);
                    FileProducer fileProducer = new FileProducer(0, applicationContext, delegate);
                    Object registry = FileStorage.registry;
                    LocalFiles localFiles = LocalFiles.DEFAULT;
                    PreferencesFileTask fileTask = new PreferencesFileTask(2, fileProducer);
                    PreferencesCodec codec = PreferencesCodec.INSTANCE;
                    FileStorage storage = new FileStorage(localFiles, codec, fileTask);
                    SessionRepository sessionRepository = new SessionRepository(storage, IntrinsicsUtils.listOf(new ViewCreatedCoroutine(list, null, 3)), anchorHandler, scope);
                    DelegatingDataFlow delegatingDataFlow2 = new DelegatingDataFlow(sessionRepository);
                    // The repository is wrapped twice in DelegatingDataFlow before it is stored on
                    // the delegate.
                    delegate.instance = new DelegatingDataFlow(delegatingDataFlow2);
                    delegatingDataFlow = (DelegatingDataFlow) delegate.instance;
                }
            }
        }
        this.dataStore = delegatingDataFlow;
    }

    public final void updateData(Continuation2 continuation2) {
        // Blocks until the coroutine finishes; the wrapped result is not used.
        ResultWrapper resultWrapper = (ResultWrapper) AbstractHelper.runBlockingCompat(new ViewCreatedCoroutine(this, continuation2, null, 7));
    }
}
