package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.dispute.InvoiceListPayment;
import com.rentatro.njezpass.entities.dispute.InvoicePayAndDisputeBModel;
import com.rentatro.njezpass.entities.dispute.ViolationListPayment;
import com.rentatro.njezpass.entities.dispute.ViolationPayAndDisputeBModel;
import com.rentatro.njezpass.entities.payment.AccountViolationPaymentModel;
import com.rentatro.njezpass.entities.payment.InvoicePayment;
import com.rentatro.njezpass.entities.payment.PaymentMethodModel;
import com.rentatro.njezpass.entities.payment.PaypalNonceModel;
import com.rentatro.njezpass.entities.payment.ViolationPaymentModel;
import com.rentatro.njezpass.entities.payment.ViolationPaymentPlanModel;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;
import com.rentatro.njezpass.presentation.avayachat.fragment.ChatTranscriptFragment;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.encoders.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * Shared callback implementation; {@code kind} selects which behaviour an instance performs
 * and {@code target} holds the object it works on.
 */
public final class MultiTaskDispatcher implements ResultCallback, TaskContinuation, ComponentFactory, DeferredHandler, CriticalSection, InstanceConstructor, TaskCompleteListener {
    /**
     * Selects the branch taken in each interface method. The values handled are 8, 9 and a default
     * in awaitResult; 0, 1, 3, 10, 16, 17, 18 and a default in onResultReceived; 21 and a default
     * in cleanUpDatabase; 4 and a default in createInstance; and 11, 23, 24 and a default in
     * onTaskComplete.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast used by the branch that kind selects. A mismatch is
     * found only when the callback runs, as a ClassCastException.
     */
    public final Object target;

