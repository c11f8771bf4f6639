package unnamed;

import android.app.job.JobParameters;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.avayachat.services.CSPortalChatService;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessaging;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * One Runnable for many small jobs, chosen by kind. The types of target and argument depend on
 * kind, and a mismatch throws ClassCastException only when run() executes. Any kind without its
 * own case falls to the default branch.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The int parameter is ignored, and kind is fixed at 3.
     */
    public DispatchRunnable(FutureStage target, int unused, ListenableFuture argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Sets kind 14. The Rect goes into target and the View into argument, which is how case 14
     * reads them.
     */
    public DispatchRunnable(FragmentTransitionFactory factory, View argument, Rect target) {
        this.kind = 14;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Sets kind 12. The exception is recorded only when run() executes.
     */
    public DispatchRunnable(CrashReporter target, Exception argument) {
        this.kind = 12;
        Map emptyMap = Collections.EMPTY_MAP;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                PriorityThreadConfig config = (PriorityThreadConfig) target;
                Runnable task = (Runnable) argument;
                // The priority and StrictMode policy are set on the running thread before the task
                // runs and stay in force there afterwards. A null policy keeps the current one.
                android.os.Process.setThreadPriority(config.priority);
                StrictMode.ThreadPolicy threadPolicy = config.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                task.run();
                return;
            case 12:
                CrashReporter reporter = (CrashReporter) target;
                Exception ex = (Exception) argument;
                Map emptyMap = Collections.EMPTY_MAP;
                CrashController controller = reporter.controller;
                Thread thread = Thread.currentThread();
                controller.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                ExceptionHandlerState exceptionHandler = controller.exceptionHandler;
                // Nothing is recorded while the handler reports it is already handling, or when
                // there is no session id.
                if (exceptionHandler == null || !exceptionHandler.handling.get()) {
                    // Seconds are truncated, so 12_999 ms gives 12.
                    long timestampSeconds = currentTimeMillis / 1000L;
                    String sessionId = controller.getSessionId();
                    if (sessionId != null) {
                        SessionEvent event = new SessionEvent(sessionId, timestampSeconds, emptyMap);
                        ContextAttributes contextAttributes = controller.attributes;
                        contextAttributes.getClass();
                        Log.isLoggable("FirebaseCrashlytics", 2);
                        contextAttributes.recordException(ex, thread, "error", event, false);
                    }
                }
                return;
            case 11:
                ((CrashController) target).updateFlag((String) argument, Boolean.FALSE);
                return;
            case 10:
                LazyProviderSet providerSet = (LazyProviderSet) target;
                Provider srcProvider = (Provider) argument;
                // Until values is set, providers wait in pending unresolved. After that, get()
                // runs at once, under the lock.
                synchronized (providerSet) {
                    if (providerSet.values == null) {
                        providerSet.pending.add(srcProvider);
                    } else {
                        providerSet.values.add(srcProvider.get());
                    }
                }
                return;
            case 9:
                LazyValue4 lazyValue = (LazyValue4) target;
                Provider provider = (Provider) argument;
                // Only the first call stores the provider and notifies the listener. Later calls
                // just log an error. The initializer is cleared under the lock, but the listener
                // is called outside it.
                if (lazyValue.value == LazyValue4.uninitialized) {
                    ProviderListener listener;
                    synchronized (lazyValue) {
                        listener = lazyValue.initializer;
                        lazyValue.initializer = null;
                        lazyValue.value = provider;
                    }
                    listener.onProvided(provider);
                } else {
                    Logger6.error("provide() can be called only once.");
                }
                return;
            case 8:
                FragmentActivity hostActivity = (FragmentActivity) target;
                BackPressDispatcher backPressDispatcher = (BackPressDispatcher) argument;
                hostActivity.getLifecycle().a(new LifecycleObserver(0, backPressDispatcher, hostActivity));
                return;
            case 7:
                CSPortalChatService.invokeNotifyError((CSPortalChatService) target, (Runnable) argument);
                return;
            case 6:
                Fragment fragment = (BiometricsFragment) target;
                Handler replyHandler = (DispatchHandler) argument;
                KeyPairGenerator keyPairGenerator;
                String publicKey1 = null;
                String privateKey1 = null;
                FragmentActivity activity = fragment.getActivity();
                activity.getClass();
                GenericHandler encryptor = EncryptorFactory.create(activity);
                try {
                    // Keeps the catch clauses below valid for javac
                    if (false) {
                        throw (SignatureException) null;
                    }
                    if (false) {
                        throw (NoSuchProviderException) null;
                    }
                    Security.addProvider(new CustomSecurityProvider());
                    // Builds a 4096-bit RSA pair. Base64 flag 0 is DEFAULT, which wraps long
                    // output into lines.
                    keyPairGenerator = KeyPairGenerator.getInstance("RSA");
                    keyPairGenerator.initialize(4096);
                    KeyPair generateKeyPair = keyPairGenerator.generateKeyPair();
                    String publicKey = Base64.encodeToString(generateKeyPair.getPublic().getEncoded(), 0);
                    String privateKey = Base64.encodeToString(generateKeyPair.getPrivate().getEncoded(), 0);
                    // Each key is stored only if the encryptor exists and returns non-null. The
                    // two are written separately, so one may be saved without the other. commit()
                    // writes synchronously.
                    if (encryptor != null) {
                        publicKey.getClass();
                        publicKey1 = encryptor.encrypt(activity, publicKey);
                    }
                    if (encryptor != null) {
                        privateKey.getClass();
                        privateKey1 = encryptor.encrypt(activity, privateKey);
                    }
                    if (publicKey1 != null) {
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("EzPassPref", 0);
                        sharedPreferences.getClass();
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("public_key", publicKey1);
                        edit.commit();
                    }
                    if (privateKey1 != null) {
                        SharedPreferences sharedPreferences2 = activity.getSharedPreferences("EzPassPref", 0);
                        sharedPreferences2.getClass();
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        edit.putString("private_key", privateKey1);
                        edit.commit();
                    }
                } catch (NoSuchAlgorithmException e) {
                    String message = "Exception thrown : " + e;
                    System.out.println(message);
                } catch (SignatureException e) {
                    e.printStackTrace();
                } catch (NoSuchProviderException e2) {
                    e2.printStackTrace();
                }
                // The reply is sent whether or not the keys were made or stored, so it signals
                // completion, not success.
                Message obtainMessage = replyHandler.obtainMessage();
                obtainMessage.getClass();
                replyHandler.sendMessage(obtainMessage);
                return;
            case 5:
                SequentialExecutor executor = (SequentialExecutor) target;
                Runnable runnable = (Runnable) argument;
                // The finally block lets the executor schedule its next task even when this one
                // throws. The exception still propagates.
                try {
                    runnable.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            case 4:
                ((FutureStage) target).onStageResult((StageResult) argument);
                return;
            case 3:
                ((FutureStage) target).onFutureAvailable((ListenableFuture) argument);
                return;
            case 2:
                AddEditPaymentMethodFragment addEditPaymentMethodFragment = (AddEditPaymentMethodFragment) target;
                View view = (View) argument;
                addEditPaymentMethodFragment.hideProgressDialog();
                ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollView);
                scrollView.setVisibility(View.VISIBLE);
                scrollView.post(new PostRunnable(1, scrollView));
                return;
            case 1:
                AddCreditCardFragment2 addCreditCardFragment2 = (AddCreditCardFragment2) target;
                View view2 = (View) argument;
                addCreditCardFragment2.hideProgressDialog();
                ((ScrollView) view2.findViewById(R.id.scrollView)).setVisibility(View.VISIBLE);
                return;
            case 0:
                AddCreditCardFragment addCreditCardFragment = (AddCreditCardFragment) target;
                View view3 = (View) argument;
                addCreditCardFragment.hideProgressDialog();
                ((ScrollView) view3.findViewById(R.id.scrollView)).setVisibility(View.VISIBLE);
                return;
            case 14:
                View boundsView = (View) argument;
                FragmentTransitionFactory.captureBounds((Rect) target, boundsView);
                return;
            case 22:
                ((TypefaceReceiver) target).applyTypeface((Typeface) argument);
                return;
            case 21:
                RateLimitedSender rateLimitedSender = (RateLimitedSender) target;
                CountDownLatch countDownLatch = (CountDownLatch) argument;
                try {
                    BroadcastDispatcher broadcastDispatcher = rateLimitedSender.transport;
                    Priority priority = Priority.HIGHEST;
                    EventData eventData = ((EventData) broadcastDispatcher.eventData).withPriority(priority);
                    EventRuntime.getInstance().uploader.upload(eventData, 1);
                } catch (Exception e) {
                    // Ignored; the latch is released either way
                }
                countDownLatch.countDown();
                return;
            case 20:
                Fragment fragment1 = (NotificationFragment) target;
                CMTextView subscriptionTypeTitle = (CMTextView) argument;
                // Focus is cleared first so the title can take accessibility focus.
                View currentFocus = fragment1.requireActivity().getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
                WeakHashMap weakHashMap = ViewCompatHolder.viewStates;
                // Marks the title as an accessibility heading. Action 64 is
                // ACTION_ACCESSIBILITY_FOCUS, which moves the screen reader onto the title.
                new AccessibilityStateSetter(R.id.tag_accessibility_heading, Boolean.class, 0, 28, 2).set(subscriptionTypeTitle, Boolean.TRUE);
                subscriptionTypeTitle.performAccessibilityAction(64, null);
                return;
            case 19:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) target;
                JobParameters jobParameters = (JobParameters) argument;
                int ignored = JobInfoSchedulerService.a;
                // false means the job is not rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 18:
                ResultSupplier supplier = (ResultSupplier) target;
                TaskCompletion completion = (TaskCompletion) argument;
                // In this case and the next two, an Exception goes to the completion or future
                // instead of the caller. Errors still propagate.
                try {
                    completion.setResult(supplier.supply());
                    return;
                } catch (Exception e) {
                    completion.setException(e);
                    return;
                }
            case 17:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                TaskCompletion tokenCompletion = (TaskCompletion) argument;
                try {
                    tokenCompletion.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    tokenCompletion.setException(e);
                    return;
                }
            case 16:
                Callable callable = (Callable) target;
                TaskFuture taskFuture = (DelegatingScheduledFuture) ((DropDownSelectListener) argument).future;
                try {
                    taskFuture.setValue(callable.call());
                    return;
                } catch (Exception e) {
                    taskFuture.setFailure(e);
                    return;
                }
            case 15:
                androidx.fragment.app.g group = (androidx.fragment.app.g) target;
                ViewGroup viewGroup = (ViewGroup) argument;
                viewGroup.getClass();
                for (OperationEntry entry : (ArrayList<OperationEntry>) group.c) {
                    androidx.fragment.app.g0 operation = entry.operation;
                    View operationView = operation.c.getView();
                    // Entries with no view are skipped.
                    if (operationView != null) {
                        operation.a.applyState(operationView, viewGroup);
                    }
                }
                return;
            default:
                SignUpStepsFragment signUpStepsFragment = (SignUpStepsFragment) target;
                View focusTarget = (View) argument;
                View focused = signUpStepsFragment.getPager().findFocus();
                if (focused != null) {
                    focused.clearFocus();
                }
                // 4 is NO_HIDE_DESCENDANTS, which removes the pager and its children from the
                // accessibility tree while focus moves to focusTarget.
                signUpStepsFragment.getPager().setImportantForAccessibility(4);
                focusTarget.setFocusable(true);
                focusTarget.setFocusableInTouchMode(true);
                focusTarget.requestFocus();
                // 32768 is TYPE_VIEW_ACCESSIBILITY_FOCUSED. A follow-up action runs 250 ms later.
                focusTarget.sendAccessibilityEvent(32768);
                focusTarget.postDelayed(new DeferredViewAction(signUpStepsFragment, 3), 250);
        }
    }
}
