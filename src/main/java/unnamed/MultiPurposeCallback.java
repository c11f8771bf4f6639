/*
 * Bundles several unrelated callback interfaces into one class. The int kind picks the behaviour
 * inside the methods that switch on it, and payload is cast to whatever type the chosen branch
 * expects. Methods that do not switch always cast payload to one fixed type, so a wrong pairing of
 * kind, payload and callback fails with a ClassCastException. Branches share global state such as
 * StringResources.labels for dialog text, and ApiConstants.errorMessage and AppUtils.activeDialog
 * for payment results.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.userprofile.EmailVerificationModel;
import com.rentatro.njezpass.presentation.modules.account.PaypalLaunchActivity;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;

import org.json.JSONObject;

/**
 * Build each instance with the kind and payload type that match the interface it will be
 * registered as.
 */
public final class MultiPurposeCallback implements ReadyToPayCallback, ConfirmCallback, DrawableClickListener, CancelCallback, CacheListener {
    // selects which of the behaviours below this instance provides
    public final int kind;
    // object the selected behaviour works on
    public final Object payload;

    @Override
    public void onDropDownItemDetail(String label, Object value) {
        // Kind 14 only marks the plan name valid. Every other kind treats payload as a
        // SecurityQuestionsFragment and validates the value chosen for question two.
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 14:
                {
                    RequestTagFragment fragment = (RequestTagFragment) payload;
                    fragment.planNameValid = true;
                    fragment.updateContinueButton();
                    return;
                }
            default:
                {
                    SecurityQuestionsFragment fragment = (SecurityQuestionsFragment) payload;
                    // The duplicate branch calls requireActivity, so nothing at all is done while
                    // the fragment is detached.
                    if (fragment.isAdded()) {
                        AppLogger.log("valueLength", "Started" + String.valueOf(value).length(), "SecurityQuestionsFragment");
                        String okText = "";
                        String noValue = null;
                        // A break out of duplicate falls into the error path below it. A break out
                        // of handled skips that path, so exactly one of the two runs before the
                        // save button refresh.
                        handled: {
                            duplicate: {
                                if (value != null) {
                                    CMDropDownView questionOne = fragment.spinnerSecQuestionOne;
                                    // A missing dropdown is compared as null, and equals(null) is
                                    // false, so an absent question one never counts as a
                                    // duplicate.
                                    if (value.equals(questionOne != null ? questionOne.getSelectedValue() : null)) {
                                        break duplicate;
                                    }
                                }
                                if (value != null) {
                                    CMDropDownView questionThree = fragment.spinnerSecQuestionThree;
                                    if (value.equals(questionThree != null ? questionThree.getSelectedValue() : null)) {
                                        break duplicate;
                                    }
                                }
                                // The typed answer is cleared only when question two actually
                                // changes, so re-picking the same question keeps it.
                                if (value != null && !value.equals(fragment.selectedQuestionTwo)) {
                                    CMTextInput answer = fragment.etSecAnswerTwo;
                                    if (answer != null) {
                                        answer.setText("");
                                    }
                                }
                                // A null value is stored as null, but the question is still
                                // flagged as selected.
                                fragment.selectedQuestionTwo = value != null ? value.toString() : noValue;
                                fragment.isQuestionTwoSelected = true;
                                break handled;
                            }
                            // the same question was picked in another dropdown
                            if (fragment.getMActivity() != null) {
                                FragmentActivity activity = fragment.requireActivity();
                                activity.getClass();
                                JSONObject strings = StringResources.labels;
                                String message;
                                // Falls back to an empty message when the labels have not been
                                // loaded.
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
                            // Schedules QuestionResetTask with the last accepted question two, 200
                            // ms later on the main looper. Nothing is scheduled when no question
                            // two was accepted before.
                            String previous = fragment.selectedQuestionTwo;
                            if (previous != null) {
                                new Handler(Looper.getMainLooper()).postDelayed(new QuestionResetTask(fragment, previous, 1), 200L);
                            }
                            AppLogger.log("valueLength", "Ended", "SecurityQuestionsFragment");
                        }
                        // Runs after both the accepted path and the duplicate path, so the save
                        // button always reflects the current state.
                        fragment.updateSaveButtonState();
                    }
                    return;
                }
        }
    }

    /**
     * A non-null dialog takes priority: the error text is cleared, the dialog is stored globally,
     * and the activity finishes with result code 2. Otherwise a non-null error finishes the
     * activity without setting a result. When both arguments are null nothing happens.
     */
    public void onPaymentResult(DialogHelper dialog, Exception error) {
        PaypalLaunchActivity config = (PaypalLaunchActivity) this.payload;
        if (dialog != null) {
            PaypalLaunchActivity activity = config;
            if (activity != null) {
                ApiConstants.errorMessage = "";
                activity.dismissProgress();
                AppUtils.activeDialog = dialog;
                activity.setResult(2, new Intent());
                activity.finish();
                return;
            }
        }
        if (error != null) {
            PaypalLaunchActivity activity = config;
            if (activity != null) {
                AppUtils.activeDialog = null;
                String action = ActionCodes.currentAction;
                // String.valueOf turns a null exception message into the text "null", so
                // errorMessage is never null on this path.
                ApiConstants.errorMessage = String.valueOf(error.getMessage());
                activity.dismissProgress();
                activity.finish();
            }
        }
    }

