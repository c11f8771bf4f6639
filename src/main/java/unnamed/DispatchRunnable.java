/*
 * Runs one of several UI or setup actions on a target object, chosen by the integer kind passed at
 * construction. The target and argument are cast to the types that kind expects, so a mismatched
 * pair throws ClassCastException inside run. One kind generates an RSA key pair, stores both
 * halves encrypted in shared preferences and then signals a handler. The others hide progress
 * dialogs, reveal scroll views, or move input and accessibility focus between views.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.view.ViewCompat;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.avayachat.services.CSPortalChatService;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.SignatureException;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch of run; any value without its own case falls to the default sign-up focus
     * branch.
     */
    public final int kind;
    /**
     * Object the action works on, cast per kind; for example kind 6 expects a BiometricsFragment.
     */
    public final Object target;
    /**
     * Second input, cast per kind: a handler to notify for kind 6, a Runnable for kind 7, and a
     * root or title view for the others.
     */
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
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
                // getClass serves as a null check: getActivity returns null for a detached
                // fragment, so key generation stops here with a NullPointerException.
                activity.getClass();
                // When the helper is null, neither key is encrypted and nothing is written to
                // preferences, yet the reply message is still sent.
                GenericHandler encryptor = PrefsUtils.getCipherHelper(activity);
                try {
                    // Keeps the catch clauses below valid for javac
                    if (false) {
                        throw (SignatureException) null;
                    }
                    if (false) {
                        throw (NoSuchProviderException) null;
                    }
                    Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
                    keyPairGenerator = KeyPairGenerator.getInstance("RSA");
                    keyPairGenerator.initialize(4096);
                    KeyPair generateKeyPair = keyPairGenerator.generateKeyPair();
                    // Both keys are stored as Base64 text of their encoded form, and
                    // Base64.DEFAULT inserts line breaks into that text before it is encrypted.
                    String publicKey = Base64.encodeToString(generateKeyPair.getPublic().getEncoded(), Base64.DEFAULT);
                    String privateKey = Base64.encodeToString(generateKeyPair.getPrivate().getEncoded(), Base64.DEFAULT);
                    if (encryptor != null) {
                        publicKey.getClass();
                        publicKey1 = encryptor.encrypt(activity, publicKey);
                    }
                    if (encryptor != null) {
                        privateKey.getClass();
                        privateKey1 = encryptor.encrypt(activity, privateKey);
                    }
                    // Each key is written only if its own encryption returned a value; commit
                    // writes synchronously, so both entries are stored before the handler is
                    // notified.
                    if (publicKey1 != null) {
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE);
                        sharedPreferences.getClass();
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("public_key", publicKey1);
                        edit.commit();
                    }
                    if (privateKey1 != null) {
                        SharedPreferences sharedPreferences2 = activity.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE);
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
                // The empty message is sent whether generation succeeded or hit one of the caught
                // exceptions, so the message carries no result and the stored keys are the only
                // outcome.
                Message obtainMessage = replyHandler.obtainMessage();
                obtainMessage.getClass();
                replyHandler.sendMessage(obtainMessage);
                return;
            case 2:
                AddEditPaymentMethodFragment addEditPaymentMethodFragment = (AddEditPaymentMethodFragment) target;
                View view = (View) argument;
                addEditPaymentMethodFragment.hideProgressDialog();
                ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollView);
                scrollView.setVisibility(View.VISIBLE);
                // After the scroll view is made visible, a PostRunnable of kind 1 is queued on it,
                // so that action runs later on the UI thread after the visibility change has been
                // handled.
                scrollView.post(new PostRunnable(1, scrollView));
                return;
            case 1:
                // Kinds 1 and 0 match kind 2 but only reveal the scroll view, with no follow-up
                // action posted.
                AddCreditCardHierarchyFragment addCreditCardFragment2 = (AddCreditCardHierarchyFragment) target;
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
            case 20:
                Fragment fragment1 = (NotificationFragment) target;
                CMTextView subscriptionTypeTitle = (CMTextView) argument;
                // requireActivity throws IllegalStateException when the fragment is not attached;
                // focus is cleared before the title is marked as a heading.
                View currentFocus = fragment1.requireActivity().getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
                ViewCompat.setAccessibilityHeading(subscriptionTypeTitle, true);
                subscriptionTypeTitle.performAccessibilityAction(64, null);
                return;
            default:
                SignUpStepsFragment signUpStepsFragment = (SignUpStepsFragment) target;
                View focusTarget = (View) argument;
                // Focus is cleared inside the pager, and the pager's subtree is hidden from
                // accessibility services, before focusTarget is made focusable and given focus.
                View focused = signUpStepsFragment.getPager().findFocus();
                if (focused != null) {
                    focused.clearFocus();
                }
                signUpStepsFragment.getPager().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                focusTarget.setFocusable(true);
                focusTarget.setFocusableInTouchMode(true);
                focusTarget.requestFocus();
                focusTarget.sendAccessibilityEvent(32768);
                // DeferredViewAction, built with the fragment and code 3, runs 250 ms later on the
                // target view's queue.
                focusTarget.postDelayed(new DeferredViewAction(signUpStepsFragment, 3), 250);
        }
    }
}
