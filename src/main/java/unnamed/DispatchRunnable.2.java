package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Trace;
import android.text.Editable;
import android.view.Choreographer;
import android.view.View;
import android.widget.ScrollView;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.avayachat.services.CSPortalSession;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.TextInputEditText;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One Runnable for many deferred actions. kind picks the branch and mType is cast to the type that
 * branch expects, so a mismatched pair throws ClassCastException. Any kind not listed falls to the
 * default branch.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object mType;

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.mType = obj;
    }

    @Override
    public final void run() {
        int i4 = 0;
        switch (this.kind) {
            case 0: {
                View view = null;
                AccountDetailsFragment accountDetailsFragment = (AccountDetailsFragment) mType;
                Activity context = accountDetailsFragment.getActivity();
                if (context != null) {
                    view = context.findViewById(R.id.back);
                }
                if (view != null) {
                    // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED; it moves accessibility focus to
                    // the back view when the activity and view both exist.
                    view.sendAccessibilityEvent(8);
                }
                return;
            }
            case 1:
                ((ScrollView) mType).fullScroll(33);
                return;
            case 2: {
                // This is one animation frame. It steps every running spring, retires the finished
                // ones, and posts the next frame while any remain.
                AnimationScheduler animationScheduler = (AnimationScheduler) ((AnimationScheduler) mType).dispatcher.scheduler;
                long currentTime = SystemClock.uptimeMillis();
                ArrayList arrayList2 = animationScheduler.animators;
                long currentTime2 = SystemClock.uptimeMillis();
                for (int i5 = 0; i5 < arrayList2.size(); i5++) {
                    SpringAnimation springAnimation = (SpringAnimation) arrayList2.get(i5);
                    if (springAnimation != null) {
                        BindingMap bindingMap = animationScheduler.animatorMap;
                        Long l = (Long) bindingMap.get(springAnimation);
                        if (l != null) {
                            // A delayed start whose time has not arrived skips this frame. Once
                            // the time has passed, the entry is removed and the spring runs.
                            if (l >= currentTime2) {
                                continue;
                            }
                            bindingMap.remove(springAnimation);
                        }
                        long j = springAnimation.lastFrameTime;
                        // On a spring's first frame no elapsed time exists yet. The frame only
                        // records the time and publishes the current value.
                        if (j == 0L) {
                            springAnimation.lastFrameTime = currentTime;
                            springAnimation.updateValue(springAnimation.value);
                        } else {
                            springAnimation.lastFrameTime = currentTime;
                            float f = SpringAnimation.getScheduler().durationScale;
                            // Elapsed time is divided by the duration scale: 16 ms at scale 0.5
                            // gives 32 ms. A scale of 0 uses Integer.MAX_VALUE ms, so the spring
                            // settles at once.
                            long l2 = f == 0.0F ? 2147483647L : (long) ((currentTime - j) / f);
                            boolean startPending = springAnimation.startPending;
                            float f2 = springAnimation.pendingTarget;
                            boolean finished;
                            // A pending start snaps straight to the final position with zero
                            // velocity and counts as finished.
                            if (startPending) {
                                if (f2 != Float.MAX_VALUE) {
                                    springAnimation.spring.finalPosition = f2;
                                    springAnimation.pendingTarget = Float.MAX_VALUE;
                                }
                                springAnimation.value = (float) springAnimation.spring.finalPosition;
                                springAnimation.velocity = 0.0F;
                                springAnimation.startPending = false;
                                finished = true;
                            } else {
                                SpringForce springForce = springAnimation.spring;
                                float f3 = springAnimation.value;
                                float f4 = springAnimation.velocity;
                                // With a new target pending, the step is split in half. The first
                                // half runs toward the old final position and the second half
                                // toward the new one, so the state stays continuous.
                                if (f2 != Float.MAX_VALUE) {
                                    long l3 = l2 / 2L;
                                    FloatPoint pairVar = springForce.computeState(f3, f4, l3);
                                    SpringForce springForce2 = springAnimation.spring;
                                    springForce2.finalPosition = springAnimation.pendingTarget;
                                    springAnimation.pendingTarget = Float.MAX_VALUE;
                                    FloatPoint pairVar2 = springForce2.computeState(pairVar.x, pairVar.y, l3);
                                    springAnimation.value = pairVar2.x;
                                    springAnimation.velocity = pairVar2.y;
                                } else {
                                    FloatPoint pairVar = springForce.computeState(f3, f4, l2);
                                    springAnimation.value = pairVar.x;
                                    springAnimation.velocity = pairVar.y;
                                }
                                springAnimation.value = Math.max(springAnimation.value, springAnimation.minValue);
                                springAnimation.value = Math.min(springAnimation.value, springAnimation.maxValue);
                                float value = springAnimation.value;
                                float velocity = springAnimation.velocity;
                                SpringForce spring = springAnimation.spring;
                                // The spring is done only when velocity and distance to the final
                                // position are both under their thresholds. It then snaps exactly
                                // to the end.
                                if (Math.abs(velocity) < spring.velocityThreshold && Math.abs(value - (float) spring.finalPosition) < spring.valueThreshold) {
                                    springAnimation.value = (float) springAnimation.spring.finalPosition;
                                    springAnimation.velocity = 0.0F;
                                    finished = true;
                                } else {
                                    finished = false;
                                }
                            }
                            // The value is clamped again because the pending-start branch skips
                            // the clamp above.
                            springAnimation.value = Math.min(springAnimation.value, springAnimation.maxValue);
                            springAnimation.value = Math.max(springAnimation.value, springAnimation.minValue);
                            springAnimation.updateValue(springAnimation.value);
                            if (finished) {
                                ArrayList arrayList4 = springAnimation.endListeners;
                                springAnimation.started = false;
                                AnimationScheduler animationScheduler2 = SpringAnimation.getScheduler();
                                animationScheduler2.animatorMap.remove(springAnimation);
                                ArrayList animators2 = animationScheduler2.animators;
                                int i6 = animators2.indexOf(springAnimation);
                                if (i6 >= 0) {
                                    // The slot is nulled rather than removed and needsCleanup is
                                    // set. The loop skips null slots and the cleanup pass below
                                    // drops them.
                                    animators2.set(i6, null);
                                    animationScheduler2.needsCleanup = true;
                                }
                                springAnimation.lastFrameTime = 0L;
                                springAnimation.running = false;
                                for (int i7 = 0; i7 < arrayList4.size(); i7++) {
                                    // Null listeners are skipped here and pruned in the reverse
                                    // loop below, which removes them without shifting the indices
                                    // still to be visited.
                                    if (arrayList4.get(i7) != null) {
                                        ChainEndListener endListener = (ChainEndListener) arrayList4.get(i7);
                                        float endValue = springAnimation.value;
                                        ChainLink chainLink = endListener.link;
                                        ConstantSupplier responseRouter = ChainConfig.defaults;
                                        LinkList list = chainLink.list;
                                        if (endValue < 1.0F) {
                                            long oldPos = list.position;
                                            ChainNode head = list.getNode(0);
                                            ChainNode head2 = head.next;
                                            head.next = null;
                                            list.move(-1L, chainLink.position);
                                            list.move(oldPos, -1L);
                                            chainLink.position = oldPos;
                                            ChainCallback callback = chainLink.callback;
                                            if (callback != null) {
                                                callback.run();
                                            }
                                            list.pending.clear();
                                            if (head2 != null) {
                                                head2.dispatch(head2, responseRouter, true);
                                            }
                                        } else {
                                            list.dispatch(list, responseRouter, false);
                                        }
                                    }
                                }
                                for (int i7 = arrayList4.size() - 1; i7 >= 0; i7--) {
                                    if (arrayList4.get(i7) == null) {
                                        arrayList4.remove(i7);
                                    }
                                }
                            }
                        }
                    }
                }
                if (animationScheduler.needsCleanup) {
                    // Removal runs from the end so that each remove does not shift indices not yet
                    // checked.
                    for (int i5 = arrayList2.size() - 1; i5 >= 0; i5--) {
                        if (arrayList2.get(i5) == null) {
                            arrayList2.remove(i5);
                        }
                    }
                    // On API 33 and above, the duration-scale listener is unregistered once no
                    // animators remain, and its holder is cleared.
                    if (arrayList2.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        BaseSeekBarHelper baseSquigglyBarHelper = animationScheduler.handler;
                        ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleListener) baseSquigglyBarHelper.value);
                        baseSquigglyBarHelper.value = null;
                    }
                    animationScheduler.needsCleanup = false;
                }
                // The next frame is posted only while animators remain, so the loop stops when the
                // list is empty.
                if (arrayList2.size() > 0) {
                    BaseSeekBarHelper choreographer = animationScheduler.choreographer;
                    DispatchRunnable callback = animationScheduler.callback;
                    ((Choreographer) choreographer.value).postFrameCallback(new ScheduleFrame(callback));
                }
                return;
            }
            case 3: {
                TextInputEditText editText = (TextInputEditText) mType;
                CharSequence text = editText.getText();
                // This puts the cursor at the end of the text. Null text gives position 0.
                editText.setSelection(text != null ? text.length() : i4);
                return;
            }
            case 4: {
                BiometricsFragment biometricsFragment = (BiometricsFragment) mType;
                BiometricPromptManager biometricPromptManager = biometricsFragment.promptManager;
                // Both the prompt manager and the prompt info must be initialised. Intrinsics
                // throws for whichever is missing, so the following throw null is never reached.
                if (biometricPromptManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("biometricPrompt");
                    throw null;
                }
                BiometricPromptInfo biometricPromptInfo = biometricsFragment.promptInfo;
                if (biometricPromptInfo != null) {
                    biometricPromptManager.authenticate(biometricPromptInfo);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("promptInfo");
                    throw null;
                }
            }
            case 5:
                CMTextInput.applyEndIconDescription((CMTextInput) mType);
                return;
            case 6:
                CSPortalSession.stopSession((CSPortalSession) mType);
                return;
            case 7:
                ((CarouselLayoutManager) mType).m0();
                return;
            case 8:
                ((ClearableFragment) mType).setCleared(true);
                return;
            case 9: {
                DrawWaitingListener drawWaitingListener = (DrawWaitingListener) mType;
                Runnable pendingAction = drawWaitingListener.pendingAction;
                // The pending action runs at most once and is cleared after it returns.
                if (pendingAction != null) {
                    pendingAction.run();
                    drawWaitingListener.pendingAction = null;
                }
                return;
            }
            case 10:
                TextFieldHelper.apply((TextFieldHelper) mType);
                return;
            case 11: {
                CorrespondenceSummaryFragment correspondenceSummaryFragment = (CorrespondenceSummaryFragment) mType;
                View view = correspondenceSummaryFragment.webView;
                if (view != null) {
                    // 0 is IMPORTANT_FOR_ACCESSIBILITY_AUTO. The web view is then made focusable
                    // by key and by touch.
                    view.setImportantForAccessibility(i4);
                    view = correspondenceSummaryFragment.webView;
                    if (view != null) {
                        view.setFocusable(true);
                        view = correspondenceSummaryFragment.webView;
                        if (view != null) {
                            view.setFocusableInTouchMode(true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("webView");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            case 12: {
                LazyValue function0 = (LazyValue) ((ResultHolder2) mType).value;
                // The stored function is invoked only if one is set.
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            }
            case 13:
                ListUtils.process((ArrayList) mType, 4);
                return;
            case 14: {
                androidx.fragment.app.g record = (androidx.fragment.app.g) mType;
                androidx.fragment.app.y.N(2);
                for (BackStackOp backStackOp : (ArrayList<BackStackOp>) record.c) {
                    backStackOp.handler.process(record);
                }
                return;
            }
            case 15:
                ((BaseDisputeFragment) mType).onBackButtonClicked();
                return;
            case 16: {
                CleanupFragment cleanupFragment = (CleanupFragment) mType;
                boolean shown = cleanupFragment.dropdown.isPopupShowing();
                // The current popup state is passed on and also kept in lastPopupShowing.
                cleanupFragment.setPopupState(shown);
                cleanupFragment.lastPopupShowing = shown;
                return;
            }
            case 17: {
                FontLoader fontLoader = (FontLoader) mType;
                synchronized (fontLoader.lock) {
                    // If no callback remains, loading is skipped. The check is made under the lock
                    // that also guards the callback calls below.
                    if (fontLoader.callback == null) {
                        return;
                    }
                }
                try {
                    FontRequestResult result = fontLoader.fetchFonts();
                    int statusCode = result.statusCode;
                    if (statusCode == 2) {
                        synchronized (fontLoader.lock) {
                        }
                    }
                    // Any status other than 0 goes to the catch block and is reported through
                    // onFailed.
                    if (statusCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
                    }
                    MetadataRepo metadataRepo;
                    try {
                        // The trace sections are nested and each is closed in a finally block, so
                        // begin/end calls stay balanced even when a step throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = fontLoader.context;
                        Typeface tf = TypefaceFactory.create(context, new FontRequestResult[]{result}, 0);
                        MappedByteBuffer buffer = LifecycleScope.mmap(fontLoader.context, result.fontId);
                        // A null buffer or typeface fails the load through the catch block.
                        if (buffer == null || tf == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new MetadataRepo(tf, BaseOperationState.readMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read and called under the lock, so a callback cleared
                    // meanwhile is never called.
                    synchronized (fontLoader.lock) {
                        TransitionBase initCallback = fontLoader.callback;
                        if (initCallback != null) {
                            initCallback.onLoaded(metadataRepo);
                        }
                    }
                    // finish() runs on both the success path and the failure path.
                    fontLoader.finish();
                } catch (Throwable e) {
                    synchronized (fontLoader.lock) {
                        TransitionBase initCallback = fontLoader.callback;
                        if (initCallback != null) {
                            initCallback.onFailed(e);
                        }
                    }
                    fontLoader.finish();
                }
                return;
            }
            case 18:
                for (FragmentLifecycleCallbacksHolder holder : (ArrayList<FragmentLifecycleCallbacksHolder>) ((androidx.fragment.app.y) mType).n) {
                }
                return;
            case 19: {
                BiometricPromptManager biometricPromptManager2 = ((LoginActivity) mType).biometricManager;
                if (biometricPromptManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("biometricPrompt");
                    throw null;
                }
                BiometricPromptInfo biometricPromptInfo2 = ((LoginActivity) mType).biometricPromptInfo;
                if (biometricPromptInfo2 != null) {
                    biometricPromptManager2.authenticate(biometricPromptInfo2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("promptInfo");
                    throw null;
                }
            }
            case 20:
                MaterialButton.a((MaterialButton) mType);
                return;
            case 21: {
                ScrollView scrollView = ((PaymentMethodFragment.AddressFormHolder) mType).scrollView;
                // A null scroll view is ignored.
                if (scrollView != null) {
                    scrollView.fullScroll(33);
                    return;
                }
                return;
            }
            case 22: {
                AppLifecycleOwner app = (AppLifecycleOwner) mType;
                LifecycleRegistry registry = app.registry;
                // ON_PAUSE is sent only when nothing is resumed. ON_STOP is sent only when nothing
                // is started and a pause was already sent, so stop never comes before pause.
                if (app.resumedCount == 0) {
                    app.pauseSent = true;
                    registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (app.startedCount == 0 && app.pauseSent) {
                    registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                    app.stopSent = true;
                }
                return;
            }
            case 23: {
                EditProfileFragment editProfileFragment = (EditProfileFragment) mType;
                CMTextInput cMTextInput = editProfileFragment.zipCodeInput;
                // Each step checks the input and its edit text for null, so a missing view leaves
                // focus unchanged.
                if (cMTextInput != null) {
                    View view2 = cMTextInput.getEditText_2();
                    if (view2 != null) {
                        view2.setFocusable(true);
                    }
                }
                CMTextInput cMTextInput2 = editProfileFragment.zipCodeInput;
                if (cMTextInput2 != null) {
                    View view3 = cMTextInput2.getEditText_2();
                    if (view3 != null) {
                        view3.setFocusableInTouchMode(true);
                    }
                }
                return;
            }
            case 24:
                ((DelayedAction) mType).run();
                return;
            case 25:
                ((RequestTagFragment) mType).onBackButtonClicked();
                return;
            case 26: {
                BarcodeScannerFragment barcodeScannerFragment = (BarcodeScannerFragment) mType;
                CameraScannerView cameraScannerView = barcodeScannerFragment.scannerView;
                // The result listener is attached before the session starts, so the first scan
                // result reaches the fragment.
                cameraScannerView.resultListener = barcodeScannerFragment;
                CameraSession cameraSession2 = cameraScannerView.session;
                if (cameraSession2 != null) {
                    cameraSession2.start();
                }
                return;
            }
            case 27: {
                SecondaryUserFragment secondaryUserFragment = (SecondaryUserFragment) mType;
                String successMessage2 = "";
                CsBaseActivity mActivity2 = secondaryUserFragment.getMActivity();
                if (mActivity2 != null) {
                    // Chat is enabled only for the duration of this back press and is turned off
                    // right after it.
                    mActivity2.isChatEnabled = true;
                }
                HostActivity c = secondaryUserFragment.getMActivity();
                if (c != null) {
                    c.onBackPressed();
                }
                CsBaseActivity activity = secondaryUserFragment.getMActivity();
                if (activity != null) {
                    activity.isChatEnabled = false;
                }
                SuccessFragment successFragment = new SuccessFragment();
                Bundle bundle = ViewUtils2.createBundle("hideGreenBox", true);
                JSONObject labels = StringResources.labels;
                String registrationPending;
                // Missing labels fall back to empty strings throughout this branch.
                if (labels == null || (registrationPending = labels.optString("alias_registration_pending")) == null) {
                    registrationPending = "";
                }
                bundle.putString("msgTitle", registrationPending);
                bundle.putString("msgSubTitle", "");
                JSONObject labels2 = StringResources.labels;
                String ok;
                if (labels2 == null || (ok = labels2.optString("global_ok")) == null) {
                    ok = "";
                }
                bundle.putString("btnTitle", ok);
                bundle.putString("From", "Home");
                bundle.putString("success_screen", "payment_success");
                successFragment.setArguments(bundle);
                JSONObject labels3 = StringResources.labels;
                String configValue;
                if (labels3 == null || (configValue = labels3.optString("alias_success_message_1")) == null) {
                    configValue = "";
                }
                CMTextInput cMTextInput3 = secondaryUserFragment.firstNameInput;
                if (cMTextInput3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etFirstName");
                    throw null;
                }
                Editable text2 = cMTextInput3.getText();
                CMTextInput cMTextInput4 = secondaryUserFragment.middleInitialInput;
                if (cMTextInput4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etMiddleInitial");
                    throw null;
                }
                Editable text3 = cMTextInput4.getText();
                CMTextInput cMTextInput5 = secondaryUserFragment.lastNameInput;
                if (cMTextInput5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etLastName");
                    throw null;
                }
                Editable text4 = cMTextInput5.getText();
                JSONObject labels4 = StringResources.labels;
                if (labels4 != null) {
                    String message2 = labels4.optString("alias_success_message_2");
                    if (message2 != null) {
                        successMessage2 = message2;
                    }
                }
                // The subtitle is HTML: message 1, then the bold full name, then message 2. Given
                // names "A", "B" and "C", the middle part is "<b>A B C</b>".
                successFragment.subTitleOverride = configValue + "<br><br><b>" + text2 + " " + text3 + " " + text4 + "</b><br><br>" + successMessage2;
                // A MainActivity shows the success screen as a details fragment. Any other host
                // adds it to R.id.frameLayout, and a null activity shows nothing.
                if (secondaryUserFragment.getMActivity() instanceof MainActivity) {
                    CsBaseActivity mActivity3 = secondaryUserFragment.getMActivity();
                    ((MainActivity) mActivity3).showDetailsFragment(successFragment, "SuccessMsgFragment", true);
                } else {
                    CsBaseActivity mActivity4 = secondaryUserFragment.getMActivity();
                    if (mActivity4 != null) {
                        mActivity4.addFragment(R.id.frameLayout, successFragment, "SuccessMsgFragment", true);
                    }
                }
                return;
            }
            case 28: {
                View imgBack = ((SecurityQuestionsFragment) mType).backImage;
                if (imgBack != null) {
                    imgBack.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imgBack");
                    throw null;
                }
            }
            default: {
                ServiceRequestFragment serviceRequestFragment = (ServiceRequestFragment) mType;
                // The flag is cleared before going back, so a second run does nothing until the
                // flag is set again.
                if (BaseServiceRequestFragment.sessionFlag) {
                    BaseServiceRequestFragment.sessionFlag = false;
                    HostActivity host = serviceRequestFragment.getMActivity();
                    if (host != null) {
                        host.onBackPressed();
                    }
                }
                return;
            }
        }
    }
}