    @Override
    public void onDropDownItemSelected(int status, String textLabel) {
        int kind = this.kind;
        // Rejects a null label for every kind, before the switch.
        textLabel.getClass();
        switch (kind) {
            case 14:
                {
                    RequestTagFragment fragment = (RequestTagFragment) this.payload;
                    fragment.planNameValid = true;
                    fragment.updateContinueButton();
                    return;
                }
            // Every kind other than 14 ignores this event.
            default:
                return;
        }
    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
        int kind = this.kind;
        ImageView backView = null;
        EmailVerificationModel.Request request = null;
        Object payload = this.payload;
        dialog.getClass();
        switch (kind) {
            // Kind 3 closes the dialog and the loading indicator, then opens ActionCodes.linkUrl
            // with a VIEW intent.
            case 3:
                {
                    dialog.dismiss();
                    LoginActivity activity = (LoginActivity) payload;
                    activity.dismissLoadingDialog();
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ActionCodes.linkUrl)));
                    return;
                }
            // Kind 20 resends the activation email using the names held by the fragment.
            case 20:
                {
                    dialog.dismiss();
                    TwoFactorDeviceVerificationFragment fragment = (TwoFactorDeviceVerificationFragment) payload;
                    String firstName = fragment.firstName;
                    String lastName = fragment.lastName;
                    // The progress dialog is shown before either check below, so it is shown even
                    // when no request is sent.
                    fragment.showProgressDialog();
                    TwoFactorPresenter presenter = fragment.twoFactorPresenter;
                    if (presenter != null) {
                        DataSource source = DataSource.REMOTE;
                        AuthResponseHandler repository = presenter.responseHandler;
                        repository.getClass();
                        source.getClass();
                        ProfileApi dataSource;
                        // The source is fixed to REMOTE a few lines above, so the request always
                        // goes through a ProfileRequestSender built on the presenter's response
                        // handler.
                        switch (source) {
                            case LOCAL:
                                dataSource = new LocalProfileRepository();
                                break;
                            case REMOTE:
                                dataSource = new ProfileRequestSender(repository);
                                break;
                            default:
                                ErrorReporter.unexpectedBranch();
                                return;
                        }
                        // The request is built only when AppConfig.serviceId is set. The other two
                        // fields are passed as empty strings.
                        String accountId = AppConfig.serviceId;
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
            // Any other kind accepts any Fragment. After 600 ms it posts ViewFocusRunnable on the
            // view's back ImageView, if the fragment has a view and that view contains one.
            default:
                {
                    View view = ((androidx.fragment.app.Fragment) payload).getView();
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

    @Override
    public void onAvailabilityChecked(boolean available) {
        CreditCardCheckoutFragment fragment = (CreditCardCheckoutFragment) this.payload;
        // The third argument makes the comparison case-insensitive. For example, available=false
        // with flag "y" hides the card, while available=false with flag "N", or available=true
        // with any flag, shows it.
        if (!available && StringUtils.equals(fragment.chargeBackFlag, "Y", true)) {
            View card = fragment.cardGooglePay;
            if (card == null) {
                // An unset card view ends the call with an exception in both branches.
                ObjectUtils.throwUninitialized("cardGooglePay");
                throw null;
            }
            card.setVisibility(View.GONE);
            return;
        }
        View card = fragment.cardGooglePay;
        if (card == null) {
            ObjectUtils.throwUninitialized("cardGooglePay");
            throw null;
        }
        card.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancel(DialogInterface dialog) {
        // Always treats payload as an EditProfileFragment: the dialog is dismissed first, then the
        // fragment runs its back-navigation handling.
        dialog.dismiss();
        ((EditProfileFragment) payload).onBackButtonClicked();
    }

    @Override
    public void onDrawableLeftClick(View view) {
        // The left drawable does nothing beyond the null check on the view.
        view.getClass();
    }

    @Override
    public void onDrawableRightClick(View view) {
        view.getClass();
        LoginFragment fragment = (LoginFragment) this.payload;
        // The hint dialog appears only when tryFingerPrintLogin returns false and the fragment
        // still has an activity.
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
            // A null callback means dismissing this dialog triggers nothing further.
            CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.APP_NAME, null);
        }
    }

    /**
     * The kinds this class distinguishes are 14 in both dropdown callbacks and 3 and 20 in
     * onDialogClick. Every other value reaches the default branches.
     */
    public MultiPurposeCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
