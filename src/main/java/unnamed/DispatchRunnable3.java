package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.modules.account.PaypalLaunchActivity;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.logging.Level;

import org.json.JSONException;

/**
 * One Runnable type serves many unrelated jobs, chosen by kind. The types of target and arg depend
 * on kind and are cast without checks, so a constructor must pair each kind with the objects its
 * case expects.
 */
public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public Object arg;

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                ConfigMessage qi = (ConfigMessage) this.target;
                ListenableFuture listenableFuture1 = (ListenableFuture) this.arg;
                // Reads the failure directly when the future exposes it, avoiding an exception
                // round trip. An ExecutionException from getDone is unwrapped, so onFailure always
                // gets the underlying cause.
                if (listenableFuture1 instanceof FailureAwareFuture) {
                    Throwable throwable = ((FailureAwareFuture) listenableFuture1).getFailure();
                    if (throwable != null) {
                        qi.onFailure(throwable);
                        return;
                    }
                }
                try {
                    FutureUtils.getDone(listenableFuture1);
                }
                catch (ExecutionException executionException) {
                    qi.onFailure(executionException.getCause());
                    return;
                }
                catch (Throwable throwable) {
                    qi.onFailure(throwable);
                    return;
                }
                TriggerUriService service = (TriggerUriService) qi.service;
                service.ensureReady();
                ServiceHost host = (ServiceHost) service.host;
                PreferenceStore store = host.store;
                ServiceHost.checkStore(store);
                SparseArray sparseArray = store.readUriSources();
                TimedStringValue trigger = (TimedStringValue) qi.trigger;
                // put replaces the timestamp when the same count is registered again. SparseArray
                // keeps keys sorted, so the saved arrays are in ascending key order.
                sparseArray.put(trigger.count, trigger.timestamp);
                PreferenceStore store2 = host.store;
                ServiceHost.checkStore(store2);
                int[] arrn = new int[sparseArray.size()];
                long[] arrl = new long[sparseArray.size()];
                // Writes keys and values as parallel arrays, matched by index. For example
                // {3→1000, 7→2000} is saved as uriSources [3, 7] and uriTimestamps [1000, 2000].
                // Every value must be a non-null Long, or the unboxing throws.
                for (int i = 0; i < sparseArray.size(); ++i) {
                    arrn[i] = sparseArray.keyAt(i);
                    arrl[i] = (Long) sparseArray.valueAt(i);
                }
                Bundle bundle = new Bundle();
                bundle.putIntArray("uriSources", arrn);
                bundle.putLongArray("uriTimestamps", arrl);
                store2.uriSourcesEntry.save(bundle);
                // Registration state is reset before the next trigger is started.
                service.registering = false;
                service.registrationStatus = 1;
                EventLogger logger = host.logger;
                ServiceHost.checkLogger(logger);
                logger.verbose.log("Successfully registered trigger URI", trigger.text);
                service.registerNextTrigger();
                return;
            }
            case 1: {
                OverflowMenuPopup popup = (OverflowMenuPopup) this.arg;
                OverflowMenuController controller = (OverflowMenuController) this.target;
                MenuModel menu = controller.menu;
                if (menu != null) {
                    MenuCallback callback = menu.callback;
                    if (callback != null)
                        callback.onMenuModeChange(menu);
                }
                View menuView = (View) controller.menuView;
                // The popup is shown only while the menu view is attached to a window, since
                // showing a popup needs a window token. An already showing popup is just recorded.
                if (menuView != null && menuView.getWindowToken() != null) {
                    if (popup.isShowing()) {
                        controller.overflowPopup = popup;
                    } else if (popup.anchorView != null) {
                        popup.show(0, 0, false, false);
                        controller.overflowPopup = popup;
                    }
                }
                // Cleared on every path, so a later open can post a new runnable.
                controller.postedOpenRunnable = null;
                return;
            }
            case 2: {
                QueuedEvent event = ((EventQueue) this.arg).pollPending();
                if (event != null) {
                    ((EventProcessor) this.target).process(event);
                    return;
                }
                // Reaching this case with nothing pending is treated as an error.
                ErrorUtils.fail("No pending post available");
                return;
            }
            case 3: {
                HolderState state = ((HolderWrapper) this.target).state;
                // The builder is created on the first append.
                if (state.builder == null) {
                    state.builder = new ContainerBuilder();
                }
                state.builder.append((BuilderEntry) this.arg);
                return;
            }
            case 4: {
                TypedCallbackHolder typedCallbackHolder = (TypedCallbackHolder) this.arg;
                Typeface typeface = (Typeface) this.target;
                FontLoadCallback fontLoadCallback = (FontLoadCallback) typedCallbackHolder.callback;
                if (fontLoadCallback != null) {
                    fontLoadCallback.onFontLoaded(typeface);
                    return;
                }
                return;
            }
            case 5: {
                CameraOpenRunnable cameraOpenRunnable = (CameraOpenRunnable) this.target;
                CameraController controller = ((CameraHandler) cameraOpenRunnable.handler).controller;
                Camera camera = (Camera) this.arg;
                int cameraId = cameraOpenRunnable.cameraId;
                // A null camera reaches setupCameraPreview as a null OpenedCamera.
                OpenedCamera openedCamera = camera == null ? null : new OpenedCamera(cameraId, camera);
                controller.setupCameraPreview(openedCamera);
                return;
            }
            case 6:
                for (BaseController controller : (ArrayList<BaseController>) this.arg) {
                    ConstraintContext baseContext = (ConstraintContext)
                            this.target;
                    // The value is stored before the callback, so the callback sees it already
                    // updated.
                    controller.currentValue = baseContext.currentState;
                    controller.updateCallback(controller.callback, baseContext.currentState);
                }
                return;
            case 7:
                synchronized (((ConstraintTrackingWorker) this.target).g) {
                    if (((ConstraintTrackingWorker) this.target).h) {
                        SettableResult future = ((ConstraintTrackingWorker) this.target).i;
                        future.set(new RetryResult());
                    } else {
                        ((ConstraintTrackingWorker) this.target).i.setFuture((ListenableFuture)
                                this.arg);
                    }
                    return;
                }
            case 8:
                if ((Set) this.target != null) {
                    AppConfig2.debug("Notifying " + ((Set) this.target).size()
                            + " listeners of progress " + ((ProgressUpdate) this.arg));
                    Set listenerSet = (Set) this.target;
                    // Iterates under the set's own monitor, so code that changes the set under the
                    // same lock cannot change it mid-loop. Every ProgressListener found here must
                    // be a ProgressListenerAdapter, or the cast throws.
                    synchronized (listenerSet) {
                        for (ResponseListener2 listener : (Set<ResponseListener2>) this.target) {
                            if (listener != null && listener instanceof ProgressListener) {
                                AppConfig2.debug("Notifying %s", listener.getClass().getSimpleName());
                                ProgressListener progressListener = (ProgressListener) listener;
                                ProgressUpdate update = (ProgressUpdate) this.arg;
                                ProgressListenerAdapter adapter = (ProgressListenerAdapter) progressListener;
                                ProgressDispatcher dispatcher = adapter.dispatcher;
                                Map listeners = dispatcher.listenersByRequest;
                                RequestHolder request = adapter.request;
                                dispatcher.dispatch(request, (Set) listeners.get(request), update);
                            }
                        }
                    }
                }
                return;
            case 9: {
                RequestHolder holder = (RequestHolder) this.arg;
                try {
                    // Blocks this thread for the policy's offset in milliseconds before
                    // resubmitting. If interrupted, the request is logged and not resubmitted.
                    Thread.sleep(((OffsetCounter) holder.request.getRetryPolicy()).offset);
                    RequestDispatcher dispatcher = (RequestDispatcher) this.target;
                    dispatcher.submit(holder);
                    return;
                }
                catch (InterruptedException interruptedException) {
                    AppConfig2.error(interruptedException, "Retry attempt failed for request " + holder);
                    return;
                }
            }
            case 10: {
                Logger4 logger = Logger4.get();
                int n = DelayedWorkTracker.DEFAULT_ID;
                ConnectivityEvent[] events = {(ConnectivityEvent) this.arg};
                logger.debug();
                ((DelayedWorkTracker) this.target).scheduler.schedule(events);
                return;
            }
            case 11: {
                ResultSink sink = (ResultSink) this.arg;
                sink.onValue((ValueEvent) this.target);
                return;
            }
            case 12:
                ((ErrorCallback) this.arg).onError((CallbackResult) this.target, null);
                return;
            case 13:
                ((ErrorCallback) this.arg).onError(null, (Exception) this.target);
                return;
            case 14: {
                SwipeRecoverAnimation animation = (SwipeRecoverAnimation) this.arg;
                ItemHolder holder = animation.viewHolder;
                SwipeTouchHelper helper = (SwipeTouchHelper) this.target;
                RecyclerView recyclerView = helper.recyclerView;
                // Re-posts itself until no recover animation is still running and the item
                // animator is idle. It gives up without re-posting if the holder is no longer
                // attached (position -1) or the animation was overridden.
                if (recyclerView != null && recyclerView.r && !animation.overridden) {
                    RecyclerView ownerView = holder.ownerView;
                    int n = ownerView == null ? -1 : ownerView.G(holder);
                    if (n != -1) {
                        RowAnimator rowAnimator = helper.recyclerView.getItemAnimator();
                        if (rowAnimator == null || !rowAnimator.isRunning()) {
                            ArrayList arrayList = helper.recoverAnimations;
                            int n2 = arrayList.size();
                            int n3 = 0;
                            while (true) {
                                if (n3 >= n2) {
                                    SwipeActionCallback swipeActionCallback = helper.swipeCallback;
                                    HashMap hashMap = swipeActionCallback.buttonsByPosition;
                                    int n4 = holder.getPosition();
                                    int n5 = swipeActionCallback.swipedPosition;
                                    // A position that differs from the last swiped one is queued
                                    // for removal, so only the newly swiped row keeps its buttons.
                                    if (n5 != n4) {
                                        swipeActionCallback.pendingRemovals.add(Integer.valueOf(n5));
                                    }
                                    swipeActionCallback.swipedPosition = n4;
                                    if (hashMap.containsKey(n4)) {
                                        swipeActionCallback.items = (List) hashMap.get(swipeActionCallback.swipedPosition);
                                    } else {
                                        swipeActionCallback.items.clear();
                                    }
                                    // items was already taken out of the map, so clearing the map
                                    // does not empty it.
                                    hashMap.clear();
                                    // Threshold grows with the button count: 2 items give 2 × 0.5
                                    // × 250 = 250.
                                    swipeActionCallback.swipeThreshold = swipeActionCallback.items.size() * 0.5F * 250.0F;
                                    swipeActionCallback.flushPendingRemovals();
                                    return;
                                }
                                if (!((SwipeRecoverAnimation) arrayList.get(n3)).ended) {
                                    break;
                                }
                                ++n3;
                            }
                        }
                        helper.recyclerView.post(this);
                    }
                }
                return;
            }
            case 15:
                IntrinsicsUtils.intercepted((PendingContinuation) this.arg).resumeWith(ObjectUtils.createFailure((Throwable) this.target));
                return;
            case 16: {
                LimitedWorkerQueue worker = (LimitedWorkerQueue) this.target;
                AbstractBase abstractBase = worker.dispatcher;
                int n = 0;
                // Runs up to 16 tasks in a row before handing the worker back to the dispatcher
                do {
                    try {
                        ((Runnable) this.arg).run();
                    } catch (Throwable throwable) {
                        // A throwing task is reported, and the loop still goes on to the next
                        // task.
                        ParcelWriter.handleCoroutineException(EmptyContext.INSTANCE, throwable);
                    }
                    Runnable runnable3 = worker.nextTask();
                    if (runnable3 == null) {
                        return;
                    }
                    this.arg = runnable3;
                } while (++n < 16 || !abstractBase.isDispatchNeeded(worker));
                abstractBase.dispatch(worker, this);
                return;
            }
            case 17: {
                UploadCallback uploadCallback = (UploadCallback) this.target;
                ((TextToSpeech) uploadCallback.primary).stop();
                ((TextToSpeech) uploadCallback.primary).speak((String) this.arg, 0, null);
                return;
            }
            case 18: {
                CameraPreviewView cameraPreviewView = (CameraPreviewView) this.target;
                SurfaceHolder surfaceHolder = cameraPreviewView.getHolder();
                PreviewSize previewSize = (PreviewSize) this.arg;
                int width = previewSize.width;
                int height = previewSize.height;
                // The surface buffer and the view's layout size are set to the same width and
                // height.
                surfaceHolder.setFixedSize(width, height);
                ViewGroup.LayoutParams layoutParams = cameraPreviewView.getLayoutParams();
                // Centers the view: rule 13 is RelativeLayout.CENTER_IN_PARENT and 17 is
                // Gravity.CENTER. Other layout param types keep their position. Layout params must
                // be non-null.
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) layoutParams).addRule(13);
                } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = 17;
                }
                layoutParams.width = width;
                layoutParams.height = height;
                cameraPreviewView.setLayoutParams(layoutParams);
                return;
            }
            case 19: {
                ConverterConfig converterConfig = (ConverterConfig) ((SwitchObserver) this.target).owner;
                androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) this.arg;
                SwitchResult switchResult = null;
                PaymentClient client = (PaymentClient) converterConfig.client;
                SwitchResult pendingResult = client.switchStore.getResult(activity);
                // Only results carrying this request code are handled. Status 1 drops the stored
                // request. Status 2 keeps it, rewritten with shouldNotify false. If JSON encoding
                // fails, the stored value stays as it was.
                if (pendingResult != null && ((SwitchRequest) pendingResult.request).requestCode == 13591) {
                    PaymentClient client2 = (PaymentClient) converterConfig.client;
                    BroadcastReceiverHolder broadcastReceiverHolder = client2.switchStore;
                    Context context = activity.getApplicationContext();
                    SwitchRequest request = EmptyCallback.loadRequest(context);
                    if (request != null) {
                        switchResult = broadcastReceiverHolder.getResult(activity);
                        if (switchResult != null) {
                            int status = switchResult.status;
                            if (status != 1) {
                                if (status == 2) {
                                    request.shouldNotify = false;
                                    try {
                                        String string = request.toJson();
                                        activity.getApplicationContext()
                                                .getSharedPreferences("com.braintreepayment.browserswitch.persistentstore",
                                                0).edit().putString("browserSwitch.request", string).apply();
                                    }
                                    catch (JSONException jSONException) {
                                        jSONException.getMessage();
                                        Arrays.toString(jSONException.getStackTrace());
                                    }
                                }
                            } else {
                                IntrinsicsUtils.clearKey(context, "browserSwitch.request");
                            }
                        }
                    }
                }
                PaymentClient client3 = (PaymentClient) converterConfig.client;
                SwitchResult cachedResult = client3.switchStore.getCachedResult(activity);
                // A cached result found here replaces any result from the block above. Both keys
                // are cleared so the same result is not delivered twice.
                if (cachedResult != null && ((SwitchRequest) cachedResult.request).requestCode == 13591) {
                    PaymentClient client4 = (PaymentClient) converterConfig.client;
                    BroadcastReceiverHolder broadcastReceiverHolder = client4.switchStore;
                    switchResult = broadcastReceiverHolder.getCachedResult(activity);
                    if (switchResult != null) {
                        Context context = activity.getApplicationContext();
                        IntrinsicsUtils.clearKey(context, "browserSwitch.result");
                        IntrinsicsUtils.clearKey(context, "browserSwitch.request");
                    }
                }
                // The result is always stored, but delivered now only if a launch activity is set.
                if (switchResult != null) {
                    converterConfig.pendingResult = switchResult;
                    if ((PaypalLaunchActivity) converterConfig.launchActivity != null) {
                        converterConfig.deliverResult(switchResult);
                    }
                }
                return;
            }
            case 20:
                ((ItemConsumer) this.arg).accept(this.target);
                return;
            case 21: {
                ResultSink sink = (ResultSink) this.target;
                sink.onOutcome((OutcomeEvent) this.arg);
                return;
            }
            case 22:
                try {
                    this.processRunnables();
                    return;
                }
                catch (Error error) {
                    // An Error escapes processRunnables with the state still RUNNING. Without this
                    // reset, every later worker would return at once and the queue would never
                    // drain again.
                    synchronized (((OrderedExecutor) this.target).queue) {
                        ((OrderedExecutor) this.target).workerState = WorkerState.IDLE;
                    }
                    throw error;
                }
            case 23:
                try {
                    this.processRunnables();
                    return;
                }
                catch (Error error2) {
                    synchronized (((ExecutorRef) this.target).queue) {
                        ((ExecutorRef) this.target).workerState = RunState.IDLE;
                    }
                    throw error2;
                }
            case 24: {
                TaskTracker tracker = (TaskTracker) this.arg;
                try {
                    Runnable runnable4 = (Runnable) this.target;
                    runnable4.run();
                    return;
                }
                finally {
                    // onComplete runs even if the task throws.
                    tracker.onComplete();
                }
            }
            case 25:
                this.drainQueue();
                return;
            case 26: {
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
                DragHelper dragHelper = swipeDismissBehavior.a;
                // Re-posts on each animation frame while the drag helper is still settling.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    ((View) this.arg).postOnAnimation(this);
                }
                return;
            }
            case 27: {
                WorkerRunner runner = (WorkerRunner) this.target;
                try {
                    WorkerResult result = (WorkerResult) ((SettableResult) this.arg).get();
                    // A null result is logged and leaves runner.result unchanged. onWorkFinished
                    // runs on every path, including cancellation and failure.
                    if (result == null) {
                        Logger4 logger = Logger4.get();
                        int tagId = WorkerRunner.LOG_TAG_ID;
                        String workerClassName = runner.workSpec.workerClassName;
                        logger.error();
                    } else {
                        Logger4 logger = Logger4.get();
                        int tagId = WorkerRunner.LOG_TAG_ID;
                        String.format("%s returned a %s result.", runner.workSpec.workerClassName, result);
                        logger.debug();
                        runner.result = result;
                    }
                }
                catch (CancellationException cancellationException) {
                    Logger4 logger = Logger4.get();
                    int tagId = WorkerRunner.LOG_TAG_ID;
                    logger.info(cancellationException);
                }
                catch (InterruptedException | ExecutionException executionException) {
                    Logger4 logger = Logger4.get();
                    int tagId = WorkerRunner.LOG_TAG_ID;
                    logger.logError(executionException);
                }
                finally {
                    runner.onWorkFinished();
                }
                return;
            }
            default: {
                CameraScannerView camera15XScanner = (CameraScannerView) this.target;
                ScanResultListener scanResultListener = camera15XScanner.scanListener;
                // The listener is cleared before use, so a scan result is delivered at most once.
                camera15XScanner.scanListener = null;
                CameraSession cameraSession = camera15XScanner.cameraSession;
                if (cameraSession != null) {
                    cameraSession.stopPreview();
                }
                if (scanResultListener != null) {
                    TemplateNode template = (TemplateNode) this.arg;
                    BaseFragment2 scanFragment = (ScanFragment) scanResultListener;
                    androidx.fragment.app.Fragment o = new PayViolationOrTollBillFragment();
                    Bundle rawResult = new Bundle();
                    rawResult.putString("rawResult", String.valueOf(template));
                    o.setArguments(rawResult);
                    scanFragment.replaceFragment(R.id.frameLayout, o, "TollBillFragment", false);
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(26, scanFragment), 2000L);
                }
                return;
            }
        }
    }

    /**
     * Runs steps until next() returns the same step. An interrupted I/O failure stops quietly. Any
     * other I/O failure also lowers activeCount and fails the oldest waiter, but only if that
     * waiter's transition succeeds. The task is released on every exit path.
     */
    private final void drainQueue() {
        WorkPool pool = (WorkPool) this.target;
        PooledTask task = (PooledTask) this.arg;
        TaskStep step = task;
        try {
            while (true) {
                TaskStep nextStep;
                try {
                    nextStep = step.next();
                    if (nextStep == step) {
                        return;
                    }
                }
                catch (IOException exception) {
                    if (exception instanceof InterruptedIOException) {
                        LogSink.INSTANCE.logInterrupted(exception);
                        return;
                    }
                    LogSink.INSTANCE.logError(exception);
                    synchronized (pool) {
                        pool.activeCount--;
                        if (pool.waiters.size() > 0) {
                            PendingRequest request = (PendingRequest) pool.waiters.remove(0);
                            if (request.tryTransition(9)) {
                                request.listener.fail(exception);
                            }
                        }
                        return;
                    }
                }
                step = nextStep;
            }
        }
        finally {
            try {
                // Release errors are logged so they do not replace an exception already leaving
                // the try.
                pool.release(task, true);
            }
            catch (IOException exception) {
                LogSink.INSTANCE.logError(exception);
            }
        }
    }

    /**
     * Sequential worker loop for kinds 22 and 23. Only the first pass checks RUNNING, so at most
     * one worker drains a given queue; a second worker that finds RUNNING returns at once. Polling
     * the queue and setting IDLE happen under the same queue lock, so IDLE is only ever set
     * together with finding the queue empty.
     */
    public void processRunnables() {
        switch (this.kind) {
            case 22: {
                boolean interrupted = false;
                boolean started = false;
                try {
                    while (true) {
                        ArrayDeque queue = ((OrderedExecutor) this.target).queue;
                        synchronized (queue) {
                            if (!started) {
                                OrderedExecutor executor = (OrderedExecutor) this.target;
                                if (executor.workerState == WorkerState.RUNNING) {
                                    return;
                                }
                                executor.workerRunCount += 1L;
                                executor.workerState = WorkerState.RUNNING;
                                started = true;
                            }
                            if ((this.arg = (Runnable) ((OrderedExecutor) this.target).queue.poll()) == null) {
                                ((OrderedExecutor) this.target).workerState = WorkerState.IDLE;
                                return;
                            }
                        }
                        // Clears any interrupt before each task so it does not leak into the next
                        // task. The flag is remembered and set again on the thread in the finally
                        // block.
                        interrupted |= Thread.interrupted();
                        try {
                            ((Runnable) this.arg).run();
                        }
                        catch (RuntimeException exception) {
                            OrderedExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.arg, exception);
                        }
                        finally {
                            // arg holds the running task only while it runs, so toString can
                            // report it.
                            this.arg = null;
                        }
                    }
                }
                finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            default: {
                boolean interrupted = false;
                boolean started = false;
                try {
                    while (true) {
                        ArrayDeque queue = ((ExecutorRef) this.target).queue;
                        synchronized (queue) {
                            if (!started) {
                                ExecutorRef executorRef = (ExecutorRef) this.target;
                                if (executorRef.workerState == RunState.RUNNING) {
                                    return;
                                }
                                executorRef.workerRunCount += 1L;
                                executorRef.workerState = RunState.RUNNING;
                                started = true;
                            }
                            if ((this.arg = (Runnable) ((ExecutorRef) this.target).queue.poll()) == null) {
                                ((ExecutorRef) this.target).workerState = RunState.IDLE;
                                return;
                            }
                        }
                        interrupted |= Thread.interrupted();
                        try {
                            ((Runnable) this.arg).run();
                        }
                        catch (Exception exception) {
                            ExecutorRef.lazyLogger.get().log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.arg, exception);
                        }
                        finally {
                            this.arg = null;
                        }
                    }
                }
                finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        int n = this.kind;
        Object target = this.target;
        switch (n) {
            case 0: {
                UploadCallback helper = new UploadCallback(DispatchRunnable3.class.getSimpleName());
                ConfigMessage qi = (ConfigMessage) target;
                EventQueue holder = new EventQueue(11, false);
                ((EventQueue) helper.tail).next = holder;
                helper.tail = holder;
                holder.value = qi;
                return helper.toString();
            }
            case 22: {
                Runnable task = (Runnable) this.arg;
                // While a task runs, it is shown instead of the worker state.
                return task != null ? "SequentialExecutorWorker{running=" + task + "}"
                        : "SequentialExecutorWorker{state=" + ((OrderedExecutor) target).workerState + "}";
            }
            case 23: {
                Runnable task = (Runnable) this.arg;
                return task != null ? "SequentialExecutorWorker{running=" + task + "}"
                        : "SequentialExecutorWorker{state=" + ((ExecutorRef) target).workerState + "}";
            }
            default:
                return super.toString();
        }
    }

    /**
     * Kind 2 polls its events from the fresh queue created here.
     */
    public DispatchRunnable3(EventProcessor c) {
        this.kind = 2;
        this.target = c;
        this.arg = new EventQueue(20, false);
    }

    /**
     * The boolean is not used.
     */
    public DispatchRunnable3(Object object, Object object2, int n, boolean v) {
        this.kind = n;
        this.target = object;
        this.arg = object2;
    }

    /**
     * arg starts null and holds the current task only while processRunnables runs one.
     */
    public DispatchRunnable3(Executor executor, int n) {
        this.kind = n;
        this.target = executor;
    }

    /**
     * Argument order here is (kind, arg, target), the reverse of the four-argument constructor,
     * which takes (target, arg, kind, flag). Swapping them hands each case the wrong object, and
     * it fails with a ClassCastException only when run() executes.
     */
    public DispatchRunnable3(int n, Object object, Object object2) {
        this.kind = n;
        this.arg = object;
        this.target = object2;
    }

    /**
     * The int is not used; kind is always 14.
     */
    public DispatchRunnable3(SwipeTouchHelper swipeTouchHelper, SwipeRecoverAnimation animation, int n) {
        int n2 = 14;
        this.kind = n2;
        this.target = swipeTouchHelper;
        this.arg = animation;
    }

    /**
     * The string is not used; kind is always 27.
     */
    public DispatchRunnable3(WorkerRunner runner, SettableResult future, String string) {
        int n = 27;
        this.kind = n;
        this.target = runner;
        this.arg = future;
    }

    /**
     * The boolean is not used; kind is always 26.
     */
    public DispatchRunnable3(SwipeDismissBehavior swipeDismissBehavior, View view, boolean v) {
        int n = 26;
        this.kind = n;
        this.target = swipeDismissBehavior;
        this.arg = view;
    }
}
