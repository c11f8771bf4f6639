/*
 * Runs one small UI step, chosen by an integer kind, on the object passed with it. The steps move
 * accessibility or input focus, scroll a scroll view, place a cursor, start a biometric prompt,
 * stop a chat session, go back, or show the secondary-user success screen. The constructor only
 * stores the pair, and all the work happens in run, a single switch over kind where every branch
 * ends with return or a throw. State shared with other classes is read or written through the
 * passed object and through static fields such as StringResources.labels and
 * BaseServiceRequestFragment.sessionFlag.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ScrollView;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.avayachat.services.CSPortalSession;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;
import com.google.android.material.textfield.TextInputEditText;


import org.json.JSONObject;

/**
 * One Runnable for many deferred actions. kind picks the branch and mType is cast to the type that
 * branch expects, so a mismatched pair throws ClassCastException. Any kind not listed falls to the
 * default branch.
 */
public final class PostRunnable implements Runnable {
    /**
     * Read once per run. Kinds 0, 1, 3 to 6, 11, 15, 19, 21 and 23 to 28 have their own branch,
     * and every other value goes to the default branch.
     */
    public final int kind;
    /**
     * Target of the step; its runtime type must match kind, for example a ScrollView for kind 1
     * and a DelayedAction for kind 24.
     */
    public final Object mType;

    public PostRunnable(int i, Object obj) {
        this.kind = i;
        this.mType = obj;
    }

