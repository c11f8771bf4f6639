/*
 * Routes a CompoundButton checked-state change to one screen-specific handler, picked by the kind
 * number fixed at construction, and applies it to the screen object held in target. Most handlers
 * enable or disable an action button, copy the new state into a field on the screen, or show or
 * hide a layout. The bill handlers also set the selection on every payable row, refresh the list
 * adapter and recompute the displayed total. kind and target must be paired when the dispatcher is
 * built, because each case casts target to its own screen type without checking it first.
 */
package unnamed;

import android.text.Spanned;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.apollo.ui.CMButton;
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel;
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;
import com.rentatro.njezpass.entities.violation.Violations;
import com.rentatro.njezpass.presentation.utils.customview.CMViewPager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    /**
     * This is the screen object that the selected case casts to its own type. If it does not match
     * kind, the first change throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the case in onCheckedChanged. Any value not listed, including negatives and values
     * above 14, falls to the default bill handler, which casts target to
     * TollViolationBillFragment.
     */
    public final int kind;

    public CheckedChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs on every checked change. isChecked is the new state, and each case reads and writes
     * only the screen object held in target or statics of its screen class.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only case 7 raises this value, from the cached violation list. While it stays 0, case 7
        // never shows its warning dialog.
        int violationCount = 0;

        // modelStr stays null and is only the fallback total in case 7. defaultStr is the empty
        // label case 14 keeps when the string table gives no text. disableStr is the 'N' that case
        // 7 stores when the box is unchecked.
        String modelStr = null;
        String defaultStr = "";
        String disableStr = "N";

        switch (kind) {
            case 0: {
                AvrpPlanAgreementFragment fragment0 = (AvrpPlanAgreementFragment) target;
                // getClass() only forces a NullPointerException when no button is passed. Every
                // case starts with the same call.
                compoundButton.getClass();
                CMButton vrpPlanContinue = fragment0.btnVrpPlanContinue;
                // The continue button is required. throwUninitialized reports the missing view by
                // name, and throw null ends the branch if that call returns. Every required view
                // below uses the same pattern.
                if (vrpPlanContinue == null) {
                    ObjectUtils.throwUninitialized("btnVrpPlanContinue");
                    throw null;
                }
                // The continue button simply follows the box: checked enables it, unchecked
                // disables it.
                vrpPlanContinue.setEnabled(isChecked);
                break;
            }
            case 1: {
                ViolationBillFragment fragment3 = (ViolationBillFragment) target;
                compoundButton.getClass();
                // This is select-all for violation rows. A null list skips the whole case, so the
                // button and the total keep their previous state.
                List violationList = fragment3.violationList;
                if (violationList != null) {
                    boolean selectedBool = false;
                    for (GetViolationDetailsModel.Violation violation
                            : (List<GetViolationDetailsModel.Violation>) violationList) {
                        // Only rows whose paymentAllowed is 'Y', in any case, follow the box. All
                        // other rows keep their own selection.
                        if ("Y".equalsIgnoreCase(violation.getPaymentAllowed())) {
                            violation.setSelected(isChecked);
                            // Records that at least one row was payable. If none was, a checked
                            // box still takes the disabled path below.
                            selectedBool = true;
                        }
                    }
                    RecyclerView.Adapter<RecyclerView.ViewHolder> violationAdapter = fragment3.violationAdapter;
                    if (violationAdapter != null) {
                        // The adapter is optional. When present, it redraws every row so the row
                        // checkboxes show the new selection.
                        violationAdapter.notifyDataSetChanged();
                    }
                    // Enabling needs both a checked box and at least one payable row. For example,
                    // checked with no payable rows resets the total to 0.0 and disables the
                    // button.
                    if (isChecked && selectedBool) {
                        CMButton btnSetUpVrp = fragment3.btnSetUpVrp;
                        if (btnSetUpVrp == null) {
                            ObjectUtils.throwUninitialized("btnSetUpVrp");
                            throw null;
                        }
                        btnSetUpVrp.enable();
                        // If the response, its violation response or totalDueVrp is null,
                        // totalSelectedAmount keeps whatever value it had before.
                        GetViolationDetailsModel.Response detailsResponse = fragment3.violationDetailsResponse;
                        if (detailsResponse != null) {
                            GetViolationDetailsModel.ViolationResponse violationResponse =
                                    detailsResponse.getViolationResponse();
                            if (violationResponse != null) {
                                String totalDueVrp = violationResponse.getTotalDueVrp();
                                if (totalDueVrp != null) {
                                    // The total is built by passing totalDueVrp through
                                    // StringUtils.replace with '-' and empty text, then parsing it
                                    // with AppUtils.parseCurrency.
                                    fragment3.totalSelectedAmount =
                                            AppUtils.parseCurrency(StringUtils.replace(totalDueVrp, "-", "", false));
                                }
                            }
                        }
                    } else {
                        // Unchecking, or having no payable rows, zeroes the total before the
                        // button is disabled.
                        fragment3.totalSelectedAmount = 0.0;
                        CMButton btnSetUpVrp = fragment3.btnSetUpVrp;
                        if (btnSetUpVrp == null) {
                            ObjectUtils.throwUninitialized("btnSetUpVrp");
                            throw null;
                        }
                        btnSetUpVrp.disable();
                    }
                    TextView field = fragment3.txtTotalSelectedAmount;
                    if (field == null) {
                        ObjectUtils.throwUninitialized("txtTotalSelectedAmount");
                        throw null;
                    }
                    // The label is refreshed on both paths from totalSelectedAmount, so after
                    // unchecking it shows the formatted 0.0.
                    field.setText(AppUtils.formatCurrency(String.valueOf(fragment3.totalSelectedAmount)));
                }
                break;
            }
            case 2: {
                AddEditVehicleFragment fragment4 = (AddEditVehicleFragment) target;
                compoundButton.getClass();
                // The rental flag is stored before updateSubmitButton runs, so the button is
                // computed from the new value. The date and time layout is optional here and is
                // skipped when null.
                fragment4.isRental = isChecked;
                fragment4.updateSubmitButton();
                View dateAndTimeLayout = fragment4.dateAndTimeLayout;
                if (dateAndTimeLayout != null) {
                    dateAndTimeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
                break;
            }
            case 3: {
                AddVehicleFragment.VehicleInfoFragment fragment5 = (AddVehicleFragment.VehicleInfoFragment) target;
                compoundButton.getClass();
                // Same steps as the add-edit vehicle case, except the date and time container is
                // required and is reported if missing.
                fragment5.rentalSelected = isChecked;
                fragment5.updateSaveButton();
                View dateTimeContainer = fragment5.dateTimeContainer;
                if (dateTimeContainer == null) {
                    ObjectUtils.throwUninitialized("ll_DateAndTime");
                    throw null;
                }
                dateTimeContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            }
            case 4: {
                AvrpPlanPaymentVerificationFragment fragment9 = (AvrpPlanPaymentVerificationFragment) target;
                compoundButton.getClass();
                CMButton submitButton = fragment9.submitButton;
                if (submitButton == null) {
                    ObjectUtils.throwUninitialized("btnSubmit");
                    throw null;
                }
                // The submit button and isConfirmed both follow the box, so the stored
                // confirmation always matches what the button allows.
                submitButton.setEnabled(isChecked);
                fragment9.isConfirmed = isChecked;
                break;
            }
            case 5: {
                // Library case (Material Chip's internal checked listener, not public API): the
                // app never builds kind 5, so it is left out.
                break;
            }
            case 6: {
                PaymentMethodFragment.AvrpNavigationFragment fragment10 =
                        (PaymentMethodFragment.AvrpNavigationFragment) target;
                compoundButton.getClass();
                // This writes a static on PaymentMethodFragment, not a field of the target
                // instance, so the value is shared across instances. updateButtonState is called
                // after the write.
                PaymentMethodFragment.cardNameView = isChecked;
                fragment10.updateButtonState();
                break;
            }
            case 7: {
                PaymentMethodFragment.BankAccountInfoFragment fragment12 =
                        (PaymentMethodFragment.BankAccountInfoFragment) target;
                compoundButton.getClass();
                // When the activity's profile state has a presentation model, it replaces the one
                // cached on the screen. Otherwise the earlier cached model is used.
                CsBaseActivity csBaseActivity = fragment12.getMActivity();
                if ((csBaseActivity != null ? csBaseActivity.getProfileState().presentationModel : null) != null) {
                    CsBaseActivity csBaseActivity2 = fragment12.getMActivity();
                    ProfileModel.PresentationModel presentationModel;
                    if (csBaseActivity2 != null) {
                        presentationModel = csBaseActivity2.getProfileState().presentationModel;
                    } else {
                        presentationModel = null;
                    }
                    presentationModel.getClass();
                    fragment12.presentationModel = presentationModel;
                }
                // violationCount stays 0 when the model or its violation list is null.
                ProfileModel.PresentationModel presentationModel2 = fragment12.presentationModel;
                if (presentationModel2 != null) {
                    List<Violations> violations = presentationModel2.getViolationList();
                    if (violations != null) {
                        violationCount = violations.size();
                    }
                }
                // With no cached model the change has no effect at all, not even on saveCardFlag.
                if (fragment12.presentationModel != null) {
                    // With violations present and hideContactFields set, unchecking does nothing
                    // and checking shows the confirmation dialog. In every other case the flag is
                    // stored directly in the else branch.
                    if (violationCount > 0 && PaymentMethodFragment.hideContactFields) {
                        if (isChecked) {
                            // Each dialog text comes from the shared JSON string table. A null
                            // table, or a null lookup, gives an empty string.
                            JSONObject json = StringResources.strings;
                            String description;
                            if (json == null
                                    || (description = json.optString("payment_method_violation_check_description")) == null) {
                                description = "";
                            }
                            ProfileModel.PresentationModel presentationModel4 = fragment12.presentationModel;
                            String tolls = presentationModel4 != null ? presentationModel4.getViolationTollsAmount() : null;
                            ProfileModel.PresentationModel presentationModel5 = fragment12.presentationModel;
                            String fees = presentationModel5 != null ? presentationModel5.getViolationFeesAmount() : null;
                            ProfileModel.PresentationModel presentationModel6 = fragment12.presentationModel;
                            // The description is a format with three placeholders, filled in order
                            // with tolls, fees and the combined total. For example, '%s + %s = %s'
                            // with 10, 5 and 15 gives '10 + 5 = 15'. The result is then parsed as
                            // HTML into styled text.
                            Spanned spanned = AppUtils.parseHtml(String.format(description,
                                    Arrays.copyOf(new Object[]{tolls, fees,
                                    presentationModel6 != null ? presentationModel6.getTotalViolationTollAndFeeAmount() : modelStr}, 3)));
                            fragment12.getMActivity().getClass();
                            // requireActivity gives the host activity that the dialog is shown on.
                            FragmentActivity activity = fragment12.requireActivity();
                            activity.getClass();
                            JSONObject titleJson = StringResources.strings;
                            String title;
                            if (titleJson == null || (title = titleJson.optString("your_account_outstanding_balance")) == null) {
                                title = "";
                            }
                            JSONObject okJson = StringResources.strings;
                            String ok;
                            if (okJson == null || (ok = okJson.optString("global_ok")) == null) {
                                ok = "";
                            }
                            JSONObject cancelJson = StringResources.strings;
                            String cancel;
                            if (cancelJson == null || (cancel = cancelJson.optString("global_cancel")) == null) {
                                cancel = "";
                            }
                            // A fresh ViolationCheckAcceptListener for this screen is passed for
                            // each of the two listener arguments, one per dialog button.
                            CsBaseActivity.showSpannedConfirmDialog(activity, title, spanned, ok, cancel,
                                    new ViolationCheckAcceptListener(fragment12), new ViolationCheckAcceptListener(fragment12));
                        }
                    } else {
                        CMViewPager viewPager = PaymentMethodFragment.viewPager;
                        // This is the direct path. The box stores 'Y' when checked and 'N' when
                        // unchecked in the static saveCardFlag.
                        PaymentMethodFragment.saveCardFlag = isChecked ? "Y" : disableStr;
                    }
                }
                break;
            }
            case 8: {
                PaymentMethodsFragment fragment6 = (PaymentMethodsFragment) target;
                compoundButton.getClass();
                CMButton continueButton = fragment6.continueButton;
                // The continue button may be absent on this screen, so a null button is skipped
                // instead of reported.
                if (isChecked) {
                    if (continueButton != null) {
                        continueButton.enable();
                    }
                } else if (continueButton != null) {
                    continueButton.disable();
                }
                break;
            }
            case 9: {
                PlansPaymentsFragment fragment7 = (PlansPaymentsFragment) target;
                compoundButton.getClass();
                // Only the flag is stored. No view changes here.
                fragment7.parkingSelected = isChecked;
                break;
            }
            case 10: {
                EditProfileFragment fragment8 = (EditProfileFragment) target;
                compoundButton.getClass();
                // The flag is stored first, then updateSaveButtonState runs, so the save button
                // sees the new acceptance.
                fragment8.isTermsAccepted = isChecked;
                fragment8.updateSaveButtonState();
                break;
            }
            case 11: {
                ReportLostStolenFragment lostTagFragment = (ReportLostStolenFragment) target;
                compoundButton.getClass();
                CompoundButton replacementSwitch = lostTagFragment.switchReqRplacement;
                if (replacementSwitch == null) {
                    ObjectUtils.throwUninitialized("switchReqRplacement");
                    throw null;
                }
                // The value is read from the switch field instead of isChecked. The two agree when
                // this listener is attached to that same switch.
                lostTagFragment.replacementRequested = replacementSwitch.isChecked();
                break;
            }
            case 12: {
                SignUpLandingFragment fragment11 = (SignUpLandingFragment) target;
                compoundButton.getClass();
                CMButton btnSignUp = fragment11.btnSignUp;
                // The sign-up button is required on both branches and follows the box.
                if (isChecked) {
                    if (btnSignUp == null) {
                        ObjectUtils.throwUninitialized("btnSignUp");
                        throw null;
                    }
                    btnSignUp.enable();
                } else {
                    if (btnSignUp == null) {
                        ObjectUtils.throwUninitialized("btnSignUp");
                        throw null;
                    }
                    btnSignUp.disable();
                }
                break;
            }
            case 13: {
                TollBillFragment tollBillFragment = (TollBillFragment) target;
                compoundButton.getClass();
                // Same select-all flow as the violation bill case, but rows come from the invoice
                // response and the dispute and pay buttons move together.
                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse = tollBillFragment.invoiceResponse;
                if (invoiceResponse != null) {
                    List<GetInvoiceDetailsModel.Invoice> invoices = invoiceResponse.getInvoices();
                    if (invoices != null) {
                        boolean selectedBool = false;
                        for (GetInvoiceDetailsModel.Invoice invoice : invoices) {
                            if ("Y".equalsIgnoreCase(invoice.getPaymentAllowed())) {
                                invoice.setSelected(isChecked);
                                selectedBool = true;
                            }
                        }
                        RecyclerView.Adapter<RecyclerView.ViewHolder> invoiceAdapter = tollBillFragment.invoiceAdapter;
                        if (invoiceAdapter != null) {
                            invoiceAdapter.notifyDataSetChanged();
                        }
                        // The buttons are enabled only when the box is checked and at least one
                        // invoice is payable.
                        if (isChecked && selectedBool) {
                            CMButton disputeSelectedBtn = tollBillFragment.disputeSelectedButton;
                            if (disputeSelectedBtn == null) {
                                ObjectUtils.throwUninitialized("btnDisputeSelected");
                                throw null;
                            }
                            disputeSelectedBtn.enable();
                            CMButton paySelectedBtn = tollBillFragment.paySelectedButton;
                            if (paySelectedBtn == null) {
                                ObjectUtils.throwUninitialized("btnPaySelected");
                                throw null;
                            }
                            paySelectedBtn.enable();
                            GetInvoiceDetailsModel.InvoiceResponse invoiceResponse2 = tollBillFragment.invoiceResponse;
                            if (invoiceResponse2 != null) {
                                String invoiceTotal = invoiceResponse2.getInvoiceTotal();
                                if (invoiceTotal != null) {
                                    // Uses the invoice response's invoiceTotal. When it is null,
                                    // the previous total is kept.
                                    tollBillFragment.totalSelectedAmount =
                                            AppUtils.parseCurrency(StringUtils.replace(invoiceTotal, "-", "", false));
                                }
                            }
                        } else {
                            // This path zeroes the total and disables both buttons, pay first and
                            // then dispute.
                            tollBillFragment.totalSelectedAmount = 0.0;
                            CMButton paySelectedBtn = tollBillFragment.paySelectedButton;
                            if (paySelectedBtn == null) {
                                ObjectUtils.throwUninitialized("btnPaySelected");
                                throw null;
                            }
                            paySelectedBtn.disable();
                            CMButton disputeSelectedBtn = tollBillFragment.disputeSelectedButton;
                            if (disputeSelectedBtn == null) {
                                ObjectUtils.throwUninitialized("btnDisputeSelected");
                                throw null;
                            }
                            disputeSelectedBtn.disable();
                        }
                        TextView totalSelectedAmountView = tollBillFragment.totalSelectedAmountView;
                        if (totalSelectedAmountView == null) {
                            ObjectUtils.throwUninitialized("txtTotalSelectedAmount");
                            throw null;
                        }
                        totalSelectedAmountView.setText(
                                AppUtils.formatCurrency(String.valueOf(tollBillFragment.totalSelectedAmount)));
                    }
                }
                break;
            }
            case 14: {
                TwoFactorFragment fragment13 = (TwoFactorFragment) target;
                compoundButton.getClass();
                boolean twoFactorEnabled = fragment13.twoFactorEnabled;
                CMButton saveButton = fragment13.saveButton;
                // Save is enabled only when the switch differs from the saved twoFactorEnabled
                // value. For example, saved false and now checked enables save, and toggling back
                // disables it again.
                if (twoFactorEnabled != isChecked) {
                    if (saveButton != null) {
                        saveButton.enable();
                    }
                } else if (saveButton != null) {
                    saveButton.disable();
                }
                View lockImage = fragment13.lockImage;
                if (lockImage != null) {
                    // The lock image's selected state mirrors the switch, so it can show a
                    // different look when on.
                    lockImage.setSelected(isChecked);
                }
                if (isChecked) {
                    // mfaFlag holds 'Y' or 'N' for the new state, set before the label text is
                    // changed.
                    fragment13.mfaFlag = "Y";
                    TextView twoFactorSwitch = fragment13.twoFactorSwitch;
                    if (twoFactorSwitch != null) {
                        JSONObject json = StringResources.strings;
                        if (json != null) {
                            String enableText = json.optString("profile_two_factor_enable");
                            if (enableText != null) {
                                // defaultStr starts empty, so a missing string table leaves the
                                // label blank.
                                defaultStr = enableText;
                            }
                        }
                        twoFactorSwitch.setText(defaultStr);
                    }
                } else {
                    fragment13.mfaFlag = "N";
                    TextView twoFactorSwitch = fragment13.twoFactorSwitch;
                    if (twoFactorSwitch != null) {
                        JSONObject json = StringResources.strings;
                        if (json != null) {
                            // The off label is read from its own key, two_factor_disable.
                            String disableText = json.optString("two_factor_disable");
                            if (disableText != null) {
                                defaultStr = disableText;
                            }
                        }
                        twoFactorSwitch.setText(defaultStr);
                    }
                }
                break;
            }
            default: {
                // Any kind not matched above lands here. This bill handler moves three buttons
                // together: dispute, pay and set-up VRP.
                TollViolationBillFragment fragment2 = (TollViolationBillFragment) target;
                compoundButton.getClass();
                GetViolationDetailsModel.ViolationResponse violationResponse = fragment2.violationResponse;
                if (violationResponse != null) {
                    List<GetViolationDetailsModel.Violation> violations = violationResponse.getViolationList();
                    if (violations != null) {
                        boolean selectedBool = false;
                        for (GetViolationDetailsModel.Violation violation : violations) {
                            if ("Y".equalsIgnoreCase(violation.getPaymentAllowed())) {
                                violation.setSelected(isChecked);
                                selectedBool = true;
                            }
                        }
                        RecyclerView.Adapter<RecyclerView.ViewHolder> violationAdapter = fragment2.violationAdapter;
                        if (violationAdapter != null) {
                            violationAdapter.notifyDataSetChanged();
                        }
                        // Same rule as the other bill cases: checked plus at least one payable
                        // violation enables all three buttons.
                        if (isChecked && selectedBool) {
                            CMButton btnDisputeSelected = fragment2.btnDisputeSelected;
                            if (btnDisputeSelected == null) {
                                ObjectUtils.throwUninitialized("btnDisputeSelected");
                                throw null;
                            }
                            btnDisputeSelected.enable();
                            CMButton btnPaySelected = fragment2.btnPaySelected;
                            if (btnPaySelected == null) {
                                ObjectUtils.throwUninitialized("btnPaySelected");
                                throw null;
                            }
                            btnPaySelected.enable();
                            CMButton btnSetUpVrpButton = fragment2.btnSetUpVrp;
                            if (btnSetUpVrpButton == null) {
                                ObjectUtils.throwUninitialized("btnSetUpVrp");
                                throw null;
                            }
                            btnSetUpVrpButton.enable();
                            GetViolationDetailsModel.ViolationResponse violationResponse2 = fragment2.violationResponse;
                            if (violationResponse2 != null) {
                                // Uses getTotalDue, not the VRP total that case 1 reads.
                                String totalDue = violationResponse2.getTotalDue();
                                if (totalDue != null) {
                                    fragment2.totalSelectedAmount =
                                            AppUtils.parseCurrency(StringUtils.replace(totalDue, "-", "", false));
                                }
                            }
                        } else {
                            // The unchecked path zeroes the total first, then disables pay, set-up
                            // VRP and dispute in that order.
                            fragment2.totalSelectedAmount = 0.0;
                            CMButton btnPaySelected = fragment2.btnPaySelected;
                            if (btnPaySelected == null) {
                                ObjectUtils.throwUninitialized("btnPaySelected");
                                throw null;
                            }
                            btnPaySelected.disable();
                            CMButton btnSetUpVrpButton = fragment2.btnSetUpVrp;
                            if (btnSetUpVrpButton == null) {
                                ObjectUtils.throwUninitialized("btnSetUpVrp");
                                throw null;
                            }
                            btnSetUpVrpButton.disable();
                            CMButton btnDisputeSelected = fragment2.btnDisputeSelected;
                            if (btnDisputeSelected == null) {
                                ObjectUtils.throwUninitialized("btnDisputeSelected");
                                throw null;
                            }
                            btnDisputeSelected.disable();
                        }
                        TextView txtTotalSelectedAmount = fragment2.txtTotalSelectedAmount;
                        if (txtTotalSelectedAmount == null) {
                            ObjectUtils.throwUninitialized("txtTotalSelectedAmount");
                            throw null;
                        }
                        txtTotalSelectedAmount.setText(
                                AppUtils.formatCurrency(String.valueOf(fragment2.totalSelectedAmount)));
                    }
                }
                break;
            }
        }
    }
}
