package unnamed;

import android.app.ActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.userprofile.EmailVerificationModel;
import com.rentatro.njezpass.platform.common.api.APIService;
import com.rentatro.njezpass.presentation.modules.account.PaypalLaunchActivity;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;
import com.google.common.util.concurrent.ListenableFuture;
import com.lanlazo.misnapcontroller.MiSnapControllerResult;
import com.lanlazo.misnapcontroller.MiSnapFragment;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import kotlin.KotlinNullPointerException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public final class FcmMessageHelper implements ModelListener, Forwarder, DialogClickListener3, DrawableClickListener, ItemListener, ResultCallback2, TaskListener, CancelCallback, ChildFactory, CacheListener, ExtendedMarker, MenuListener, Subscriber, ComponentRegistry, Encoder, ResourceHolder {
    // selects which of the behaviours below this instance provides
    public final int kind;
    // object the selected behaviour works on
    public final Object payload;

    /**
     * Kind 15 gets an insertion-ordered set; every other kind passed here gets a concurrent map,
     * which getActiveEntries relies on.
     */
    public FcmMessageHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                payload = new LinkedHashSet<>();
                return;
            default:
                payload = new ConcurrentHashMap<>();
                return;
        }
    }

    /**
     * True when either the short key "gcm.n.e" or its long form "gcm.notification.e" holds exactly
     * "1"; any other value, or absence, is false.
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static void logUnknownKey(String key) {
        if (key.startsWith("gcm.n.")) {
            key.substring(6);
        }
    }

    /**
     * Only a code of exactly one character is looked up; null, empty or longer codes all map to
     * UNINITIALIZED.
     */
    public static FcmMessageHelper fromCharString(String code) {
        ConsentState state = !TextUtils.isEmpty(code) && code.length() <= 1 ? ConsentCodes.fromCode(code.charAt(0)) : ConsentState.UNINITIALIZED;
        return new FcmMessageHelper(25, state);
    }

    /**
     * Payload must be a Bundle. The long key is tried only when the short key is absent, e.g.
     * "gcm.n.title" falls back to "gcm.notification.title". If neither key exists, the original
     * key is read and null comes back.
     */
    public String getStringWithFallback(String key) {
        BaseBundle bundle = (Bundle) this.payload;
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String fallbackKey;
            if (!key.startsWith("gcm.n.")) {
                fallbackKey = key;
            } else {
                fallbackKey = key.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(fallbackKey)) {
                key = fallbackKey;
            }
        }
        return bundle.getString(key);
    }

    public long[] getVibrateTimings() {
        JSONArray array = getJsonArray("gcm.n.vibrate_timings");
        if (array == null) {
            return null;
        }
        try {
            // At least two timings are required. For example, [0, 500] gives {0, 500}, while a
            // single entry gives null.
            if (array.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = array.length();
            long[] timings = new long[length];
            for (int i = 0; i < length; i++) {
                // optLong yields 0 for an entry that is not a number, so such entries do not fail
                // the parse.
                timings[i] = array.optLong(i);
            }
            return timings;
        } catch (JSONException | NumberFormatException e) {
            array.toString();
            return null;
        }
    }

    @Override
    public void onSecurityQuestionSelected(String label, Object value) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 14:
                {
                    // Kind 14 only marks the plan name valid. It ignores the label and the value.
                    RequestTagFragment fragment = (RequestTagFragment) payload;
                    fragment.planNameValid = true;
                    fragment.updateContinueButton();
                    return;
                }
            default:
                {
                    // Any other kind treats the payload as the security-questions screen and does
                    // nothing once the fragment is detached.
                    SecurityQuestionsFragment fragment = (SecurityQuestionsFragment) payload;
                    if (fragment.isAdded()) {
                        AppLogger.log("valueLength", "Started" + String.valueOf(value).length(), "SecurityQuestionsFragment");
                        String okText = "";
                        String noValue = null;
                        handled: {
                            duplicate: {
                                // A null value skips both duplicate checks and is stored as the
                                // second question.
                                if (value != null) {
                                    CMDropDownView questionOne = fragment.questionOneSpinner;
                                    if (value.equals(questionOne != null ? questionOne.getSelectedValue() : null)) {
                                        break duplicate;
                                    }
                                }
                                if (value != null) {
                                    CMDropDownView questionThree = fragment.questionThreeSpinner;
                                    if (value.equals(questionThree != null ? questionThree.getSelectedValue() : null)) {
                                        break duplicate;
                                    }
                                }
                                // The second answer is cleared only when the chosen question
                                // differs from the stored one, so reselecting the same question
                                // keeps the answer.
                                if (value != null && !value.equals(fragment.securityQuestion2)) {
                                    CMTextInput answer = fragment.answerTwoInput;
                                    if (answer != null) {
                                        answer.setText("");
                                    }
                                }
                                fragment.securityQuestion2 = value != null ? value.toString() : noValue;
                                fragment.question2Selected = true;
                                break handled;
                            }
                            // the same question was picked in another dropdown
                            if (fragment.getMActivity() != null) {
                                FragmentActivity activity = fragment.requireActivity();
                                activity.getClass();
                                JSONObject strings = StringResources.labels;
                                String message;
                                if (strings == null || (message = strings.optString("different_security_question")) == null) {
                                    message = "";
                                }
                                JSONObject okStrings = StringResources.labels;
                                if (okStrings != null) {
                                    String ok = okStrings.optString("global_ok");
                                    if (ok != null) {
                                        okText = ok;
                                    }
                                }
                                CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.INFO, new DialogCallback(10));
                            }
                            // On a duplicate, securityQuestion2 is left unchanged. The previous
                            // value is handed to a delayed runnable 200 ms later, which lets the
                            // dialog appear first.
                            String previous = fragment.securityQuestion2;
                            if (previous != null) {
                                new Handler(Looper.getMainLooper()).postDelayed(new SecurityQuestionRunnable(fragment, previous, 1), 200L);
                            }
                            AppLogger.log("valueLength", "Ended", "SecurityQuestionsFragment");
                        }
                        // Runs after both the accepted path and the duplicate path.
                        fragment.updateSaveButton();
                    }
                    return;
                }
        }
    }

    /**
     * Payload must be a ConverterConfig whose target is the PayPal screen. A non-null dialog takes
     * precedence: it clears the stored error, sets result 2 and finishes. An error alone records
     * its message and finishes without setting a result. With both null, or with no target,
     * nothing happens.
     */
    public void onPaymentResult(DialogHelper dialog, Exception error) {
        ConverterConfig config = (ConverterConfig) this.payload;
        if (dialog != null) {
            PaypalLaunchActivity activity = (PaypalLaunchActivity) config.target;
            if (activity != null) {
                ActionCodes.lastError = "";
                activity.dismissProgress();
                AppUtils.activeDialog = dialog;
                activity.setResult(2, new Intent());
                activity.finish();
                return;
            }
        }
        if (error != null) {
            PaypalLaunchActivity activity = (PaypalLaunchActivity) config.target;
            if (activity != null) {
                AppUtils.activeDialog = null;
                String action = ActionCodes.currentAction;
                // String.valueOf turns a null message into "null" rather than leaving lastError
                // null.
                ActionCodes.lastError = String.valueOf(error.getMessage());
                activity.dismissProgress();
                activity.finish();
            }
        }
    }

    /**
     * Returns a copy holding only "from" and keys starting with "google.c.a.". Removal happens on
     * the copy while iterating the source, so the loop never modifies the set it walks.
     */
    public Bundle filterNonGoogleEntries() {
        Bundle source;
        Bundle bundle = new Bundle(source = (Bundle) this.payload);
        for (String key : source.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    public void checkForegroundSession() {
        SessionController controller = (SessionController) this.payload;
        controller.verifyThread();
        AnalyticsHost host = (AnalyticsHost) controller.host;
        SessionStore store = host.store;
        AnalyticsHost.requireStore(store);
        host.clock.getClass();
        // The pending flag is set even when the app is not in the foreground, so a later
        // onTimeUpdate starts the session.
        if (store.isSessionExpired(System.currentTimeMillis())) {
            SessionStore current = host.store;
            AnalyticsHost.requireStore(current);
            current.newSessionPending.set(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            // 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND.
            if (info.importance == 100) {
                AnalyticsLogger logger = host.logger;
                AnalyticsHost.requireLogger(logger);
                logger.info.log("Detected application was in foreground");
                // The elapsed time is 0 unless the elapsed-realtime flag is enabled.
                startSession(System.currentTimeMillis(), host.config.isEnabled(null, FeatureFlags.useElapsedRealtime) ? SystemClock.elapsedRealtime() : 0L);
            }
        }
    }

    @Override
    public void onCompleted(int status, String textLabel) {
        int kind = this.kind;
        // Throws on a null label even when the kind ignores it.
        textLabel.getClass();
        switch (kind) {
            case 14:
                {
                    RequestTagFragment fragment = (RequestTagFragment) this.payload;
                    fragment.planNameValid = true;
                    fragment.updateContinueButton();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Level mapping: 1 goes to verbose, 2 to the debug channels, 4 to info, 5 to the warn
     * channels; every other level, including 3, goes to error. Within debug and warn, monitored
     * wins over internal.
     */
    public void logAtLevel(int level, String message, List args, boolean monitored, boolean internal) {
        HostComponent component = (EventReporter) this.payload;
        int index = level - 1;
        LogChannel channel;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        AnalyticsLogger logger = ((AnalyticsHost) component.host).logger;
                        AnalyticsHost.requireLogger(logger);
                        channel = logger.error;
                    } else if (monitored) {
                        AnalyticsLogger logger = ((AnalyticsHost) component.host).logger;
                        AnalyticsHost.requireLogger(logger);
                        channel = logger.warnMonitor;
                    } else if (!internal) {
                        AnalyticsLogger logger = ((AnalyticsHost) component.host).logger;
                        AnalyticsHost.requireLogger(logger);
                        channel = logger.warn;
                    } else {
                        AnalyticsLogger logger = ((AnalyticsHost) component.host).logger;
                        AnalyticsHost.requireLogger(logger);
                        channel = logger.warnInternal;
                    }
                } else {
                    AnalyticsLogger logger = ((AnalyticsHost) component.host).logger;
                    AnalyticsHost.requireLogger(logger);
                    channel = logger.info;
                }
            } else if (monitored) {
                AnalyticsLogger logger = ((AnalyticsHost) component.host).logger;
                AnalyticsHost.requireLogger(logger);
                channel = logger.debugMonitor;
            } else if (!internal) {
                AnalyticsLogger logger = ((AnalyticsHost) component.host).logger;
                AnalyticsHost.requireLogger(logger);
                channel = logger.debug;
            } else {
                AnalyticsLogger logger = ((AnalyticsHost) component.host).logger;
                AnalyticsHost.requireLogger(logger);
                channel = logger.debugInternal;
            }
        } else {
            AnalyticsLogger logger = ((AnalyticsHost) component.host).logger;
            AnalyticsHost.requireLogger(logger);
            channel = logger.verbose;
        }
        // One to three arguments are passed through. With none, or with more than three, only the
        // message is logged and the arguments are dropped.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(message);
                    return;
                }
                channel.logThree(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            // The two-argument form takes the message last, unlike the one- and three-argument
            // forms.
            channel.logTwo(args.get(0), args.get(1), message);
            return;
        }
        channel.logOne(message, args.get(0));
    }

    /**
     * An expired session is reset before the activity time is updated. A session is started
     * whenever the flag is pending, including when it was set earlier by checkForegroundSession.
     */
    public void onTimeUpdate(long timeMillis, long elapsedMillis) {
        SessionController controller = (SessionController) this.payload;
        controller.verifyThread();
        controller.verifyInitialized();
        AnalyticsHost host = (AnalyticsHost) controller.host;
        SessionStore store = host.store;
        AnalyticsHost.requireStore(store);
        if (store.isSessionExpired(timeMillis)) {
            AnalyticsHost.requireStore(store);
            store.newSessionPending.set(true);
            host.lifecycle().resetSession();
        }
        AnalyticsHost.requireStore(store);
        store.lastActivityTime.set(timeMillis);
        if (store.newSessionPending.get()) {
            startSession(timeMillis, elapsedMillis);
        }
    }

    @Override
    public void onDialogDismissed(DialogInterface dialog) {
        int kind = this.kind;
        ImageView backView = null;
        EmailVerificationModel.Request request = null;
        Object payload = this.payload;
        // Throws on a null dialog before any kind is handled.
        dialog.getClass();
        switch (kind) {
            case 3:
                {
                    // Kind 3 dismisses the dialog, then opens ActionCodes.linkUrl in a viewer.
                    dialog.dismiss();
                    LoginActivity activity = (LoginActivity) payload;
                    activity.dismissProgress();
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ActionCodes.linkUrl)));
                    return;
                }
            case 20:
                {
                    dialog.dismiss();
                    TwoFactorDeviceVerificationFragment fragment = (TwoFactorDeviceVerificationFragment) payload;
                    String firstName = fragment.firstName;
                    String lastName = fragment.lastName;
                    fragment.showProgressDialog();
                    TwoFactorPresenter presenter = fragment.twoFactorPresenter;
                    if (presenter != null) {
                        // The source is fixed to REMOTE here, so the resend request goes through
                        // ProfileRequestSender.
                        DataSource2 source = DataSource2.REMOTE;
                        TwoFactorRepository repository = presenter.repository;
                        repository.getClass();
                        source.getClass();
                        ProfileDataSource dataSource;
                        switch (source) {
                            case LOCAL:
                                dataSource = new ProfileUpdateListener();
                                break;
                            case REMOTE:
                                dataSource = new ProfileRequestSender(repository);
                                break;
                            default:
                                ErrorReporter.unexpectedBranch();
                                return;
                        }
                        String accountId = AppConfig.accountId;
                        // Without an account id no request is built and nothing is sent, although
                        // the progress dialog is already showing.
                        if (accountId != null) {
                            request = new EmailVerificationModel.Request(firstName, lastName, "", "", accountId);
                        }
                        if (request != null) {
                            request.setAction("reSendActEmail");
                        }
                        if (request != null) {
                            dataSource.reSendActEmail(request);
                        }
                    }
                    return;
                }
            default:
                {
                    // The default kind posts a runnable on the back button 600 ms later. A missing
                    // view or a missing button skips it.
                    View view = ((BackNavigationFragment) payload).getView();
                    if (view != null) {
                        backView = (ImageView) view.findViewById(R.id.back);
                    }
                    if (backView != null) {
                        backView.postDelayed(new ViewFocusRunnable(backView, 1), 600L);
                    }
                    return;
                }
        }
    }

    /**
     * Does nothing while the host is disabled, so a pending new session stays pending.
     */
    public void startSession(long timeMillis, long elapsedMillis) {
        SessionController controller = (SessionController) this.payload;
        controller.verifyThread();
        AnalyticsHost host = (AnalyticsHost) controller.host;
        if (host.isEnabled()) {
            SessionStore store = host.store;
            AnalyticsHost.requireStore(store);
            store.lastActivityTime.set(timeMillis);
            host.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            AnalyticsLogger logger = host.logger;
            AnalyticsHost.requireLogger(logger);
            logger.info.logOne("Session started, time", elapsedRealtime);
            // The session id is the start time in whole seconds, e.g. 12_345_678 ms gives 12345.
            long sessionId = timeMillis / 1000L;
            Long boxedSessionId = sessionId;
            EventLogger events = host.events;
            AnalyticsHost.requireEvents(events);
            // The "_sid" property and the stored id are both set before the "_s" event is logged,
            // so the event carries the same id.
            events.setUserProperty(timeMillis, boxedSessionId, "auto", "_sid");
            AnalyticsHost.requireStore(store);
            store.sessionId.set(sessionId);
            store.newSessionPending.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            AnalyticsHost.requireEvents(events);
            events.logEvent(timeMillis, elapsedMillis, bundle, "auto", "_s");
            String referrer = store.referrer.read();
            // The referrer event "_ssr" is logged only for a non-empty stored referrer.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                AnalyticsHost.requireEvents(events);
                events.logEvent(timeMillis, elapsedMillis, referrerBundle, "auto", "_ssr");
            }
        }
    }

    @Override
    public void onChanged(boolean available) {
        CreditCardCheckoutFragment fragment = (CreditCardCheckoutFragment) this.payload;
        // The Google Pay card is hidden only when it is unavailable and chargeBackFlag matches
        // "Y"; otherwise it is shown, even when unavailable. 8 is View.GONE and 0 is View.VISIBLE.
        if (!available && StringUtils.equals(fragment.chargeBackFlag, "Y", true)) {
            View card = fragment.cardGooglePay;
            if (card == null) {
                // An unset card view always ends in an exception; the throw after it is never
                // reached when that call throws.
                ObjectUtils.throwUninitialized("cardGooglePay");
                throw null;
            }
            card.setVisibility(8);
            return;
        }
        View card = fragment.cardGooglePay;
        if (card == null) {
            ObjectUtils.throwUninitialized("cardGooglePay");
            throw null;
        }
        card.setVisibility(0);
    }

    @Override
    public void forward(ForwardedEvent event) {
        ((EventSink) payload).forward(event);
    }

    @Override
    public boolean onMenuItemSelected(OptionsMenu menu, MenuItem item) {
        return false;
    }

    /**
     * The future is returned after execute returns, so its state depends on when ImmediateExecutor
     * runs the task.
     */
    @Override
    public ListenableFuture call() {
        Callable task = (Callable) this.payload;
        Executor executor = ImmediateExecutor.INSTANCE;
        ListenableTask future = new ListenableTask(task);
        executor.execute(future);
        return future;
    }

    @Override
    public void onNetworkError(String url, int status, Throwable error, byte[] body, Map headers) {
        ((NetworkCallbackTarget) payload).onNetworkResult(url, status, error, body, headers);
    }

    @Override
    public void onResponse(CoroutineFlow call, ApiResponse response) {
        CallContinuation continuation = (CallContinuation) this.payload;
        // A successful response with a null body resumes with a failure naming the APIService
        // method. Any unsuccessful status resumes with an HttpException.
        if (response.raw.successful) {
            Object body = response.body;
            if (body == null) {
                ConverterConfig request = call.request();
                request.getClass();
                KClassRef invocationClass = ReflectionHelper.factory.kotlinClass(InvocationTag.class);
                Object tag = TypedMap.javaClass(invocationClass).cast(((TypedMap) request.extras).get(invocationClass));
                tag.getClass();
                Method method = ((InvocationTag) tag).method;
                KotlinNullPointerException e = new KotlinNullPointerException("Response from "
                        + APIService.class.getName() + "." + method.getName()
                        + " was null but response body type was declared as non-null");
                continuation.resumeWith(new FailureResult(e));
                return;
            }
            continuation.resumeWith(body);
            return;
        }
        HttpException e = new HttpException(response);
        continuation.resumeWith(new FailureResult(e));
    }

    /**
     * An IOException is swallowed, and any partial output written so far is returned.
     */
    public String toJson(Object value) {
        StringWriter writer = new StringWriter();
        try {
            JsonConfig config;
            JsonWriterImpl jsonWriter = new JsonWriterImpl(writer, (config = (JsonConfig) this.payload).objectEncoders, config.valueEncoders, config.fallback, config.ignoreNulls);
            jsonWriter.write(value);
            jsonWriter.finish();
            jsonWriter.out.flush();
        } catch (IOException e) {
            // ignored; whatever was written so far is returned
        }
        return writer.toString();
    }

    @Override
    public void onNegativeClick(DialogInterface dialog) {
        dialog.dismiss();
        ((EditProfileFragment) payload).onBackButtonClicked();
    }

    /**
     * Payload is an array of registries; only the first two are consulted.
     */
    @Override
    public boolean hasService(Class type) {
        for (int i = 0; i < 2; i++) {
            if (((ComponentRegistry[]) payload)[i].hasService(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object get() {
        ProvidedValue value = (ProvidedValue) ((BaseMarker) payload).get();
        return new ProvidedHolder(value);
    }

    /**
     * Nested names use '$' and are prefixed with a non-root package, e.g. "Outer.Inner" in package
     * "a.b" becomes "a.b.Outer$Inner". Returns null when the class is not found or no info can be
     * built.
     */
    public TypedCallbackHolder loadClass(ClassIdentifier classId, MetadataVersion version) {
        classId.getClass();
        version.getClass();
        String className = StringUtils.replace(classId.relativeName.inner.text, '.', '$');
        QualifiedName packageName = classId.packageName;
        if (!packageName.inner.isRoot()) {
            className = packageName + "." + className;
        }
        ClassLoader loader = (ClassLoader) this.payload;
        TypedCallbackHolder result = null;
        Class loaded = null;
        try {
            // Passing false means the class is loaded without running its static initialisers.
            loaded = Class.forName(className, false, loader);
        } catch (ClassNotFoundException e) {
            // not on the class path; no result
        }
        if (loaded != null) {
            ReflectClassInfo info = ClassInfoFactory.create(loaded);
            if (info != null) {
                result = new TypedCallbackHolder(2, info);
            }
        }
        return result;
    }

    @Override
    public void notifyMenuChanged(OptionsMenu menu) {
        Toolbar toolbar = (Toolbar) this.payload;
        OverflowPresenter presenter = toolbar.a.t;
        // Menu providers prepare the menu only while the overflow presenter is not showing. The
        // prepared callback runs either way.
        if (presenter == null || !presenter.isShowing()) {
            for (MenuProviderEntry provider : (CopyOnWriteArrayList<MenuProviderEntry>) toolbar.G.b) {
                ((FragmentMenuProvider) provider).manager.prepareMenu(menu);
            }
        }
        GenericHandler callback = toolbar.O;
        if (callback != null) {
            callback.onMenuPrepared(menu);
        }
    }

    @Override
    public SchemaInfo getService(Class type) {
        // The first of the two registries that has the type wins. If neither has it,
        // ConstantSupplier.fail is called, and null is returned only if that call returns.
        for (int i = 0; i < 2; i++) {
            ComponentRegistry registry = ((ComponentRegistry[]) payload)[i];
            if (registry.hasService(type)) {
                return registry.getService(type);
            }
        }
        ConstantSupplier.fail("No factory is available for message type: ".concat(type.getName()));
        return null;
    }

    /**
     * True for "1" or for "true" in any case. An absent key gives false.
     */
    public boolean getBoolean(String key) {
        String value = getStringWithFallback(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    /**
     * Expiry is compared against System.nanoTime, read per entry. Expired entries are skipped, not
     * removed from the map.
     */
    public ArrayList getActiveEntries() {
        ArrayList list = new ArrayList<>();
        ConcurrentHashMap entries = (ConcurrentHashMap) this.payload;
        for (Iterator iterator = ((AbstractMap) entries).keySet().iterator(); iterator.hasNext();) {
            String key = (String) iterator.next();
            CacheEntry entry = (CacheEntry) entries.get(key);
            long nanoTime = System.nanoTime();
            long expiresAt = entry.expiresAtNanos;
            // a negative expiry never expires
            if (expiresAt >= 0L && nanoTime >= expiresAt) {
                entry = null;
            }
            if (entry != null) {
                list.add(entry);
            }
        }
        return list;
    }

    /**
     * Returns null for an absent, empty or non-numeric value, so callers must handle null.
     */
    public Integer getInteger(String key) {
        String value = getStringWithFallback(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                logUnknownKey(key);
                return null;
            }
        }
        return null;
    }

    /**
     * Returns null for an absent, empty or malformed value.
     */
    public JSONArray getJsonArray(String key) {
        String value = getStringWithFallback(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                logUnknownKey(key);
                return null;
            }
        }
        return null;
    }

    @Override
    public void onReady() {}

    @Override
    public void onDrawableLeftClick(View view) {
        view.getClass();
    }

    @Override
    public void onDrawableRightClick(View view) {
        view.getClass();
        LoginFragment fragment = (LoginFragment) this.payload;
        // The dialog appears only when fingerprint login did not proceed and the fragment still
        // has an activity.
        if (!fragment.tryFingerPrintLogin() && fragment.getMActivity() != null) {
            FragmentActivity activity = fragment.requireActivity();
            activity.getClass();
            JSONObject strings = StringResources.labels;
            String okText = "";
            String message;
            if (strings == null || (message = strings.optString("global_pelase_enable_biometric_login_in_settings")) == null) {
                message = "";
            }
            JSONObject okStrings = StringResources.labels;
            if (okStrings != null) {
                String ok = okStrings.optString("global_ok");
                if (ok != null) {
                    okText = ok;
                }
            }
            CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.APP_NAME, null);
        }
    }

    @Override
    public void onRecord(MemberScopeFilter name, Object value) {}

    @Override
    public void onProgress(MemberScopeFilter name, ClassLiteral value) {}

    @Override
    public void onFailure(CoroutineFlow call, Throwable error) {
        ((CallContinuation) payload).resumeWith(new FailureResult(error));
    }

    @Override
    public RequestProvider getRequest(MemberScopeFilter name) {
        // Only a member named "b" gets a visitor; every other name gets null.
        if ("b".equals(name.identifier())) {
            return new ArgumentVisitor(this, 2);
        }
        return null;
    }

    /**
     * Exactly three entries are required; the first is a color string and the next two are
     * integers. A bad length, an unparseable color or the rejected color value all give null.
     */
    public int[] getLightSettings() {
        JSONArray array = getJsonArray("gcm.n.light_settings");
        if (array == null) {
            return null;
        }
        int[] settings = new int[3];
        try {
            if (array.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            int parseColor = Color.parseColor(array.optString(0));
            if (parseColor == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            settings[0] = parseColor;
            settings[1] = array.optInt(1);
            settings[2] = array.optInt(2);
            return settings;
        } catch (JSONException e) {
            array.toString();
        } catch (IllegalArgumentException e) {
            array.toString();
            e.getMessage();
        }
        return null;
    }

    @Override
    public void onEnumEntry(MemberScopeFilter name, ClassIdentifier enumClassId, MemberScopeFilter entryName) {}

    /**
     * Reads "<key>_loc_args", e.g. "gcm.n.body" reads "gcm.n.body_loc_args". Each entry is taken
     * as a string via optString.
     */
    public Object[] getLocArgs(String key) {
        JSONArray array = getJsonArray(key.concat("_loc_args"));
        if (array == null) {
            return null;
        }
        int length = array.length();
        String[] args = new String[length];
        for (int i = 0; i < length; i++) {
            args[i] = array.optString(i);
        }
        return args;
    }

    @Override
    public ChildFactory createBinder(ClassIdentifier classId, MemberScopeFilter name) {
        return null;
    }

    @Override
    public void onResult(Object value) {
        MiSnapControllerResult result = (MiSnapControllerResult) value;
        MiSnapFragment fragment = (MiSnapFragment) this.payload;
        // A null result is ignored.
        if (result != null) {
            fragment.processFinalFrameMessage(result.getFinalFrame(), result.getFourCorners());
            if (MiSnapFragment.r(fragment) != null) {
                MiSnapFragment.s(fragment).g();
            }
        }
    }

    public String getLocKey(String key) {
        return getStringWithFallback(key.concat("_loc_key"));
    }

    /**
     * Literal text wins. Otherwise "<key>_loc_key" names a string resource in packageName,
     * formatted with the "_loc_args" array when that array is present. An unknown resource
     * (identifier 0) or too few arguments for the format give null.
     */
    public String getLocalizedMessage(Resources resources, String packageName, String key) {
        String text = getStringWithFallback(key);
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        String locKey = getLocKey(key);
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        if (identifier == 0) {
            logUnknownKey(key.concat("_loc_key"));
            return null;
        }
        Object[] args = getLocArgs(key);
        if (args == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, args);
        } catch (MissingFormatArgumentException e) {
            logUnknownKey(key);
            Arrays.toString(args);
            return null;
        }
    }

    /**
     * Kind 22 stores the five flags in argument order.
     */
    public FcmMessageHelper(boolean first, boolean second, boolean third, boolean fourth, boolean fifth) {
        kind = 22;
        payload = new boolean[5];
        ((boolean[]) payload)[0] = first;
        ((boolean[]) payload)[1] = second;
        ((boolean[]) payload)[2] = third;
        ((boolean[]) payload)[3] = fourth;
        ((boolean[]) payload)[4] = fifth;
    }

    /**
     * Kind 7 copies the bundle, so later changes to the caller's bundle do not reach the reads
     * here. A null bundle throws.
     */
    public FcmMessageHelper(Bundle bundle) {
        kind = 7;
        if (bundle == null) {
            ConstantSupplier.parameterIsNull("data");
            throw null;
        }
        payload = new Bundle(bundle);
    }

    public FcmMessageHelper(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