    @Override
    public final void run() {
        // Zero constant, used as the fallback cursor position in kind 3 and as the accessibility
        // mode in kind 11.
        int i4 = 0;
        switch (this.kind) {
            case 0: {
                View view = null;
                AccountDetailsFragment accountDetailsFragment = (AccountDetailsFragment) mType;
                // getActivity gives null once the fragment is detached, which leaves view null and
                // skips the event.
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
            // Scrolls the passed ScrollView with the same fullScroll direction that kind 21 uses
            // for the address form.
            case 1:
                ((ScrollView) mType).fullScroll(33);
                return;
            case 3: {
                TextInputEditText editText = (TextInputEditText) mType;
                CharSequence text = editText.getText();
                // This puts the cursor at the end of the text. Null text gives position 0.
                editText.setSelection(text != null ? text.length() : i4);
                return;
            }
            case 4: {
                BiometricsFragment biometricsFragment = (BiometricsFragment) mType;
                // The prompt and its info are read from fields of the fragment, so both must be
                // set before this runs; authenticate then shows the biometric prompt described by
                // the info.
                androidx.biometric.BiometricPrompt biometricPromptManager = biometricsFragment.promptManager;
                // Both the prompt manager and the prompt info must be initialised. Intrinsics
                // throws for whichever is missing, so the following throw null is never reached.
                if (biometricPromptManager == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("biometricPrompt");
                    throw null;
                }
                androidx.biometric.BiometricPrompt.PromptInfo biometricPromptInfo = biometricsFragment.promptInfo;
                if (biometricPromptInfo != null) {
                    biometricPromptManager.authenticate(biometricPromptInfo);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("promptInfo");
                    throw null;
                }
            }
            case 5:
                // Delegates to a static method of CMTextInput, passing the input itself.
                CMTextInput.applyEndIconDescription((CMTextInput) mType);
                return;
            // Kind 6 needs a CSPortalSession, whose stopComet is called directly.
            case 6:
                ((CSPortalSession) mType).stopComet();
                return;
            case 11: {
                CorrespondenceSummaryFragment correspondenceSummaryFragment = (CorrespondenceSummaryFragment) mType;
                // The webView field is read again before each of the three calls, and a null at
                // any read throws UninitializedPropertyAccessException naming webView instead of
                // being skipped.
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
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webView");
                            throw null;
                        }
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            // Kinds 15 and 25 both run a fragment's back-button handler: this one for a dispute
            // screen, kind 25 for the tag request screen.
            case 15:
                ((BaseDisputeFragment) mType).onBackButtonClicked();
                return;
            case 19: {
                // Same flow as kind 4, but the prompt and its info come from the LoginActivity; a
                // missing prompt throws before the info is checked.
                androidx.biometric.BiometricPrompt biometricPromptManager2 = ((LoginActivity) mType).biometricManager;
                if (biometricPromptManager2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("biometricPrompt");
                    throw null;
                }
                androidx.biometric.BiometricPrompt.PromptInfo biometricPromptInfo2 = ((LoginActivity) mType).biometricPromptInfo;
                if (biometricPromptInfo2 != null) {
                    biometricPromptManager2.authenticate(biometricPromptInfo2);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("promptInfo");
                    throw null;
                }
            }
            case 21: {
                // The holder's scroll view is read once, unlike kind 11, which rereads its field
                // before each call.
                ScrollView scrollView = ((PaymentMethodFragment.AddressFormHolder) mType).scrollView;
                // A null scroll view is ignored.
                if (scrollView != null) {
                    scrollView.fullScroll(33);
                    return;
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
                // The field is read again rather than reused, so each focus flag follows the value
                // of zipCodeInput at its own read.
                CMTextInput cMTextInput2 = editProfileFragment.zipCodeInput;
                if (cMTextInput2 != null) {
                    View view3 = cMTextInput2.getEditText_2();
                    if (view3 != null) {
                        view3.setFocusableInTouchMode(true);
                    }
                }
                return;
            }
            // Forwards to another runnable, which runs synchronously on the current thread.
            case 24:
                ((DelayedAction) mType).run();
                return;
            case 25:
                ((RequestTagFragment) mType).onBackButtonClicked();
                return;
            case 26: {
                BarcodeScannerFragment barcodeScannerFragment = (BarcodeScannerFragment) mType;
                // The fragment's scanner view is used without a null check, so it must already
                // exist when this runs.
                me.dm7.barcodescanner.zxing.ZXingScannerView cameraScannerView = barcodeScannerFragment.scannerView;
                // The result listener is attached before the session starts, so the first scan
                // result reaches the fragment.
                cameraScannerView.resumeCameraPreview(barcodeScannerFragment);
                return;
            }
            case 27: {
                // Goes back from the secondary-user form, then opens a success screen whose title
                // is the pending-registration label and whose subtitle names the person just
                // entered.
                SecondaryUserFragment secondaryUserFragment = (SecondaryUserFragment) mType;
                String successMessage2 = "";
                CsBaseActivity mActivity2 = secondaryUserFragment.getMActivity();
                if (mActivity2 != null) {
                    // Chat is enabled only for the duration of this back press and is turned off
                    // right after it.
                    mActivity2.isChatEnabled = true;
                }
                CsBaseActivity c = secondaryUserFragment.getMActivity();
                if (c != null) {
                    c.onBackPressed();
                }
                CsBaseActivity activity = secondaryUserFragment.getMActivity();
                if (activity != null) {
                    activity.isChatEnabled = false;
                }
                SuccessFragment successFragment = new SuccessFragment();
                // The bundle gets title, subtitle, button, origin and screen keys added before
                // setArguments; the origin is Home and the screen is payment_success.
                Bundle bundle = ViewLabelUtils.createBundle("hideGreenBox", true);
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
                // The three name fields are read after the back press. An unset one throws
                // UninitializedPropertyAccessException naming that field, and no success screen is
                // shown.
                CMTextInput cMTextInput3 = secondaryUserFragment.etFirstName;
                if (cMTextInput3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etFirstName");
                    throw null;
                }
                Editable text2 = cMTextInput3.getText();
                CMTextInput cMTextInput4 = secondaryUserFragment.etMiddleInitial;
                if (cMTextInput4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etMiddleInitial");
                    throw null;
                }
                Editable text3 = cMTextInput4.getText();
                CMTextInput cMTextInput5 = secondaryUserFragment.etLastName;
                if (cMTextInput5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etLastName");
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
                    ((MainActivity) secondaryUserFragment.getMActivity()).showDetailsFragment(successFragment, "SuccessMsgFragment", true);
                } else {
                    CsBaseActivity mActivity4 = secondaryUserFragment.getMActivity();
                    if (mActivity4 != null) {
                        mActivity4.addFragment(R.id.frameLayout, successFragment, "SuccessMsgFragment", true);
                    }
                }
                return;
            }
            case 28: {
                // Moves input focus to the back image. An unset imgBack throws
                // UninitializedPropertyAccessException, whereas kind 0 skips a null view.
                View imgBack = ((SecurityQuestionsFragment) mType).imgBack;
                if (imgBack != null) {
                    imgBack.requestFocus();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imgBack");
                    throw null;
                }
            }
            default: {
                // Kinds 2, 7 to 10, 12 to 14, 16 to 18, 20 and 22 land here, and each of them
                // needs a ServiceRequestFragment.
                ServiceRequestFragment serviceRequestFragment = (ServiceRequestFragment) mType;
                // The flag is cleared before going back, so a second run does nothing until the
                // flag is set again.
                if (BaseServiceRequestFragment.sessionFlag) {
                    BaseServiceRequestFragment.sessionFlag = false;
                    // The flag is cleared even when the host is null, so in that case the back
                    // press is lost and not retried on a later run.
                    CsBaseActivity host = serviceRequestFragment.getMActivity();
                    if (host != null) {
                        host.onBackPressed();
                    }
                }
                return;
            }
        }
    }
}
