/*
 * Shared callback object for several screens. It implements dialog confirm and cancel, drawable
 * clicks, drop-down events, an error hook and search text changes. The type field picks the branch
 * inside onDialogClick and onDropDownItemDetail, and onDropDownItemSelected uses it too. target
 * holds the screen object that the chosen branch casts to its expected class, so the type and
 * target passed to the constructor must match. A mismatch throws ClassCastException when the
 * callback fires. The other callbacks ignore type and cast target directly.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.base.SplashActivity;
import com.rentatro.njezpass.presentation.modules.account.PaypalLaunchActivity;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;
import com.rentatro.njezpass.presentation.modules.violations.ViolationsActivity;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.Objects;

import org.json.JSONObject;

public final class TypedCallbackHolder implements ConfirmCallback, CancelCallback, DrawableClickListener, CacheListener, SearchTextListener {
    /**
     * Branch selector: 0, 4 or 9 for dialog clicks, and 13 or 15 for drop-downs; other values fall
     * to the defaults.
     */
    public final int type;
    /**
     * Screen object that the branches act on; it stays null with the boolean constructor.
     */
    public Object target;

    /**
     * The boolean only tells this constructor apart from the other one; target is left null.
     */
    public TypedCallbackHolder(int type, boolean unused) {
        this.type = type;
    }

    public TypedCallbackHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface) {
        int type = this.type;
        // Throws NullPointerException on a null dialog before any branch runs.
        dialogInterface.getClass();
        switch (type) {
            case 0: {
                // The pending flag is cleared before the dialog closes and the violations screen
                // opens with the Vrp extra set to true.
                AppConfig.vrpDialogPending = false;
                dialogInterface.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("Vrp", true);
                CsBaseActivity mActivity = ((HomeFragment) this.target).getMActivity();
                // With no host activity the launch is skipped, but the dialog is still dismissed.
                if (mActivity != null) {
                    mActivity.launchActivity(bundle, ViolationsActivity.class);
                }
                break;
            }
            // Dismisses the dialog and asks the main activity to check the connection and load
            // again.
            case 4:
                dialogInterface.dismiss();
                ((MainActivity) this.target).checkConnectionAndLoad();
                break;
            case 9: {
                dialogInterface.dismiss();
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                // Stays null if the input, its edit text or its text is missing, and null is then
                // passed on.
                String email = null;
                // The active email flow decides which address and code are sent; the unused pair
                // is passed as empty strings.
                if (editProfileFragment.isEmailFlowActive) {
                    CMTextInput primaryEmailInput = editProfileFragment.primaryEmailInput;
                    if (primaryEmailInput != null) {
                        com.google.android.material.textfield.TextInputEditText editText = primaryEmailInput.getEditText_2();
                        if (editText != null) {
                            Editable text = editText.getText();
                            if (text != null) {
                                email = text.toString();
                            }
                        }
                    }
                    editProfileFragment.resendActivationEmail(email, editProfileFragment.primaryEmailUniqueCode, "", "");
                } else {
                    CMTextInput secondaryEmailInput = editProfileFragment.secondaryEmailInput;
                    if (secondaryEmailInput != null) {
                        com.google.android.material.textfield.TextInputEditText editText = secondaryEmailInput.getEditText_2();
                        if (editText != null) {
                            Editable text = editText.getText();
                            if (text != null) {
                                email = text.toString();
                            }
                        }
                    }
                    editProfileFragment.resendActivationEmail("", "", email, editProfileFragment.secondaryEmailUniqueCode);
                }
                break;
            }
            // Every type other than 0, 4 and 9 finishes the splash activity.
            default:
                ((SplashActivity) this.target).finish();
                break;
        }
    }

    @Override
    public void onDrawableLeftClick(View view) {
        // A left drawable click does nothing beyond the null check.
        view.getClass();
    }

    @Override
    public void onDrawableRightClick(View view) {
        view.getClass();
        CreditCardCheckoutFragment creditCardCheckoutFragment = (CreditCardCheckoutFragment) this.target;
        // requireNonNull throws NullPointerException if the fragment has no activity.
        Dialog dialog = new Dialog(Objects.requireNonNull(creditCardCheckoutFragment.getMActivity()));
        dialog.setContentView(R.layout.layout_cvv);
        TextView securityCodeView = (CMTextView) dialog.findViewById(R.id.txt_security_code);
        JSONObject labels = StringResources.labels;
        String frontDigitsText = "";
        String securityCodeText;
        // Each label falls back to an empty string when the labels are not loaded or the key
        // yields null.
        if (labels == null || (securityCodeText = labels.optString("payment_security_code")) == null) {
            securityCodeText = "";
        }
        securityCodeView.setText(securityCodeText);
        TextView lastDigitsView = (CMTextView) dialog.findViewById(R.id.txt_last_3_digits);
        JSONObject labels2 = StringResources.labels;
        String lastDigitsText;
        if (labels2 == null || (lastDigitsText = labels2.optString("payment_last_3_digit_of_card")) == null) {
            lastDigitsText = "";
        }
        lastDigitsView.setText(lastDigitsText);
        TextView frontDigitsView = (CMTextView) dialog.findViewById(R.id.txt_4_digits);
        JSONObject labels3 = StringResources.labels;
        if (labels3 != null) {
            String label = labels3.optString("payment_4_digits_on_the_front");
            if (label != null) {
                frontDigitsText = label;
            }
        }
        frontDigitsView.setText(frontDigitsText);
        View cancelView = (ImageView) dialog.findViewById(R.id.iv_cancel);
        // The close icon is optional in the layout; without it the dialog can only be dismissed by
        // other means.
        if (cancelView != null) {
            cancelView.setOnClickListener(new DialogCloseClickListener(dialog, 11));
        }
        dialog.show();
    }

    @Override
    public void onDropDownItemDetail(String key, Object value) {
        // Type 13 updates the tag request, 15 checks security question one, and every other type
        // updates the service request.
        switch (this.type) {
            case 13: {
                RequestTagFragment requestTagFragment = (RequestTagFragment) this.target;
                // Any detail event marks the mount type valid, whatever value it carries.
                requestTagFragment.mountTypeValid = true;
                requestTagFragment.updateContinueButton();
                break;
            }
            case 15: {
                SecurityQuestionsFragment securityQuestionsFragment = (SecurityQuestionsFragment) this.target;
                if (securityQuestionsFragment.isAdded()) {
                    // Logs the length of the value's text; a null value logs 4, the length of
                    // "null".
                    AppLogger.log("valueLength", "Started" + String.valueOf(value).length(), "SecurityQuestionsFragment");
                    boolean alreadySelected = false;
                    if (value != null) {
                        CMDropDownView questionTwoSpinner = securityQuestionsFragment.spinnerSecQuestionTwo;
                        // A missing spinner compares against null, which never matches a non-null
                        // value.
                        if (value.equals(questionTwoSpinner != null ? questionTwoSpinner.getSelectedValue() : null)) {
                            alreadySelected = true;
                        }
                    }
                    if (!alreadySelected && value != null) {
                        CMDropDownView questionThreeSpinner = securityQuestionsFragment.spinnerSecQuestionThree;
                        if (value.equals(questionThreeSpinner != null ? questionThreeSpinner.getSelectedValue() : null)) {
                            alreadySelected = true;
                        }
                    }
                    if (!alreadySelected) {
                        // Picking a different question clears answer one; picking the same
                        // question again keeps it.
                        if (value != null && !value.equals(securityQuestionsFragment.selectedQuestionOne)) {
                            CMTextInput answerOneInput = securityQuestionsFragment.etSecAnswerOne;
                            if (answerOneInput != null) {
                                answerOneInput.setText("");
                            }
                        }
                        securityQuestionsFragment.selectedQuestionOne = value != null ? value.toString() : null;
                        // A null value is stored as null but still marks question one as selected.
                        securityQuestionsFragment.isQuestionOneSelected = true;
                    } else {
                        // The question is already chosen in another dropdown: warn and restore the previous one.
                        if (securityQuestionsFragment.getMActivity() != null) {
                            FragmentActivity activity = securityQuestionsFragment.requireActivity();
                            activity.getClass();
                            JSONObject labels = StringResources.labels;
                            String message;
                            if (labels == null || (message = labels.optString("different_security_question")) == null) {
                                message = "";
                            }
                            String okLabel = "";
                            JSONObject labels2 = StringResources.labels;
                            if (labels2 != null) {
                                String label = labels2.optString("global_ok");
                                if (label != null) {
                                    okLabel = label;
                                }
                            }
                            // The alert needs an attached activity, but the reset below runs
                            // either way.
                            CsBaseActivity.showAlert(activity, message, okLabel, AlertType.INFO, new DialogCallback(10));
                        }
                        String previousQuestion = securityQuestionsFragment.selectedQuestionOne;
                        if (previousQuestion != null) {
                            // The previous choice is restored 200 ms later on the main thread;
                            // with no previous choice nothing is restored.
                            new Handler(Looper.getMainLooper()).postDelayed(new QuestionResetTask(securityQuestionsFragment, previousQuestion, 0), 200L);
                        }
                        AppLogger.log("valueLength", "Ended", "SecurityQuestionsFragment");
                    }
                    // Runs after both the accept and reject paths, so the save button always
                    // reflects the latest state.
                    securityQuestionsFragment.updateSaveButtonState();
                }
                break;
            }
            default: {
                ServiceRequestFragment serviceRequestFragment = (ServiceRequestFragment) this.target;
                if (value != null) {
                    value.toString();
                }
                // Any detail event marks the last name as filled, even a null value.
                serviceRequestFragment.lastNameFilled = true;
                serviceRequestFragment.updateSubmitButton();
                break;
            }
        }
    }

    @Override
    public void onDropDownItemSelected(int position, String value) {
        int type = this.type;
        // Throws NullPointerException on a null value for every type, including those that do
        // nothing.
        value.getClass();
        switch (type) {
            case 13:
                RequestTagFragment requestTagFragment = (RequestTagFragment) this.target;
                // Position 0 leaves the mount type invalid; any other position, such as 2, makes
                // it valid.
                requestTagFragment.mountTypeValid = position != 0;
                requestTagFragment.updateContinueButton();
                break;
            default:
                break;
        }
    }

    public void onError(Exception exception) {
        // Only acts when both the error and the PayPal activity are non-null.
        if (exception != null) {
            PaypalLaunchActivity activity = (PaypalLaunchActivity) this.target;
            if (activity != null) {
                AppUtils.activeDialog = null;
                String code = ActionCodes.code;
                // String.valueOf turns a null message into the text "null" rather than null.
                ApiConstants.errorMessage = String.valueOf(exception.getMessage());
                activity.dismissProgress();
                // The progress indicator is dismissed before the activity finishes.
                activity.finish();
            }
        }
    }

    @Override
    public void cancel(DialogInterface dialogInterface) {
        // Dismisses the dialog and then reports the notification permission as denied to the login
        // screen.
        dialogInterface.dismiss();
        LoginActivity loginActivity = (LoginActivity) this.target;
        boolean updateCheckEnabled = LoginActivity.updateCheckEnabled;
        loginActivity.onNotificationPermissionDenied();
    }

    @Override
    public void onSearchTextChanged(String query) {
        VehiclesFragment fragment = (VehiclesFragment) this.target;
        VehicleListAdapter vehicleAdapter = fragment.vehicleAdapter;
        if (vehicleAdapter != null) {
            // Filters the current vehicle list with filter mode 2 if the adapter exists.
            new ListFilter(vehicleAdapter, 2).filter(query);
        }
        // When more pages remain the query is kept as the status filter; otherwise it becomes the
        // search term.
        if (fragment.hasMorePages) {
            fragment.vehicleStatusFilter = query;
        } else {
            fragment.vehicleSearchTerm = query;
        }
    }
}
