/*
 * Click handler for an e-check payment screen that acts on its fragment according to mode. Mode 0
 * reads the account type, the routing and account numbers and the account id, shows progress, and
 * sends a validateACH request through a remote sign-up repository. Mode 1 asks for delete
 * confirmation when saved e-checks exist and otherwise goes back. Any other mode opens a dialog
 * showing where the check details are. Labels come from the shared StringResources JSON and fall
 * back to empty text.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.payment.PayBankWithNewEcheck;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

public final class PaymentDialogClickListener
implements View.OnClickListener {
    public final int mode;
    public final EChequePaymentMethodFragment fragment;

    public PaymentDialogClickListener(EChequePaymentMethodFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        // Empty fallback for the help dialog's label when the labels are missing.
        String text = "";
        EChequePaymentMethodFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                // Validate the entered bank details remotely
                CMDropDownView accountTypeDropDown = fragment.getAccountTypeDropDown();
                // A missing dropdown leaves the account type null, and it goes into the request as
                // is.
                String accountType = accountTypeDropDown != null ? accountTypeDropDown.getSelectedValue() : null;
                CMTextInput routingNumberInput = fragment.getRoutingNumberInput();
                String routingNumber = String.valueOf(routingNumberInput != null ? routingNumberInput.getText() : null);
                CMTextInput accountNumberInput = fragment.getAccountNumberInput();
                String accountNumber = String.valueOf(accountNumberInput != null ? accountNumberInput.getText() : null);
                // Reads the account id through the shared view model, which must already hold
                // account details.
                String accountId = fragment.getSharedViewModel().accountState.accountDetails.accountId;
                fragment.showProgressDialog();
                SignUpRequestHolder signUpCallback = fragment.getSignUpController();
                // Without a sign-up controller, no request is sent.
                if (signUpCallback != null) {
                    PayBankWithNewEcheck.Request request = new PayBankWithNewEcheck.Request("", "", "Y", accountType,
                            routingNumber, accountNumber, "Y", null, null, accountId, null);
                    // The source is fixed to REMOTE, so the request goes to a RemoteSignUpRepository
                    // built from the callback's ApiConfig.
                    DataSource dataSource = DataSource.REMOTE;
                    SignUpApi apiConfig = signUpCallback.api;
                    SignUpRepository presenter;
                    // LOCAL would build a LocalSignUpRepository; any other source ends in
                    // throwNoWhenBranchMatched.
                    switch (dataSource) {
                        case LOCAL:
                            presenter = new LocalSignUpRepository();
                            break;
                        case REMOTE:
                            presenter = new RemoteSignUpRepository(apiConfig);
                            break;
                        default:
                            ErrorReporter.throwNoWhenBranchMatched();
                            return;
                    }
                    // The action name is set on the request before it is handed to validateAch.
                    request.setAction("validateACH");
                    presenter.validateAch(request);
                }
                return;
            }
            case 1:
                // The user is asked to confirm only when saved e-checks exist; with none, the
                // screen goes back if an activity is attached.
                if (!fragment.savedECheques().isEmpty()) {
                    if (fragment.getMActivity() != null) {
                        FragmentActivity activity = fragment.requireActivity();
                        JSONObject labels1 = StringResources.labels;
                        String title;
                        // optString gives an empty string for a missing key, and the null checks
                        // cover an absent label table, so each dialog text falls back to empty.
                        if (labels1 == null || (title = labels1.optString("app_name_without_italics")) == null) {
                            title = "";
                        }
                        JSONObject labels2 = StringResources.labels;
                        String message;
                        if (labels2 == null || (message = labels2.optString("payment_delete_card_warning")) == null) {
                            message = "";
                        }
                        JSONObject labels3 = StringResources.labels;
                        String yes;
                        if (labels3 == null || (yes = labels3.optString("global_yes")) == null) {
                            yes = "";
                        }
                        JSONObject labels4 = StringResources.labels;
                        String no;
                        if (labels4 == null || (no = labels4.optString("global_no")) == null) {
                            no = "";
                        }
                        CsBaseActivity.showConfirmDialog(activity, title, message, yes, no,
                                new ConfirmActionListener(4, fragment), new EmptyCallback(29));
                    }
                } else {
                    CsBaseActivity mActivity = fragment.getMActivity();
                    if (mActivity != null) {
                        mActivity.onBackPressed();
                    }
                }
                return;
            default: {
                // Show the help dialog explaining where to find the check details
                Dialog dialog = new Dialog(Objects.requireNonNull(fragment.getMActivity()));
                // requireNonNull above throws NullPointerException if the fragment has no
                // activity. The layout_cvv layout is reused: its security-code row is hidden, and
                // its text view gets the check label instead.
                dialog.setContentView(R.layout.layout_cvv);
                ((LinearLayout) dialog.findViewById(R.id.ll_security_code)).setVisibility(View.GONE);
                TextView securityCodeText = (CMTextView) dialog.findViewById(R.id.txt_security_code);
                JSONObject labels = StringResources.labels;
                if (labels != null) {
                    String usCheck = labels.optString("payment_us_check");
                    if (usCheck != null) {
                        text = usCheck;
                    }
                }
                securityCodeText.setText(text);
                // getDisplayLanguage names the language in the default locale, so a Spanish locale
                // yields "español" and gets the Spanish check image; any other language gets the
                // default image.
                if (ObjectUtils.areEqual(Locale.getDefault().getDisplayLanguage(), "espa\u00f1ol")) {
                    ImageView checkPopup = (ImageView) dialog.findViewById(R.id.check_popup);
                    // Missing image or cancel views are skipped rather than failing.
                    if (checkPopup != null) {
                        checkPopup.setImageResource(R.drawable.check_popup_es);
                    }
                } else {
                    ImageView checkPopup = (ImageView) dialog.findViewById(R.id.check_popup);
                    if (checkPopup != null) {
                        checkPopup.setImageResource(R.drawable.check_popup);
                    }
                }
                View cancelView = (ImageView) dialog.findViewById(R.id.iv_cancel);
                if (cancelView != null) {
                    // The close icon gets a DialogCloseClickListener bound to this dialog.
                    cancelView.setOnClickListener(new DialogCloseClickListener(dialog, 4));
                }
                dialog.show();
                return;
            }
        }
    }
}
