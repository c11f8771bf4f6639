/*
 * Runs the click actions for the bank-account screen of AddBankHierarchyFragment. The fragment
 * supplies the host activity, the input fields, the row id and the violation plan that each action
 * reads. Every label comes from the shared StringResources.labels JSON and falls back to an empty
 * string when the labels object is absent. Delete and validate hand off to fragment or activity
 * helpers. The other two actions build a new fragment or a dialog directly.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.security.KeyStore;
import java.util.Objects;

import org.json.JSONObject;

/**
 * A single listener type for several views of AddBankHierarchyFragment. position selects the
 * action: 0 confirms card deletion, 1 validates the bank account, 2 opens the credit card screen,
 * and any other value shows the check help dialog.
 */
public final class AddBankHierarchyClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always performs the same action; every value other
     * than 0, 1 and 2 falls through to the help dialog.
     */
    public final int position;
    public final AddBankHierarchyFragment fragment;

    public AddBankHierarchyClickListener(AddBankHierarchyFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        AddBankHierarchyFragment fragment = this.fragment;
        switch (this.position) {

            case 0: {
                // Without an attached activity the delete click is silently ignored, because
                // requireActivity below would otherwise throw.
                if (fragment.getMActivity() != null) {
                    FragmentActivity activity = fragment.requireActivity();
                    JSONObject labels1 = StringResources.labels;
                    String title;
                    // The fallback covers the case where labels has not been loaded yet; each of
                    // the four labels is resolved the same way.
                    if (labels1 == null || (title = labels1.optString("app_name_without_italics")) == null) {
                        title = "";
                    }
                    JSONObject labels2 = StringResources.labels;
                    String message;
                    if (labels2 == null || (message = labels2.optString("payment_delete_card_warning")) == null) {
                        message = "";
                    }
                    JSONObject labels3 = StringResources.labels;
                    String positive;
                    if (labels3 == null || (positive = labels3.optString("global_yes")) == null) {
                        positive = "";
                    }
                    JSONObject labels4 = StringResources.labels;
                    String negative;
                    if (labels4 == null || (negative = labels4.optString("global_no")) == null) {
                        negative = "";
                    }
                    // The positive button runs DeleteCardListener bound to this fragment, which
                    // owns the actual deletion.
                    CsBaseActivity.showConfirmDialog(activity, title, message, positive, negative, new DeleteCardListener(fragment), new EmptyCallback(29));
                }
                return;
            }
            case 1: {
                KeyStore keyStore = AppUtils.keyStore;
                // The helper is prepared with the current activity before the connectivity check
                // that follows.
                AppUtils.prepare(fragment.getMActivity());
                boolean connected = AppUtils.isNetworkAvailable(fragment.getMActivity());
                if (connected) {
                    CMDropDownView accountTypeDropDown = fragment.accountTypeDropDown;
                    // String.valueOf turns a missing dropdown or null selection into the literal
                    // text "null", so validation always receives a non-null account type.
                    String accountType = String.valueOf(accountTypeDropDown != null ? accountTypeDropDown.getSelectedValue() : null);
                    CMTextInput routNumberEt = fragment.routNumberEt;
                    // Unlike the dropdown, both text inputs are dereferenced directly and must
                    // already be bound; only an empty Editable becomes a null number.
                    Editable routingText = routNumberEt.getEditText_2().getText();
                    String routingNumber = routingText != null ? routingText.toString() : null;
                    CMTextInput accNumberEt = fragment.accNumberEt;
                    Editable accountText = accNumberEt.getEditText_2().getText();
                    String accountNumber = accountText != null ? accountText.toString() : null;
                    // The entered values are passed with an empty leading argument, the flag "Y",
                    // the fragment's row id and the global payment flow; validateAchPayment drives
                    // the rest of the request.
                    fragment.validateAchPayment("", accountType, routingNumber, accountNumber, "Y", fragment.rowId, AppConfig.paymentFlow, null);
                } else {
                    // When offline, an error alert replaces the request, so nothing is sent.
                    FragmentActivity activity = fragment.requireActivity();
                    JSONObject labels1 = StringResources.labels;
                    String message;
                    if (labels1 == null || (message = labels1.optString("global_check_connection")) == null) {
                        message = "";
                    }
                    String ok = "";
                    JSONObject labels2 = StringResources.labels;
                    if (labels2 != null) {
                        String value = labels2.optString("global_ok");
                        if (value != null) {
                            ok = value;
                        }
                    }
                    CsBaseActivity.showAlertDialog(activity, message, ok, AlertType.ERROR, null);
                }
                return;
            }
            case 2: {
                Bundle bundle = new Bundle();
                // The credit card screen opens in add mode (isEdit false, isPosition 1) and
                // inherits this fragment's Vrp flag and violation plan.
                Fragment fragment2 = new AddCreditCardHierarchyFragment();
                bundle.putBoolean("isEdit", false);
                bundle.putInt("isPosition", 1);
                bundle.putBoolean("Vrp", fragment.isVrp);
                bundle.putParcelable("violationResolution", fragment.violationPlan);
                fragment2.setArguments(bundle);
                // The new fragment replaces the content of frameLayout under the tag
                // "ViolationBillWorkFlowFragment".
                fragment.replaceFragment(R.id.frameLayout, fragment2, "ViolationBillWorkFlowFragment", false);
                return;
            }
            default: {
                // Unlike the delete case, a missing activity here throws a NullPointerException
                // instead of skipping the click.
                Dialog dialog = new Dialog(Objects.requireNonNull(fragment.getMActivity()));
                dialog.setContentView(R.layout.layout_cvv);
                ((LinearLayout) dialog.findViewById(R.id.ll_security_code)).setVisibility(View.GONE);
                TextView securityCodeText = (CMTextView) dialog.findViewById(R.id.txt_security_code);
                String checkText = "";
                JSONObject labels = StringResources.labels;
                if (labels != null) {
                    String value = labels.optString("payment_us_check");
                    if (value != null) {
                        checkText = value;
                    }
                }
                securityCodeText.setText(checkText);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.check_popup);
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.check_popup);
                }
                View view = (ImageView) dialog.findViewById(R.id.iv_cancel);
                if (view != null) {
                    // The cancel icon closes this same dialog through DialogCloseClickListener.
                    view.setOnClickListener(new DialogCloseClickListener(dialog, 2));
                }
                dialog.show();
                return;
            }
        }
    }
}