    /**
     * Neither argument is checked here. Every kind/target pairing is trusted as given.
     */
    public MultiTaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a PayPal nonce request from the profile address and the active dialog's payer data,
     * then sends it to ApiConstants.baseUrl. The result argument is not used. It needs both an
     * active dialog and an amount; otherwise it hides the progress dialog and may show the stored
     * error.
     */
    private void sendPaypalNonceRequest(Object result) {
        PaypalCheckoutFragment fragment = (PaypalCheckoutFragment) this.target;
        DialogHelper dialogHelper = AppUtils.activeDialog;
        if (dialogHelper != null && fragment.amount != null) {
            BaseActivity mActivity = fragment.getMActivity();
            String zipPrefix = null;
            ProfileModel.PresentationModel presentationModel;
            if (mActivity != null) {
                presentationModel = mActivity.getProfileState().profile;
            } else {
                presentationModel = null;
            }
            String zipCode;
            List zipParts;
            if (presentationModel != null && (zipCode = presentationModel.getZipCode()) != null) {
                // The zip code is split on "-" with a limit of 6, and only the first part is kept.
                // For example, "07001-1234" gives a postal code of "07001".
                zipParts = StringSearchUtils.split(zipCode, 6, new String[]{"-"});
            } else {
                zipParts = null;
            }
            String sessionToken = AppConfig.sessionToken;
            // With no session token, nothing is sent, no error is shown, and the progress dialog
            // is left as it is.
            if (sessionToken != null) {
                String amount = fragment.amount;
                amount.getClass();
                String formattedAmount = AppUtils.formatAmount(amount);
                // String.valueOf turns a missing profile or field into the text "null", which is
                // sent as-is.
                String addressLine1 = String.valueOf(presentationModel != null ? presentationModel.getAddressLine1() : null);
                String addressLine2 = String.valueOf(presentationModel != null ? presentationModel.getAddressLine2() : null);
                String city = String.valueOf(presentationModel != null ? presentationModel.getCity() : null);
                String state = String.valueOf(presentationModel != null ? presentationModel.getState() : null);
                String country = String.valueOf(presentationModel != null ? presentationModel.getCountry() : null);
                if (zipParts != null) {
                    String firstZip = (String) zipParts.get(0);
                    if (firstZip != null) {
                        zipPrefix = StringSearchUtils.trim(firstZip).toString();
                    }
                }
                String postalCode = String.valueOf(zipPrefix);
                String nonce = dialogHelper.nonce;
                String email = String.valueOf(dialogHelper.email);
                String payerId = dialogHelper.payerId;
                // payerId, firstName and lastName must be non-null, or getClass throws
                // NullPointerException before anything is sent. The nonce is passed unchecked, and
                // a null email becomes "null".
                payerId.getClass();
                String firstName = dialogHelper.firstName;
                firstName.getClass();
                String lastName = dialogHelper.lastName;
                lastName.getClass();
                // The request constructor is positional, so argument order decides which server
                // field each value fills. The literals "", "Y", "USD" and "PayPalAccount" are sent
                // on every call.
                PaypalNonceModel.Request request = new PaypalNonceModel.Request(sessionToken, formattedAmount, addressLine1,
                        addressLine2, city, state, country, postalCode, "", "Y", nonce, email, payerId, "USD",
                        "PayPalAccount", firstName, lastName, "");
                fragment.requestPaypalNonce(ApiConstants.baseUrl, request);
                return;
            }
        } else {
            fragment.hideProgressDialog();
            String errorMessage = ApiConstants.errorMessage;
            // An error is shown only when a non-empty message is stored. An activity must also
            // still be attached.
            if (errorMessage != null && errorMessage.length() != 0) {
                NzError.ErrorResponce errorResponce = new NzError.ErrorResponce("", ApiConstants.errorMessage, null, null, null, 28, null);
                BaseActivity mActivity = fragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showError(errorResponce);
                }
            }
        }
    }

    /**
     * The task argument is ignored. Kind 8 returns the Task produced by the callable. Kind 9 runs
     * the runnable and returns an already completed task holding null. Any other kind counts the
     * latch down and returns null.
     */
    @Override
    public Object awaitResult(Task task) throws Exception {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 8:
                return (Task) ((TaskCallable) obj).call();
            case 9:
                ((Runnable) obj).run();
                return TaskUtils.forResult(null);
            default:
                ((CountDownLatch) obj).countDown();
                return null;
        }
    }

    /**
     * Builds and starts the crash-reporting core from the resolved components and returns a handle
     * to it. It returns null when the package info lookup fails. It also returns null when a build
     * ID is required but empty. Elapsed time is measured from entry to the end.
     */
    @Override
    public Object registerCrashlytics(ComponentResolver resolver) {
        CrashlyticsRegistrar crashlyticsRegistrar = (CrashlyticsRegistrar) this.target;
        int i = CrashlyticsRegistrar.d;
        long currentTimeMillis = System.currentTimeMillis();
        SettingsRepository localRepository = (SettingsRepository) resolver.get(SettingsRepository.class);
        SessionData sessionData = (SessionData) resolver.get(SessionData.class);
        ProviderRef nativeComponentProvider = resolver.getProvider(NativeComponentHolder.class);
        ProviderRef analyticsProvider = resolver.getProvider(AnalyticsBridge.class);
        ProviderRef subscriberProvider = resolver.getProvider(SessionSubscriber.class);
        // The three executors come from the qualifiers held by the registrar. The first two form
        // the controller's executor pair. The third only runs the listener on the settings task.
        ExecutorService executorService = (ExecutorService) resolver.getQualified(crashlyticsRegistrar.a);
        ExecutorService executorService2 = (ExecutorService) resolver.getQualified(crashlyticsRegistrar.b);
        ExecutorService executorService3 = (ExecutorService) resolver.getQualified(crashlyticsRegistrar.c);
        // The repository must be ready before its context or options are read. The same call is
        // repeated before the application ID is read.
        localRepository.ensureReady();
        Context appContext = localRepository.context;
        String packageName = appContext.getPackageName();
        ValueHolder executors = new ValueHolder(executorService, executorService2);
        FileStoreRoot fileStoreRoot = new FileStoreRoot(appContext);
        DataCollectionState remoteSettingsRepository = new DataCollectionState(localRepository);
        DeviceIdManager deviceInfoManager = new DeviceIdManager(appContext, packageName, sessionData, remoteSettingsRepository);
        NativeComponentHolder crashlyticsOrigin = new NativeComponentHolder(nativeComponentProvider);
        BreadcrumbSource crashlyticsBreadcrumbsLogger = new BreadcrumbSource(analyticsProvider);
        CrashlyticsSessionSubscriber sessionSubscriber = new CrashlyticsSessionSubscriber(remoteSettingsRepository, fileStoreRoot);
        SessionsDependencies dependencies = SessionsDependencies.INSTANCE;
        SessionSubscriberName subscriberName = SessionSubscriberName.CRASHLYTICS;
        SessionsDependencies dependencies2 = SessionsDependencies.INSTANCE;
        // Only the first registration stores a subscriber and unlocks waiters. If a subscriber is
        // already present, it is kept, and this new one is not registered.
        Dependency dependency = SessionsDependencies.getDependency(subscriberName);
        if (dependency.subscriber != null) {
            Objects.toString(subscriberName);
        } else {
            dependency.subscriber = sessionSubscriber;
            Objects.toString(subscriberName);
            dependency.lock.unlock(null);
        }
        IndexedHolder subscriberHolder = new IndexedHolder(14, subscriberProvider);
        BreadcrumbHandler breadcrumbHandler = new BreadcrumbHandler(crashlyticsBreadcrumbsLogger);
        BreadcrumbHandler breadcrumbHandler2 = new BreadcrumbHandler(crashlyticsBreadcrumbsLogger);
        CrashlyticsCoreController controller = new CrashlyticsCoreController(localRepository, deviceInfoManager, crashlyticsOrigin, remoteSettingsRepository, breadcrumbHandler, breadcrumbHandler2, fileStoreRoot, sessionSubscriber, subscriberHolder, executors);
        ValueHolder executor = controller.executors;
        localRepository.ensureReady();
        String appId = localRepository.options.applicationId;
        // A resource ID of 0 means the resource is absent. In that case the legacy build_id string
        // is tried. If both are absent, the mapping file ID is null.
        int v = ResourceUtils.getResourceId(appContext, "com.google.firebase.crashlytics.mapping_file_id", "string");
        if (v == 0) {
            v = ResourceUtils.getResourceId(appContext, "com.crashlytics.android.build_id", "string");
        }
        String mappingFileId = v != 0 ? appContext.getResources().getString(v) : null;
        ArrayList buildIds = new ArrayList<>();
        int v2 = ResourceUtils.getResourceId(appContext, "com.google.firebase.crashlytics.build_ids_lib", "array");
        int v3 = ResourceUtils.getResourceId(appContext, "com.google.firebase.crashlytics.build_ids_arch", "array");
        int v4 = ResourceUtils.getResourceId(appContext, "com.google.firebase.crashlytics.build_ids_build_id", "array");
        // Build IDs are used only if all three arrays exist and have equal lengths. Entry i of
        // each array forms one triple. Any mismatch or missing array leaves the list empty.
        if (v2 != 0 && v3 != 0 && v4 != 0) {
            String[] stringArray = appContext.getResources().getStringArray(v2);
            String[] stringArray2 = appContext.getResources().getStringArray(v3);
            String[] stringArray3 = appContext.getResources().getStringArray(v4);
            if (stringArray.length == stringArray3.length && stringArray2.length == stringArray3.length) {
                for (int i2 = 0; i2 < stringArray3.length; i2++) {
                    buildIds.add(new BuildIdInfo(stringArray[i2], stringArray2[i2], stringArray3[i2]));
                }
            } else {
                String.format("Lengths did not match: %d %d %d", Integer.valueOf(stringArray.length),
                        Integer.valueOf(stringArray2.length), Integer.valueOf(stringArray3.length));
                Log.isLoggable("FirebaseCrashlytics", 3);
            }
        } else {
            String.format("Could not find resources: %d %d %d", Integer.valueOf(v2), Integer.valueOf(v3),
                    Integer.valueOf(v4));
            Log.isLoggable("FirebaseCrashlytics", 3);
        }
        Log.isLoggable("FirebaseCrashlytics", 3);
        for (BuildIdInfo buildIdInfo : (ArrayList<BuildIdInfo>) buildIds) {
            String libraryName = buildIdInfo.libraryName;
            Log.isLoggable("FirebaseCrashlytics", 3);
        }
        MarkerHolder markerHolder = new MarkerHolder(12, appContext);
        String versionCode = null;
        String versionName = null;
        AppInfo appInfo;
        try {
            String packageName2 = appContext.getPackageName();
            String installerPackage = deviceInfoManager.getInstallerPackage();
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(packageName2, 0);
            versionCode = Long.toString(packageInfo.getLongVersionCode());
            String name = packageInfo.versionName;
            // A missing versionName is reported as "0.0" so the value is never null downstream.
            versionName = name == null ? "0.0" : name;
            appInfo = new AppInfo(appId, mappingFileId, buildIds, installerPackage, packageName2, versionCode, versionName, markerHolder);
        } catch (PackageManager.NameNotFoundException e1) {
            appInfo = null;
        }
        CrashlyticsHandle handle = null;
        if (appInfo != null) {
            Log.isLoggable("FirebaseCrashlytics", 2);
            RequestFactory requestFactory = new RequestFactory(0);
            String installerPackage = deviceInfoManager.getInstallerPackage();
            TimeProvider timeProvider = new TimeProvider(12);
            SettingsParser settingsParser = new SettingsParser(19, timeProvider);
            SettingsCache settingsCache = new SettingsCache(fileStoreRoot);
            Locale locale = Locale.US;
            String settingsUrl = UrlJoiner.join("https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/", appId,
                    "/settings");
            SettingsSpiCall spiCall = new SettingsSpiCall(settingsUrl, requestFactory);
            String manufacturer = Build.MANUFACTURER;
            String invalidChars = DeviceIdManager.invalidCharsPattern;
            // Characters matching the invalid pattern are stripped before values are joined as
            // "manufacturer/model". For example, a manufacturer "Acme Inc" and model "X 1" are
            // cleaned separately and then joined with "/".
            String deviceModel = PathJoiner.join(manufacturer.replaceAll(invalidChars, ""), "/", Build.MODEL.replaceAll(invalidChars, ""));
            String incremental = Build.VERSION.INCREMENTAL.replaceAll(invalidChars, "");
            String release = Build.VERSION.RELEASE.replaceAll(invalidChars, "");
            int v5 = ResourceUtils.getResourceId(appContext, "com.google.firebase.crashlytics.mapping_file_id", "string");
            if (v5 == 0) {
                v5 = ResourceUtils.getResourceId(appContext, "com.crashlytics.android.build_id", "string");
            }
            // The instance ID is built from mapping ID, app ID, versionName and versionCode. Null
            // parts are dropped, hyphens are removed, and the rest is lower-cased and sorted. For
            // example, {"AB-12", "app", "1.0", "5"} becomes "1.0", "5", "ab12", "app", which is
            // joined as "1.05ab12app" and then hashed.
            String[] parts = {v5 != 0 ? appContext.getResources().getString(v5) : null, appId, versionName, versionCode};
            ArrayList normalizedParts = new ArrayList<>();
            for (int i3 = 0; i3 < 4; i3++) {
                String element = parts[i3];
                if (element != null) {
                    normalizedParts.add(element.replace("-", "").toLowerCase(Locale.US));
                }
            }
            // Sorting makes the joined string independent of the order in which the parts were
            // listed. The same inputs always hash to the same instance ID.
            Collections.sort(normalizedParts);
            StringBuilder builder = new StringBuilder();
            for (String element : (ArrayList<String>) normalizedParts) {
                builder.append(element);
            }
            String joined = builder.toString();
            // If every part was null, the joined string is empty and no hash is made. The instance
            // ID is then null.
            String instanceId = joined.length() > 0 ? ResourceUtils.createHash(joined) : null;
            int id = InstallSource.determineFrom(installerPackage).getId();
            SettingsRequest webApiRequest = new SettingsRequest(appId, deviceModel, incremental, release, deviceInfoManager, instanceId, versionName, versionCode, id);
            SettingsController crashlyticsBuilder = new SettingsController();
            AtomicReference settingsRef = new AtomicReference<>();
            crashlyticsBuilder.settingsRef = settingsRef;
            TaskCompletion completion = new TaskCompletion();
            crashlyticsBuilder.stateRef = new AtomicReference<>(completion);
            crashlyticsBuilder.context = appContext;
            crashlyticsBuilder.request = webApiRequest;
            crashlyticsBuilder.clock = timeProvider;
            crashlyticsBuilder.parser = settingsParser;
            crashlyticsBuilder.cache = settingsCache;
            crashlyticsBuilder.spiCall = spiCall;
            crashlyticsBuilder.dataCollection = remoteSettingsRepository;
            // Default settings are stored before any load. This way the settings reference is
            // never empty while the cached or remote settings are still pending.
            settingsRef.set(DefaultSettingsFactory.create(timeProvider));
            CacheBehavior cacheBehavior = CacheBehavior.USE_CACHE;
            AtomicReference completionRef = (AtomicReference) crashlyticsBuilder.stateRef;
            AtomicReference currentSettings = (AtomicReference) crashlyticsBuilder.settingsRef;
            CrashSettings settings;
            TaskResult settingsTask;
            // The cache is trusted only when the stored instance identifier equals the one just
            // computed and the cached settings have not expired. A new build or app ID changes the
            // identifier, which forces a refresh.
            if (((Context) crashlyticsBuilder.context).getSharedPreferences("com.google.firebase.crashlytics", 0)
                    .getString("existing_instance_identifier", "").equals(((SettingsRequest) crashlyticsBuilder.request).instanceId)
                    && (settings = crashlyticsBuilder.loadCached(cacheBehavior)) != null) {
                currentSettings.set(settings);
                ((TaskCompletion) completionRef.get()).trySetResult(settings);
                settingsTask = TaskUtils.forResult(null);
            } else {
                // On the refresh path, even expired cached settings are published straight away as
                // a provisional value. The later fetch replaces them.
                CrashSettings cachedSettings = crashlyticsBuilder.loadCached(CacheBehavior.IGNORE_CACHE_EXPIRATION);
                if (cachedSettings != null) {
                    currentSettings.set(cachedSettings);
                    ((TaskCompletion) completionRef.get()).trySetResult(cachedSettings);
                }
                DataCollectionState collectionState = (DataCollectionState) crashlyticsBuilder.dataCollection;
                TaskResult primaryTask = ((TaskCompletion) collectionState.primaryCompletion).task;
                TaskResult secondaryTask;
                // Only the secondary completion is read under the data-collection lock. The
                // refresh waits for both completions before running on the executors' worker.
                synchronized (collectionState.lock) {
                    secondaryTask = ((TaskCompletion) collectionState.secondaryCompletion).task;
                }
                settingsTask = ObjectUtils.whenAll(primaryTask, secondaryTask).continueWith((WorkerQueue) executors.value, new IndexedContinuation(1, crashlyticsBuilder, executors));
            }
            settingsTask.addListener(executorService3, new LogCallback(26));
            TimeUnit timeUnit = TimeUnit.SECONDS;
            FileStoreRoot fileStore = controller.fileStore;
            Context context = controller.context;
            boolean requireBuildId;
            // RequireBuildId is looked up first as a bool resource and then as a string resource
            // parsed as a boolean. If there is no context, no resources, or neither resource
            // exists, it defaults to true.
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    int v6 = ResourceUtils.getResourceId(context, "com.crashlytics.RequireBuildId", "bool");
                    if (v6 > 0) {
                        requireBuildId = resources.getBoolean(v6);
                    } else {
                        int v7 = ResourceUtils.getResourceId(context, "com.crashlytics.RequireBuildId", "string");
                        if (v7 > 0) {
                            requireBuildId = Boolean.parseBoolean(context.getString(v7));
                        } else {
                            requireBuildId = true;
                        }
                    }
                } else {
                    requireBuildId = true;
                }
            } else {
                requireBuildId = true;
            }
            String buildId = (String) appInfo.buildId;
            if (!requireBuildId) {
                Log.isLoggable("FirebaseCrashlytics", 2);
            } else if (TextUtils.isEmpty(buildId)) {
                LogCallback.logError("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin");
                return null;
            }
            String sessionId = new SessionIdentifier().value;
            // Set only when startup should continue on the background worker instead of synchronously.
            boolean deferStartup = false;
            try {
                controller.crashMarker = new MarkerHolder("crash_marker", fileStore, 5, false);
                controller.initializationMarker = new MarkerHolder("initialization_marker", fileStore, 5, false);
                SessionMetadata sessionMetadata = new SessionMetadata(sessionId, fileStore, executor);
                LogFileStore logFileStore = new LogFileStore(fileStore);
                StackTraceTrimmer trimmer = new StackTraceTrimmer(new TrimmingStrategy[]{new DepthLimitStrategy(8)});
                ((ProviderRef) controller.nativeComponentState.provider).whenAvailable(new ErrorHelper(17));
                SessionMetadata reportMetadata = SessionMetadata.create(controller.context, controller.idManager, controller.fileStore, appInfo, logFileStore, sessionMetadata, trimmer, crashlyticsBuilder, controller.nativeComponent, controller.sessionsSubscriber, controller.executors);
                controller.crashController = new CrashReportController(controller.context, controller.idManager, controller.dataCollectionArbiter, controller.fileStore, controller.crashMarker, appInfo, sessionMetadata, logFileStore, reportMetadata, controller.breadcrumbHandler, controller.analyticsHandler, controller.sessionsSubscriber, controller.executors);
                MarkerHolder marker = controller.initializationMarker;
                FileStoreRoot markerStore = (FileStoreRoot) marker.store;
                String markerName = (String) marker.name;
                markerStore.getClass();
                File rootDir = (File) markerStore.rootDir;
                // The initialization marker is checked before the startup task is submitted. The
                // result therefore reflects the file state left before this call.
                boolean markerExists = new File(rootDir, markerName).exists();
                Future future = ((WorkerQueue) executor.value).service.submit(new CoreTask(0, controller));
                try {
                    // The setup task gets at most 3 seconds. A timeout or failure is swallowed,
                    // and its Boolean result does not change the flow.
                    Boolean started = (Boolean) future.get(3L, timeUnit);
                    Boolean.TRUE.equals(started);
                } catch (Exception e2) {
                }
                CrashReportController crashReportController = controller.crashController;
                // The previous default handler is captured before it is replaced and is handed to
                // the new CrashHandler. Setting the new handler first would lose it.
                Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                ((WorkerQueue) crashReportController.executors.value).submitTask(new IndexedRunnable(11, crashReportController, sessionId));
                CrashListener crashListener = new CrashListener(20, crashReportController);
                NativeComponentHolder nativeComponent = crashReportController.nativeComponent;
                Thread.setDefaultUncaughtExceptionHandler(crashReportController.uncaughtHandler = new CrashHandler(crashListener, crashlyticsBuilder,
                        defaultExceptionHandler, nativeComponent));
                // With no initialization marker, startup is deferred to the worker. With a marker
                // and a network, startup runs on the worker and this thread waits up to 3 seconds.
                // Offline, startup is deferred.
                if (!markerExists) {
                    deferStartup = true;
                } else {
                    boolean online = true;
                    // A result of 0 is PERMISSION_GRANTED. Without the network-state permission,
                    // the device is assumed to be online.
                    if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                                .getActiveNetworkInfo();
                        online = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                    }
                    if (!online) {
                        deferStartup = true;
                    } else {
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        Future<?> startupFuture = ((WorkerQueue) executor.value).service.submit(new CoreRunnable(controller, crashlyticsBuilder, 1));
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        try {
                            startupFuture.get(3L, timeUnit);
                        } catch (InterruptedException e2) {
                            Thread.currentThread().interrupt();
                        } catch (ExecutionException | TimeoutException e2) {
                        }
                    }
                }
            } catch (Exception e1) {
                controller.crashController = null;
            }
            if (deferStartup) {
                Log.isLoggable("FirebaseCrashlytics", 3);
                ((WorkerQueue) executor.value).submitTask(new CoreRunnable(controller, crashlyticsBuilder, 0));
            }
            handle = new CrashlyticsHandle(controller);
        }
        // A startup that takes more than 16 ms only triggers a log-level check. Nothing is
        // recorded or changed.
        if (System.currentTimeMillis() - currentTimeMillis > 16L) {
            Log.isLoggable("FirebaseCrashlytics", 3);
        }
        return handle;
    }

    /**
     * Dispatches an activity or async result by kind. Kinds 10 and the default expect a Uri. Kind
     * 1 expects a Boolean, and kind 3 expects ActivityResultData. The payment kinds 0, 16, 17 and
     * 18 ignore the result.
     */
    @Override
    public void onResultReceived(Object result) {
        int i = this.kind;
        String message = "";
        Object owner = this.target;
        switch (i) {
            case 0: {
                AvrpVerificationFragment fragment = (AvrpVerificationFragment) owner;
                DialogHelper dialogHelper = AppUtils.activeDialog;
                // With no active dialog or no amount, this kind does nothing at all and shows no
                // error.
                if (dialogHelper != null && fragment.amount != null) {
                    boolean isPlanPayment = ObjectUtils.areEqual(fragment.isPlanPayment, Boolean.TRUE);
                    String fromScreen = fragment.fromScreen;
                    if (isPlanPayment) {
                        StringUtils.areEqual(fromScreen, "violationPlan", false);
                        if (StringUtils.areEqual(fragment.fromScreen, "violationPlan", false)) {
                            String sessionToken = AppConfig.sessionToken;
                            ViolationPaymentPlanModel.RequestViolationPlanWithPaypal paypal;
                            if (sessionToken != null) {
                                String amount = fragment.amount;
                                // Only "$" is removed from the amount; grouping commas and spaces
                                // stay. For example, "$12.50" becomes "12.50". A null amount stays
                                // null.
                                String cleanAmount = amount != null ? StringUtils.replace(amount, "$", "", false) : null;
                                String country = fragment.country;
                                paypal = new ViolationPaymentPlanModel.RequestViolationPlanWithPaypal(fragment.referenceId, sessionToken,
                                        cleanAmount, fragment.addressLine1, fragment.addressLine2, fragment.city, fragment.state,
                                        country, fragment.zipCode, fragment.planType, "Y", dialogHelper.nonce, dialogHelper.email,
                                        dialogHelper.payerId, country, "PayPalAccount", "", dialogHelper.lastName,
                                        dialogHelper.firstName, "", "", "paypal", null, fragment.cellPhone, fragment.phoneType,
                                        fragment.currentEmailAddress, fragment.currentPhoneNumber, fragment.timeZone,
                                        fragment.transactionId, null, null);
                            } else {
                                paypal = null;
                            }
                            // No session token means no plan request is built, and the payment is
                            // silently skipped.
                            if (paypal != null) {
                                fragment.payViolationPlan(paypal);
                            }
                        } else if (StringUtils.areEqual(fragment.fromScreen, "violationLogin", false)) {
                            Collection paymentPlans = fragment.paymentPlans;
                            // The plan lists are rebuilt only from non-empty sources. With an
                            // empty or null source, the fragment keeps whatever list it held
                            // before.
                            if (paymentPlans != null && !paymentPlans.isEmpty()) {
                                ArrayList plans = fragment.paymentPlans;
                                fragment.paymentPlanList = plans != null ? new ViolationPaymentPlanModel.ViolationPaymentPlanList(plans)
                                        : null;
                            }
                            Collection resolutionPlans = fragment.resolutionPlans;
                            if (resolutionPlans != null && !resolutionPlans.isEmpty()) {
                                ArrayList plans = fragment.resolutionPlans;
                                fragment.resolutionPlanList = plans != null ? new ViolationPaymentPlanModel.ViolationResolutionPlanList(plans)
                                        : null;
                            }
                            // In the violationLogin paths the session token is not checked, so a
                            // null token is passed into the request.
                            String sessionToken = AppConfig.sessionToken;
                            String amount = fragment.amount;
                            String cleanAmount = amount != null ? StringUtils.replace(amount, "$", "", false) : null;
                            fragment.payAccountViolation(new AccountViolationPaymentModel.RequestAccountViolationWithPaypal(fragment.referenceId,
                                    sessionToken, cleanAmount, fragment.planType, fragment.addressLine1, fragment.addressLine2,
                                    fragment.city, fragment.state, fragment.zipCode, fragment.cellPhone, fragment.country, null,
                                    fragment.phoneType, "", "", "Y", dialogHelper.nonce, dialogHelper.email, dialogHelper.payerId,
                                    null, "PayPalAccount", "", dialogHelper.lastName, dialogHelper.firstName, "", "", "paypal",
                                    null, fragment.resolutionPlanList, fragment.paymentPlanList));
                        }
                    } else {
                        StringUtils.areEqual(fromScreen, "violationLogin", false);
                        Collection paymentPlans = fragment.paymentPlans;
                        if (paymentPlans != null && !paymentPlans.isEmpty()) {
                            ArrayList plans = fragment.paymentPlans;
                            fragment.paymentPlanList = plans != null ? new ViolationPaymentPlanModel.ViolationPaymentPlanList(plans) : null;
                        }
                        Collection resolutionPlans = fragment.resolutionPlans;
                        if (resolutionPlans != null && !resolutionPlans.isEmpty()) {
                            ArrayList plans = fragment.resolutionPlans;
                            fragment.resolutionPlanList = plans != null ? new ViolationPaymentPlanModel.ViolationResolutionPlanList(plans) : null;
                        }
                        String sessionToken = AppConfig.sessionToken;
                        String amount = fragment.amount;
                        String cleanAmount = amount != null ? StringUtils.replace(amount, "$", "", false) : null;
                        // The non-plan path sends null for every address and country field, unlike
                        // the violationLogin plan path above.
                        fragment.payAccountViolation(new AccountViolationPaymentModel.RequestAccountViolationWithPaypal(fragment.referenceId,
                                sessionToken, cleanAmount, fragment.planType, null, null, null, null, null, fragment.cellPhone,
                                null, null, fragment.phoneType, "", "", "Y", dialogHelper.nonce, dialogHelper.email,
                                dialogHelper.payerId, null, "PayPalAccount", "", dialogHelper.lastName, dialogHelper.firstName,
                                "", "", "paypal", null, fragment.resolutionPlanList, fragment.paymentPlanList));
                    }
                }
                return;
            }
            case 1:
                PaymentBaseFragment.onBooleanResult((PaymentBaseFragment) owner, (Boolean) result);
                return;
            case 3:
                ChatTranscriptFragment.handleActivityResult((ChatTranscriptFragment) owner, (ActivityResultData) result);
                return;
            case 10: {
                ServiceRequestFragment fragment = (ServiceRequestFragment) owner;
                Uri uri = (Uri) result;
                // A null Uri means nothing was picked. The event is logged under the activity's
                // class name, and the attachment is left unchanged.
                if (uri != null) {
                    androidx.fragment.app.t activity = fragment.getActivity();
                    activity.getClass();
                    String fileType = FileUtils.getMimeType(uri, activity);
                    // Any MIME type containing "tiff" is rejected before the file is copied.
                    if (fileType != null && StringSearchUtils.contains(fileType, "tiff", false)) {
                        androidx.fragment.app.t activity1 = fragment.getActivity();
                        JSONObject strings = StringResources.strings;
                        if (strings != null) {
                            String text = strings.optString("image_not_supported");
                            if (text != null) {
                                message = text;
                            }
                        }
                        // If the localized string is missing, the toast shows the default empty
                        // message. A value of 1 is Toast.LENGTH_LONG.
                        Toast.makeText(activity1, message, 1).show();
                    } else {
                        androidx.fragment.app.t activity1 = fragment.getActivity();
                        activity1.getClass();
                        File file = FileUtils.copyToCache(uri, activity1);
                        // If copying to the cache fails, the result is a null file and no message
                        // is shown.
                        if (file != null) {
                            // The size test uses whole kibibytes. For example, 2,097,152 bytes
                            // gives 2048 and is accepted, while 2,098,176 bytes gives 2049 and is
                            // rejected. Integer division lets files up to 2,098,175 bytes pass.
                            if (file.length() / 1024L > 2048L) {
                                androidx.fragment.app.t activity2 = fragment.getActivity();
                                activity2.getClass();
                                JSONObject strings = StringResources.strings;
                                if (strings != null) {
                                    String text = strings.optString("global_attachment_size_less_than_2_mb");
                                    if (text != null) {
                                        message = text;
                                    }
                                }
                                Toast.makeText(activity2, message, 1).show();
                            } else {
                                fragment.attachmentPaths.put(fragment.attachmentKey, file.toString());
                                String name = file.getName();
                                fragment.showAttachmentName(name);
                                // This picker also marks the attachment as changed and refreshes
                                // the submit button. The default kind stores the file without
                                // doing either.
                                fragment.attachmentChanged = true;
                                fragment.refreshSubmitButton();
                            }
                        }
                    }
                } else {
                    Activity mActivity = fragment.getMActivity();
                    AppLogger.logError("ServiceRequest", "data is null",
                            String.valueOf(mActivity != null ? mActivity.getLocalClassName() : null));
                    Activity mActivity1 = fragment.getMActivity();
                    AppLogger.logEvent("ServiceRequestOnActivityResult",
                            String.valueOf(mActivity1 != null ? mActivity1.getLocalClassName() : null));
                }
                return;
            }
            case 16: {
                // The holder supplies the fragment's progress dialog and payment bridge. All
                // payment data is read from PaymentMethodFragment's static fields and
                // paymentBundle.
                PaymentMethodFragment.AddressFormHolder holder = (PaymentMethodFragment.AddressFormHolder) owner;
                DialogHelper dialogHelper = AppUtils.activeDialog;
                if (dialogHelper != null && PaymentMethodFragment.amount != null) {
                    Boolean isGuestPayment = PaymentMethodFragment.isGuestPayment;
                    Boolean yes = Boolean.TRUE;
                    // Guest payments from screens other than "pptl" and "disputePPTL" are routed
                    // here by paymentFor. If paymentFor matches none of the three values, the
                    // method returns without paying.
                    if (ObjectUtils.areEqual(isGuestPayment, yes)) {
                        String from = PaymentMethodFragment.fromScreen;
                        if (from != null && (!from.equals("pptl") && !StringUtils.areEqual(PaymentMethodFragment.fromScreen, "disputePPTL", false))) {
                            if (StringUtils.areEqual(PaymentMethodFragment.paymentFor, "tollBill", false)) {
                                Bundle bundle = PaymentMethodFragment.paymentBundle;
                                ArrayList tollBills;
                                // From API 33 the typed bundle reader is used; before that,
                                // getSerializable is used. In both cases a missing list makes
                                // getClass throw NullPointerException.
                                if (Build.VERSION.SDK_INT >= 33) {
                                    if (bundle != null) {
                                        tollBills = (ArrayList) TollBillBundleReader.getTollBillList(bundle);
                                    } else {
                                        tollBills = null;
                                    }
                                    tollBills.getClass();
                                } else {
                                    Serializable serializable;
                                    if (bundle != null) {
                                        serializable = bundle.getSerializable("tollBillList");
                                    } else {
                                        serializable = null;
                                    }
                                    serializable.getClass();
                                    tollBills = (ArrayList) serializable;
                                }
                                InvoicePayment.InvoiceListPaymentX invoiceListPaymentX = new InvoicePayment.InvoiceListPaymentX(tollBills);
                                String sessionToken = AppConfig.sessionToken;
                                InvoicePayment.RequestInvoiceWithPaypal paypal;
                                if (sessionToken != null) {
                                    String amount = PaymentMethodFragment.amount;
                                    String cleanAmount = amount != null ? StringUtils.replace(amount, "$", "", false) : null;
                                    // Bundle keys must match the names written into paymentBundle,
                                    // including "contry" as spelled.
                                    paypal = new InvoicePayment.RequestInvoiceWithPaypal(sessionToken, cleanAmount,
                                            bundle.getString("address_line1"), bundle.getString("address_line2"),
                                            bundle.getString("city"), bundle.getString("state"), bundle.getString("contry"),
                                            bundle.getString("zip_code"), "Y", dialogHelper.nonce, dialogHelper.email,
                                            dialogHelper.payerId, bundle.getString("contry"), "PayPalAccount", "",
                                            dialogHelper.lastName, dialogHelper.firstName, "", "", "paypal",
                                            PaymentMethodFragment.email, PaymentMethodFragment.cellPhone,
                                            PaymentMethodFragment.phoneType, "", "", PaymentMethodFragment.transactionId,
                                            invoiceListPaymentX, PaymentMethodFragment.optInFlag, PaymentMethodFragment.consentFlag);
                                } else {
                                    paypal = null;
                                }
                                if (paypal != null) {
                                    holder.showProgressDialog();
                                    PaymentBridge paymentBridge = holder.paymentBridge;
                                    if (paymentBridge != null) {
                                        // The data source is fixed to REMOTE, so the LOCAL case is
                                        // never taken from here. The default case guards against
                                        // values the switch does not cover.
                                        DataSource dataSource = DataSource.REMOTE;
                                        PaymentView paymentView = paymentBridge.paymentView;
                                        PaymentDataSource paymentController;
                                        switch (dataSource) {
                                            case LOCAL: {
                                                LocalPaymentSource localSource = new LocalPaymentSource();
                                                paymentController = localSource;
                                                localSource.paymentView = paymentView;
                                                break;
                                            }
                                            case REMOTE: {
                                                RemotePaymentSource remoteSource = new RemotePaymentSource();
                                                paymentController = remoteSource;
                                                remoteSource.paymentView = paymentView;
                                                break;
                                            }
                                            default:
                                                ErrorHelper.failUnreachable();
                                                return;
                                        }
                                        // The action name has to be set before the request is
                                        // passed to the controller.
                                        paypal.setAction("InvoicePayment");
                                        paymentController.payInvoice(paypal);
                                        return;
                                    }
                                }
                                return;
                            }
                            if (StringUtils.areEqual(PaymentMethodFragment.paymentFor, "violation", false)) {
                                Bundle bundle = PaymentMethodFragment.paymentBundle;
                                ArrayList violations;
                                if (Build.VERSION.SDK_INT >= 33) {
                                    if (bundle != null) {
                                        violations = (ArrayList) BundleListReader.getViolationList(bundle);
                                    } else {
                                        violations = null;
                                    }
                                    violations.getClass();
                                } else {
                                    Serializable serializable;
                                    if (bundle != null) {
                                        serializable = bundle.getSerializable("violationList");
                                    } else {
                                        serializable = null;
                                    }
                                    serializable.getClass();
                                    violations = (ArrayList) serializable;
                                }
                                ViolationPaymentModel.ViolationListPayment violationListPayment = new ViolationPaymentModel.ViolationListPayment(violations);
                                String sessionToken = AppConfig.sessionToken;
                                ViolationPaymentModel.RequestViolationWithPaypal paypal;
                                if (sessionToken != null) {
                                    String amount = PaymentMethodFragment.amount;
                                    String cleanAmount = amount != null ? StringUtils.replace(amount, "$", "", false) : null;
                                    paypal = new ViolationPaymentModel.RequestViolationWithPaypal(sessionToken, cleanAmount,
                                            bundle.getString("address_line1"), bundle.getString("address_line2"),
                                            bundle.getString("city"), bundle.getString("state"), bundle.getString("contry"),
                                            bundle.getString("zip_code"), "Y", dialogHelper.nonce, dialogHelper.email,
                                            dialogHelper.payerId, bundle.getString("contry"), "PayPalAccount", "",
                                            dialogHelper.lastName, dialogHelper.firstName, "", "", "paypal",
                                            PaymentMethodFragment.email, PaymentMethodFragment.cellPhone,
                                            PaymentMethodFragment.phoneType, "", "", PaymentMethodFragment.transactionId,
                                            violationListPayment);
                                } else {
                                    paypal = null;
                                }
                                if (paypal != null) {
                                    holder.showProgressDialog();
                                    PaymentBridge paymentBridge = holder.paymentBridge;
                                    if (paymentBridge != null) {
                                        DataSource dataSource = DataSource.REMOTE;
                                        PaymentView paymentView = paymentBridge.paymentView;
                                        PaymentDataSource paymentController;
                                        switch (dataSource) {
                                            case LOCAL: {
                                                LocalPaymentSource localSource = new LocalPaymentSource();
                                                paymentController = localSource;
                                                localSource.paymentView = paymentView;
                                                break;
                                            }
                                            case REMOTE: {
                                                RemotePaymentSource remoteSource = new RemotePaymentSource();
                                                paymentController = remoteSource;
                                                remoteSource.paymentView = paymentView;
                                                break;
                                            }
                                            default:
                                                ErrorHelper.failUnreachable();
                                                return;
                                        }
                                        paypal.setAction("ViolationPayment");
                                        paymentController.payViolation(paypal);
                                        return;
                                    }
                                }
                                return;
                            }
                            if (StringUtils.areEqual(PaymentMethodFragment.paymentFor, "violationPlan", false)) {
                                Bundle bundle = PaymentMethodFragment.paymentBundle;
                                int sdk = Build.VERSION.SDK_INT;
                                ArrayList planItems;
                                if (sdk >= 33) {
                                    if (bundle != null) {
                                        planItems = (ArrayList) BundleListReader.getViolationPlanList(bundle);
                                    } else {
                                        planItems = null;
                                    }
                                    planItems.getClass();
                                } else {
                                    Serializable serializable;
                                    if (bundle != null) {
                                        serializable = bundle.getSerializable("violationPlanList");
                                    } else {
                                        serializable = null;
                                    }
                                    serializable.getClass();
                                    planItems = (ArrayList) serializable;
                                }
                                ArrayList resolutionItems;
                                if (sdk >= 33) {
                                    // Unlike the plan list above, the resolution list is read
                                    // without a null check on the bundle. A missing list throws
                                    // NullPointerException.
                                    Serializable serializable = BundleListReader.getViolationResPlanSerializable(bundle);
                                    serializable.getClass();
                                    resolutionItems = (ArrayList) serializable;
                                } else {
                                    Serializable serializable = bundle.getSerializable("violationResPlanList");
                                    serializable.getClass();
                                    resolutionItems = (ArrayList) serializable;
                                }
                                // An empty list is sent as null rather than as an empty wrapper.
                                ViolationPaymentPlanModel.ViolationPaymentPlanList violationPaymentPlanList = !planItems.isEmpty()
                                        ? new ViolationPaymentPlanModel.ViolationPaymentPlanList(planItems) : null;
                                ViolationPaymentPlanModel.ViolationResolutionPlanList violationResolutionPlanList = !resolutionItems.isEmpty()
                                        ? new ViolationPaymentPlanModel.ViolationResolutionPlanList(resolutionItems) : null;
                                String sessionToken = AppConfig.sessionToken;
                                ViolationPaymentPlanModel.RequestViolationPlanWithPaypal paypal;
                                if (sessionToken != null) {
                                    String amount = PaymentMethodFragment.amount;
                                    String cleanAmount = amount != null ? StringUtils.replace(amount, "$", "", false) : null;
                                    paypal = new ViolationPaymentPlanModel.RequestViolationPlanWithPaypal(PaymentMethodFragment.referenceId,
                                            sessionToken, cleanAmount, bundle.getString("address_line1"),
                                            bundle.getString("address_line2"), bundle.getString("city"),
                                            bundle.getString("state"), bundle.getString("contry"), bundle.getString("zip_code"),
                                            PaymentMethodFragment.planType, "Y", dialogHelper.nonce, dialogHelper.email,
                                            dialogHelper.payerId, bundle.getString("contry"), "PayPalAccount", "",
                                            dialogHelper.lastName, dialogHelper.firstName, "", "", "paypal",
                                            PaymentMethodFragment.email, PaymentMethodFragment.cellPhone,
                                            PaymentMethodFragment.phoneType, PaymentMethodFragment.currentEmailAddress,
                                            PaymentMethodFragment.currentPhoneNumber, PaymentMethodFragment.timeZone,
                                            PaymentMethodFragment.transactionId, violationResolutionPlanList, violationPaymentPlanList);
                                } else {
                                    paypal = null;
                                }
                                if (paypal != null) {
                                    holder.payViolationPlan(paypal);
                                    return;
                                }
                            }
                            return;
                        }
                    }
                    String fromScreen = PaymentMethodFragment.fromScreen;
                    // && binds tighter than ||. The test reads as (fromScreen is "pptl") or
                    // (fromScreen equals "disputePPTL").
                    if (fromScreen != null && fromScreen.equals("pptl") || StringUtils.areEqual(PaymentMethodFragment.fromScreen, "disputePPTL", false)) {
                        androidx.fragment.app.o pptlPaymentVerificationFragment = new PptlPaymentVerificationFragment();
                        Bundle bundle = new Bundle();
                        // The payment bundle is copied first, so every put below overrides a key
                        // with the same name.
                        bundle.putAll(PaymentMethodFragment.paymentBundle);
                        bundle.putString("paypalNonce", dialogHelper.nonce);
                        bundle.putString("paypalEmail", dialogHelper.email);
                        bundle.putString("paypalPayerId", dialogHelper.payerId);
                        bundle.putString("paypalCountryCode", PaymentMethodFragment.county);
                        bundle.putString("paypalLastName", dialogHelper.lastName);
                        bundle.putString("paypalFirstName", dialogHelper.firstName);
                        if (!StringUtils.areEqual(PaymentMethodFragment.fromScreen, "pptl", false) && !StringUtils.areEqual(PaymentMethodFragment.fromScreen, "disputePPTL", false)) {
                            bundle.putString("amount", PaymentMethodFragment.amount);
                        } else {
                            bundle.putString("amount", PaymentMethodFragment.amountToBeAdded);
                        }
                        if (ObjectUtils.areEqual(PaymentMethodFragment.isFromPptlAddFunds, yes)) {
                            Collection vehicles = PaymentMethodFragment.vehiclesList;
                            if (vehicles != null && !vehicles.isEmpty()) {
                                ArrayList bundleList = PaymentMethodFragment.vehiclesList;
                                bundleList.getClass();
                                bundle.putParcelableArrayList("vehiclesList", bundleList);
                                Collection disputeTollBills = PaymentMethodFragment.disputeTollBills;
                                if (disputeTollBills != null && !disputeTollBills.isEmpty()) {
                                    bundle.putParcelableArrayList("tollBillListC", PaymentMethodFragment.disputeTollBills);
                                }
                                bundle.putString("onDisputePPTLScenario", PaymentMethodFragment.onDisputePptlScenario);
                                bundle.putString("agreeFullPayFlag", PaymentMethodFragment.agreeFullPayFlag);
                                bundle.putBoolean("isDisputeCLimitExceeded", ObjectUtils.areEqual(PaymentMethodFragment.isDisputeLimitExceeded, yes));
                            }
                            // Extra keys are added only for the add-funds flow.
                            bundle.putString("From", PaymentMethodFragment.fromScreen);
                            bundle.putBoolean("isGooglePay", PaymentMethodFragment.isGooglePay);
                            bundle.putBoolean("isPaypal", PaymentMethodFragment.isPaypal);
                            bundle.putString("addVehicleFlag", PaymentMethodFragment.addVehicleFlag);
                            PaymentMethodModel.Cards cards = PaymentMethodFragment.selectedCard;
                            bundle.putString("cardType", cards != null ? cards.getCardType() : null);
                            bundle.putBoolean("isFromPPTLAddFunds", ObjectUtils.areEqual(PaymentMethodFragment.isFromPptlAddFunds, yes));
                            bundle.putString("amountTobeAdded", PaymentMethodFragment.amountToBeAdded);
                            PaymentMethodModel.Cards cards2 = PaymentMethodFragment.selectedCard;
                            bundle.putString("cardHolderNum", cards2 != null ? cards2.getCardNumber() : null);
                            bundle.putString("pptlFirstName", String.valueOf(PaymentMethodFragment.firstName));
                            bundle.putString("pptlLastName", String.valueOf(PaymentMethodFragment.lastName));
                            bundle.putString("pptlAddress", String.valueOf(PaymentMethodFragment.addressLine1));
                            bundle.putString("pptlCity", String.valueOf(PaymentMethodFragment.city));
                            bundle.putString("pptlZipCode", String.valueOf(PaymentMethodFragment.zipCode));
                            bundle.putString("pptlState", String.valueOf(PaymentMethodFragment.state));
                            bundle.putString("replenishAmount", PaymentMethodFragment.replenishAmount);
                            bundle.putString("emailReceipt", PaymentMethodFragment.emailReceipt);
                            bundle.putString("cellPhone", PaymentMethodFragment.cellPhone);
                            bundle.putString("accountNumber", PaymentMethodFragment.accountNumber);
                            bundle.putString("emailId", PaymentMethodFragment.emailReceipt);
                            Collection violations = PaymentMethodFragment.violationList;
                            if (violations != null && !violations.isEmpty()) {
                                ArrayList bundleList = PaymentMethodFragment.violationList;
                                bundleList.getClass();
                                bundle.putParcelableArrayList("violationList", bundleList);
                            }
                            Collection invoices = PaymentMethodFragment.selectedInvoiceList;
                            if (invoices != null && !invoices.isEmpty()) {
                                ArrayList bundleList = PaymentMethodFragment.selectedInvoiceList;
                                bundleList.getClass();
                                bundle.putParcelableArrayList("selectdInvoiceList", bundleList);
                            }
                        }
                        // These puts run after the add-funds block, so "cardHolderNum", "cardType"
                        // and "cellPhone" written there are overwritten here.
                        bundle.putString("addressLine1", PaymentMethodFragment.addressLine1);
                        bundle.putString("addressLine2", PaymentMethodFragment.addressLine2);
                        bundle.putString("city", PaymentMethodFragment.city);
                        bundle.putString("firstName", PaymentMethodFragment.firstName);
                        bundle.putString("lastName", PaymentMethodFragment.lastName);
                        bundle.putString("middleName", PaymentMethodFragment.middleName);
                        bundle.putString("state", PaymentMethodFragment.state);
                        bundle.putString("zipcode", PaymentMethodFragment.zipCode);
                        bundle.putString("cardHolderNum", PaymentMethodFragment.cardHolderNum);
                        bundle.putString("cardType", PaymentMethodFragment.cardType);
                        bundle.putString("cardExpiryMonth", PaymentMethodFragment.cardExpiryMonth);
                        bundle.putString("cardExpiryYear", PaymentMethodFragment.cardExpiryYear);
                        // The CVV is always passed on as an empty string.
                        bundle.putString("cvv", "");
                        bundle.putString("cellPhone", PaymentMethodFragment.cellPhone);
                        bundle.putString("county", PaymentMethodFragment.county);
                        bundle.putString("invoiceStatus", PaymentMethodFragment.invoiceStatus);
                        bundle.putString("disputeComments", PaymentMethodFragment.disputeComments);
                        bundle.putString("email", PaymentMethodFragment.email);
                        bundle.putString("currentEmailAddress", PaymentMethodFragment.currentEmailAddress);
                        bundle.putString("currentPhoneNumber", PaymentMethodFragment.currentPhoneNumber);
                        bundle.putString("zipcodePlus", PaymentMethodFragment.zipCodePlus);
                        pptlPaymentVerificationFragment.setArguments(bundle);
                        BaseActivity mActivity = holder.getMActivity();
                        if (mActivity != null) {
                            mActivity.replaceFragment(R.id.frameLayout, pptlPaymentVerificationFragment, "PPTLPaymentVerificationFragment", true);
                        }
                    } else if (StringUtils.areEqual(PaymentMethodFragment.paymentFor, "violationLogin", false)) {
                        Bundle bundle = PaymentMethodFragment.paymentBundle;
                        int sdk = Build.VERSION.SDK_INT;
                        ArrayList accountViolations;
                        if (sdk >= 33) {
                            // On this path each list is optional. A missing list becomes null, and
                            // the plan lists below become null when they are empty.
                            if ((bundle != null ? (ArrayList) BundleListReader.getAccountViolationList(bundle) : null) != null) {
                                Serializable serializable = BundleListReader.getAccountViolationSerializable(bundle);
                                if (serializable instanceof ArrayList) {
                                    accountViolations = (ArrayList) serializable;
                                } else {
                                    accountViolations = null;
                                }
                            } else {
                                accountViolations = null;
                            }
                        } else if ((bundle != null ? bundle.getSerializable("accountViolationList") : null) != null) {
                            Serializable serializable = bundle.getSerializable("accountViolationList");
                            serializable.getClass();
                            accountViolations = (ArrayList) serializable;
                        } else {
                            accountViolations = null;
                        }
                        ArrayList planItems;
                        if (sdk >= 33) {
                            if ((bundle != null ? (ArrayList) BundleListReader.getViolationPlanList(bundle) : null) != null) {
                                Serializable serializable = BundleListReader.getViolationPlanSerializable(bundle);
                                serializable.getClass();
                                planItems = (ArrayList) serializable;
                            } else {
                                planItems = null;
                            }
                        } else if ((bundle != null ? bundle.getSerializable("violationPlanList") : null) != null) {
                            Serializable serializable = bundle.getSerializable("violationPlanList");
                            serializable.getClass();
                            planItems = (ArrayList) serializable;
                        } else {
                            planItems = null;
                        }
                        ArrayList resolutionItems;
                        if (sdk >= 33) {
                            if ((bundle != null ? (ArrayList) BundleListReader.getViolationResPlanList(bundle) : null) != null) {
                                Serializable serializable = BundleListReader.getViolationResPlanSerializable(bundle);
                                serializable.getClass();
                                resolutionItems = (ArrayList) serializable;
                            } else {
                                resolutionItems = null;
                            }
                        } else if ((bundle != null ? bundle.getSerializable("violationResPlanList") : null) != null) {
                            Serializable serializable = bundle.getSerializable("violationResPlanList");
                            serializable.getClass();
                            resolutionItems = (ArrayList) serializable;
                        } else {
                            resolutionItems = null;
                        }
                        ViolationPaymentPlanModel.ViolationPaymentPlanList violationPaymentPlanList = planItems != null && !planItems.isEmpty()
                                ? new ViolationPaymentPlanModel.ViolationPaymentPlanList(planItems) : null;
                        ViolationPaymentPlanModel.ViolationResolutionPlanList violationResolutionPlanList = resolutionItems != null
                                && !resolutionItems.isEmpty()
                                ? new ViolationPaymentPlanModel.ViolationResolutionPlanList(resolutionItems) : null;
                        AccountViolationPaymentModel.ViolationListPayment violationListPayment = new AccountViolationPaymentModel.ViolationListPayment(accountViolations);
                        String sessionToken = AppConfig.sessionToken;
                        String amount = PaymentMethodFragment.amount;
                        String cleanAmount = amount != null ? StringUtils.replace(amount, "$", "", false) : null;
                        // Every bundle read is guarded, so a missing paymentBundle sends null
                        // address fields instead of throwing.
                        holder.payAccountViolation(new AccountViolationPaymentModel.RequestAccountViolationWithPaypal(PaymentMethodFragment.referenceId,
                                sessionToken, cleanAmount, PaymentMethodFragment.planType,
                                bundle != null ? bundle.getString("address_line1") : null,
                                bundle != null ? bundle.getString("address_line2") : null,
                                bundle != null ? bundle.getString("city") : null,
                                bundle != null ? bundle.getString("state") : null,
                                bundle != null ? bundle.getString("zip_code") : null,
                                PaymentMethodFragment.cellPhone,
                                bundle != null ? bundle.getString("contry") : null,
                                PaymentMethodFragment.email, PaymentMethodFragment.phoneType, "", "", "Y",
                                dialogHelper.nonce, dialogHelper.email, dialogHelper.payerId,
                                bundle != null ? bundle.getString("contry") : null, "PayPalAccount", "",
                                dialogHelper.lastName, dialogHelper.firstName, "", "", "paypal", violationListPayment,
                                violationResolutionPlanList, violationPaymentPlanList));
                    } else if (StringUtils.areEqual(PaymentMethodFragment.paymentFor, "violationDisputeB", false)) {
                        Bundle bundle = PaymentMethodFragment.paymentBundle;
                        ArrayList disputeViolations;
                        if (Build.VERSION.SDK_INT >= 33) {
                            if (bundle != null) {
                                disputeViolations = (ArrayList) BundleListReader.getDisputeViolationList(bundle);
                            } else {
                                disputeViolations = null;
                            }
                            if (disputeViolations == null) {
                                disputeViolations = null;
                            }
                        } else {
                            Serializable serializable;
                            if (bundle != null) {
                                serializable = bundle.getSerializable("disputeViolationList");
                            } else {
                                serializable = null;
                            }
                            if (serializable instanceof ArrayList) {
                                disputeViolations = (ArrayList) serializable;
                            } else {
                                disputeViolations = null;
                            }
                        }
                        ViolationListPayment violationListPayment = new ViolationListPayment(disputeViolations);
                        String sessionToken = AppConfig.sessionToken;
                        String amount = PaymentMethodFragment.amount;
                        String cleanAmount = amount != null ? StringUtils.replace(amount, "$", "", false) : null;
                        ViolationPayAndDisputeBModel.RequestViolationDisputeWithPaypal paypal = new ViolationPayAndDisputeBModel.RequestViolationDisputeWithPaypal(sessionToken,
                                cleanAmount, bundle != null ? bundle.getString("address_line1") : null,
                                bundle != null ? bundle.getString("address_line2") : null,
                                bundle != null ? bundle.getString("city") : null,
                                bundle != null ? bundle.getString("state") : null,
                                bundle != null ? bundle.getString("zip_code") : null, PaymentMethodFragment.cellPhone,
                                bundle != null ? bundle.getString("contry") : null,
                                bundle != null ? bundle.getString("invoiceStatus") : null,
                                bundle != null ? bundle.getString("comments") : null, PaymentMethodFragment.email,
                                PaymentMethodFragment.phoneType, "", "", PaymentMethodFragment.transactionId, "Y",
                                dialogHelper.nonce, dialogHelper.email, dialogHelper.payerId,
                                bundle != null ? bundle.getString("contry") : null, "PayPalAccount", "",
                                dialogHelper.lastName, dialogHelper.firstName, "", "", "paypal", violationListPayment);
                        holder.showProgressDialog();
                        // Account disputes use the "acctViolationDisputeB" action, and other
                        // disputes use "ViolationDisputeB". Without a payment bridge, the progress
                        // dialog is shown but nothing is sent.
                        boolean isAccountDispute = holder.isAccountDispute;
                        PaymentBridge paymentBridge = holder.paymentBridge;
                        if (isAccountDispute) {
                            if (paymentBridge != null) {
                                paymentBridge.sendDispute("acctViolationDisputeB", paypal);
                            }
                        } else if (paymentBridge != null) {
                            paymentBridge.sendDispute("ViolationDisputeB", paypal);
                        }
                    } else if (StringUtils.areEqual(PaymentMethodFragment.paymentFor, "invoiceDisputeB", false)) {
                        Bundle bundle = PaymentMethodFragment.paymentBundle;
                        ArrayList disputeTollBills;
                        if (Build.VERSION.SDK_INT >= 33) {
                            if (bundle != null) {
                                disputeTollBills = (ArrayList) BundleListReader.getDisputeTollBillList(bundle);
                            } else {
                                disputeTollBills = null;
                            }
                            if (disputeTollBills == null) {
                                disputeTollBills = null;
                            }
                        } else {
                            Serializable serializable;
                            if (bundle != null) {
                                serializable = bundle.getSerializable("tollBillListC");
                            } else {
                                serializable = null;
                            }
                            // Before API 33, a value that is not an ArrayList is treated as no
                            // list rather than failing on the cast.
                            if (serializable instanceof ArrayList) {
                                disputeTollBills = (ArrayList) serializable;
                            } else {
                                disputeTollBills = null;
                            }
                        }
                        InvoiceListPayment invoiceListPayment = new InvoiceListPayment(disputeTollBills);
                        String sessionToken = AppConfig.sessionToken;
                        String amount = PaymentMethodFragment.amount;
                        String cleanAmount = amount != null ? StringUtils.replace(amount, "$", "", false) : null;
                        InvoicePayAndDisputeBModel.RequestInvoiceListPayAndDisputeWithPaypal paypal = new InvoicePayAndDisputeBModel.RequestInvoiceListPayAndDisputeWithPaypal(sessionToken,
                                cleanAmount, bundle != null ? bundle.getString("address_line1") : null,
                                bundle != null ? bundle.getString("address_line2") : null,
                                bundle != null ? bundle.getString("city") : null,
                                bundle != null ? bundle.getString("state") : null,
                                bundle != null ? bundle.getString("zip_code") : null, PaymentMethodFragment.cellPhone,
                                bundle != null ? bundle.getString("contry") : null,
                                bundle != null ? bundle.getString("invoiceStatus") : null,
                                bundle != null ? bundle.getString("comments") : null, PaymentMethodFragment.email,
                                PaymentMethodFragment.phoneType, "", "", PaymentMethodFragment.transactionId, "Y",
                                dialogHelper.nonce, dialogHelper.email, dialogHelper.payerId,
                                bundle != null ? bundle.getString("contry") : null, "PayPalAccount", "",
                                dialogHelper.lastName, dialogHelper.firstName, "", "", "paypal", invoiceListPayment);
                        holder.showProgressDialog();
                        PaymentBridge paymentBridge = holder.paymentBridge;
                        if (paymentBridge != null) {
                            DataSource dataSource = DataSource.REMOTE;
                            PaymentView paymentView = paymentBridge.paymentView;
                            PaymentDataSource paymentController;
                            switch (dataSource) {
                                case LOCAL: {
                                    LocalPaymentSource localSource = new LocalPaymentSource();
                                    paymentController = localSource;
                                    localSource.paymentView = paymentView;
                                    break;
                                }
                                case REMOTE: {
                                    RemotePaymentSource remoteSource = new RemotePaymentSource();
                                    paymentController = remoteSource;
                                    remoteSource.paymentView = paymentView;
                                    break;
                                }
                                default:
                                    ErrorHelper.failUnreachable();
                                    return;
                            }
                            paypal.setAction("InvoiceDisputeB");
                            paymentController.payInvoiceDispute(paypal);
                        }
                    }
                } else {
                    PaymentBaseFragment baseFragment = holder;
                    baseFragment.hideProgressDialog();
                    // Unlike kinds 17 and 18, this path does not check errorMessage for null
                    // before reading its length.
                    if (ApiConstants.errorMessage.length() > 0) {
                        NzError.ErrorResponce errorResponce = new NzError.ErrorResponce("", ApiConstants.errorMessage, null, null, null, 28,
                                null);
                        BaseActivity mActivity = baseFragment.getMActivity();
                        if (mActivity != null) {
                            mActivity.showError(errorResponce);
                        }
                    }
                }
                return;
            }
            case 17: {
                // Builds the same nonce request as sendPaypalNonceRequest. The differences are the
                // endpoint passed and that a null first zip part is handled in one test.
                PaymentSelectionFragment fragment = (PaymentSelectionFragment) owner;
                DialogHelper dialogHelper = AppUtils.activeDialog;
                if (dialogHelper != null && fragment.amount != null) {
                    BaseActivity mActivity = fragment.getMActivity();
                    ProfileModel.PresentationModel presentationModel;
                    if (mActivity != null) {
                        presentationModel = mActivity.getProfileState().profile;
                    } else {
                        presentationModel = null;
                    }
                    String zipCode;
                    List zipParts;
                    if (presentationModel != null && (zipCode = presentationModel.getZipCode()) != null) {
                        zipParts = StringSearchUtils.split(zipCode, 6, new String[]{"-"});
                    } else {
                        zipParts = null;
                    }
                    String sessionToken = AppConfig.sessionToken;
                    if (sessionToken != null) {
                        String amount = fragment.amount;
                        amount.getClass();
                        String formattedAmount = AppUtils.formatAmount(amount);
                        String addressLine1 = String.valueOf(presentationModel != null ? presentationModel.getAddressLine1() : null);
                        String addressLine2 = String.valueOf(presentationModel != null ? presentationModel.getAddressLine2() : null);
                        String city = String.valueOf(presentationModel != null ? presentationModel.getCity() : null);
                        String state = String.valueOf(presentationModel != null ? presentationModel.getState() : null);
                        String country = String.valueOf(presentationModel != null ? presentationModel.getCountry() : null);
                        String firstZip;
                        String zipPrefix;
                        if (zipParts != null && (firstZip = (String) zipParts.get(0)) != null) {
                            zipPrefix = StringSearchUtils.trim(firstZip).toString();
                        } else {
                            zipPrefix = null;
                        }
                        String postalCode = String.valueOf(zipPrefix);
                        String nonce = dialogHelper.nonce;
                        String email = String.valueOf(dialogHelper.email);
                        String payerId = dialogHelper.payerId;
                        payerId.getClass();
                        String firstName = dialogHelper.firstName;
                        firstName.getClass();
                        String lastName = dialogHelper.lastName;
                        lastName.getClass();
                        PaypalNonceModel.Request request = new PaypalNonceModel.Request(sessionToken, formattedAmount, addressLine1,
                                addressLine2, city, state, country, postalCode, "", "Y", nonce, email, payerId, "USD",
                                "PayPalAccount", firstName, lastName, "");
                        String baseUrl = ApiConstants.baseUrl;
                        fragment.requestPaypalNonce("https://mobile.tollservice.example/vectorwsweb/account/home/viewController.do?json=true",
                                request);
                    }
                } else {
                    fragment.hideProgressDialog();
                    String errorMessage = ApiConstants.errorMessage;
                    if (errorMessage != null && errorMessage.length() != 0) {
                        NzError.ErrorResponce errorResponce = new NzError.ErrorResponce("", ApiConstants.errorMessage, null, null, null, 28,
                                null);
                        BaseActivity mActivity = fragment.getMActivity();
                        if (mActivity != null) {
                            mActivity.showError(errorResponce);
                        }
                    }
                }
                return;
            }
            case 18:
                sendPaypalNonceRequest(result);
                return;
            // Same attachment handling as kind 10, but for dispute fragments. Accepted files are
            // stored and their name is shown.
            default: {
                BaseDisputeFragment fragment = (BaseDisputeFragment) owner;
                Uri uri = (Uri) result;
                if (uri != null) {
                    androidx.fragment.app.t activity = fragment.getActivity();
                    activity.getClass();
                    String fileType = FileUtils.getMimeType(uri, activity);
                    if (fileType != null && StringSearchUtils.contains(fileType, "tiff", false)) {
                        androidx.fragment.app.t activity1 = fragment.getActivity();
                        JSONObject strings = StringResources.strings;
                        if (strings != null) {
                            String text = strings.optString("image_not_supported");
                            if (text != null) {
                                message = text;
                            }
                        }
                        Toast.makeText(activity1, message, 1).show();
                    } else {
                        androidx.fragment.app.t activity1 = fragment.getActivity();
                        activity1.getClass();
                        File file = FileUtils.copyToCache(uri, activity1);
                        if (file != null) {
                            if (file.length() / 1024L > 2048L) {
                                androidx.fragment.app.t activity2 = fragment.getActivity();
                                activity2.getClass();
                                JSONObject strings = StringResources.strings;
                                if (strings != null) {
                                    String text = strings.optString("global_attachment_size_less_than_2_mb");
                                    if (text != null) {
                                        message = text;
                                    }
                                }
                                Toast.makeText(activity2, message, 1).show();
                            } else {
                                fragment.attachmentPaths.put(fragment.attachmentKey, file.toString());
                                String name = file.getName();
                                fragment.showAttachmentName(name);
                            }
                        }
                    }
                } else {
                    Activity mActivity = fragment.getMActivity();
                    AppLogger.logError("ServiceRequest", "data is null",
                            String.valueOf(mActivity != null ? mActivity.getLocalClassName() : null));
                    Activity mActivity1 = fragment.getMActivity();
                    AppLogger.logEvent("ServiceRequestOnActivityResult",
                            String.valueOf(mActivity1 != null ? mActivity1.getLocalClassName() : null));
                }
                return;
            }
        }
    }

    /**
     * Posts one gzipped JSON log batch and turns the outcome into a SendResponse of (status,
     * redirect URL, wait millis). The target must be a TransportBackend. The request holder
     * carries the URL in value, the optional API key in extra, and the LogBatch in payload.
     */
    public SendResponse sendRequest(ValueHolder request) throws IOException {
        TransportBackend backend = (TransportBackend) this.target;
        URL url = (URL) request.value;
        if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30000 ms (30 s). The read timeout comes from the
        // backend, so each backend can allow slow responses differently.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here. A 301, 302 or 307 response is returned to the caller
        // together with its Location, so the caller decides whether to resend to the new URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.extra;
        // The API key header is added only when a key is supplied. Without one, the request goes
        // out with just the fixed headers.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    DataEncoderHolder encoderHolder = backend.encoderHolder;
                    LogBatch batch = (LogBatch) request.payload;
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    JsonEncoderConfig config = (JsonEncoderConfig) encoderHolder.config;
                    JsonObjectWriter jsonWriter = new JsonObjectWriter(writer, config.encoders, config.valueEncoders, config.defaultEncoder, config.ignoreNullValues);
                    jsonWriter.writeRoot(batch);
                    jsonWriter.finishDocument();
                    jsonWriter.writer.flush();
                } catch (Throwable th) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                // Closing the gzip stream writes the gzip trailer. It must happen before the
                // underlying output stream is closed, or the server receives a truncated body.
                gZIPOutputStream.close();
            } catch (Throwable th) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            Log.isLoggable("TRuntime.CctTransportBackend", 6);
            return new SendResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Log.isLoggable("TRuntime.CctTransportBackend", 6);
            return new SendResponse(400, null, 0L);
        }
        // The status is read only after the whole body has been written and closed. Reading it
        // earlier would send the request before the batch was complete.
        int responseCode = httpURLConnection.getResponseCode();
        if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
            String.format("Status Code: %d", Integer.valueOf(responseCode));
        }
        TransportLogging.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        TransportLogging.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            return new SendResponse(responseCode, new URL(headerField), 0L);
        }
        // Any status other than 200 or a handled redirect is passed back unchanged with no URL and
        // a wait of 0. The body is not read in that case.
        if (responseCode != 200) {
            return new SendResponse(responseCode, null, 0L);
        }
        InputStream inputStream = httpURLConnection.getInputStream();
        SendResponse response;
        try {
            // The body is decompressed only when the server declares gzip Content-Encoding;
            // otherwise the raw stream is parsed. The parsed waitMillis tells the caller how long
            // to hold off before the next send.
            InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                long waitMillis = LogResponseParser.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).waitMillis;
                response = new SendResponse(responseCode, null, waitMillis);
            } catch (Throwable th) {
                if (gZIPInputStream != null) {
                    try {
                        gZIPInputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            if (gZIPInputStream != null) {
                gZIPInputStream.close();
            }
        } catch (Throwable th3) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
            }
            throw th3;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return response;
    }

    @Override
    public void setProvider(DeferredProvider provider) {
        // When the native component becomes available, it is stored in the holder's delegate.
        // Reads made before that see the previous delegate value.
        NativeComponentHolder holder = (NativeComponentHolder) this.target;
        Log.isLoggable("FirebaseCrashlytics", 3);
        holder.delegate.set((NativeComponentHolder) provider.get());
    }

    /**
     * Kind 21 clears dropped-event counts and stamps the upload time. Any other kind reschedules
     * an upload for every target returned by the store query.
     */
    @Override
    public Object cleanUpDatabase() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 21: {
                EventStore eventStore = (EventStore) ((SettingsController) obj).stateRef;
                SQLiteDatabase database = eventStore.getDatabase();
                // Both statements commit together. If either throws, the transaction ends without
                // being marked successful, so neither change is kept.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The timestamp comes from the store's clock at the moment this runs, not from
                    // when the metrics were gathered.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime())
                            .execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                UploadScheduler uploadScheduler = (UploadScheduler) obj;
                for (TransportTarget transportTarget : (Iterable<TransportTarget>) ((EventStore) uploadScheduler.eventStore).query(new StoreFunction(21))) {
                    ((WorkScheduler) uploadScheduler.workScheduler).schedule(transportTarget, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Kind 4 calls a no-argument constructor. The default kind allocates the class through
     * ObjectAllocator, without calling a constructor.
     */
    @Override
    public Object createInstance() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 4: {
                Constructor constructor = (Constructor) obj;
                Object instance = null;
                try {
                    instance = constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describeConstructor(constructor)
                            + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    ErrorHelper.raise("Failed to invoke constructor '" + ReflectionHelper.describeConstructor(constructor) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    ReflectionAccessor accessor = ReflectionHelper.accessor;
                    ErrorHelper.raise("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e3);
                }
                return instance;
            }
            default: {
                Class cls = (Class) obj;
                try {
                    return ObjectAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e4) {
                    throw new RuntimeException("Unable to create instance of " + cls
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            e4);
                }
            }
        }
    }

    /**
     * Kind 11 reports the outcome to the listener. Kind 23 finishes the intent, and kind 24
     * completes the pending broadcast with null. Any other kind cancels the scheduled future.
     */
    @Override
    public void onTaskComplete(Task task) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 11: {
                ResultListener resultListener = (ResultListener) obj;
                try {
                    if (false) {
                        throw (ApiException) null;
                    }
                    resultListener.onResult(true);
                } catch (ApiException unused) {
                    resultListener.onResult(false);
                }
                return;
            }
            case 23:
                IntentHolder.finish((Intent) obj);
                return;
            case 24:
                ((PendingBroadcast) obj).completer.complete(null);
                return;
            default:
                ((ScheduledFuture) obj).cancel(false);
                return;
        }
    }
}
