/*
 * Routes drop-down, dialog and verification callbacks from several listener interfaces to the
 * screen that owns them, with one class serving many screens. Each instance holds a kind number
 * and a target object. Every callback switches on kind, casts target to the screen type for that
 * kind, and then reads and writes that screen's fields and views directly, usually ending by
 * asking the screen to recompute a button's state. The largest path handles a dispute-type choice:
 * it resets the dispute form, shows the section matching the chosen code and, when the device is
 * online, sends a dispute request built from the screen's arguments bundle. Callers must pair each
 * kind with the right screen type, and the screen's views must be bound before any callback
 * arrives.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.dispute.DisputeCApiMethod;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeAModel;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel;
import com.rentatro.njezpass.entities.dispute.InvoiceListPayment;
import com.rentatro.njezpass.entities.dispute.VerifyInvoiceDisputeBModel;
import com.rentatro.njezpass.entities.dispute.VerifyViolationDisputeBModel;
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCHomeModel;
import com.rentatro.njezpass.entities.dispute.ViolationListPayment;
import com.rentatro.njezpass.presentation.NJEZPassApplication;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * One instance serves a single screen: the kind passed at construction decides which branch of
 * each callback runs and what target is cast to. In the drop-down callbacks kinds 3, 5, 6, 7, 8
 * and 9 have their own branches, and in the dialog-click callback kind 16 does. Any other kind
 * falls to that callback's default branch, so it is treated as the default screen there. cancel
 * and showVerifiedEmail ignore kind entirely. A target of the wrong type makes the cast in the
 * running branch throw ClassCastException.
 */
public final class Dispatcher implements CacheListener, CancelCallback, ConfirmCallback, OtpViewModel {
    /**
     * Branch selector. It is final, so an instance never switches to another screen's handling
     * after construction.
     */
    public final int kind;
    /**
     * Screen the callbacks act on. Its runtime type must match what kind selects in every callback
     * that will be invoked on this instance, or that branch's cast fails.
     */
    public Object target;

    /**
     * Handles a drop-down choice given as its displayed text and its key. Which argument matters
     * depends on kind: the address branch reads text, the plan and dispute branches read key, and
     * kinds 5 to 8 read neither and only record that a choice was made. Every branch ends in a
     * return, so exactly one screen is updated per call.
     */
    @Override
    public void onDropDownItemDetail(String text, Object key) {
        int kind = this.kind;
        // Button label for the offline and validation error dialogs in the dispute branch. It is
        // filled from the global_ok translation only on those paths and stays empty when no
        // translations are loaded.
        String okText = "";
        switch (kind) {
            case 3:
                {
                    // Address branch: a country choice swaps the state list and reshapes the
                    // postal code field for that country, then re-marks validity flags.
                    AccountDetailsFragment ad = (AccountDetailsFragment) this.target;
                    ad.isLoadingStates = false;
                    // Empty text selects the list held in statesList plus a numeric postal code
                    // field of at most 5 characters. CAN selects statesCanList with a text field
                    // of at most 6 characters. Any other text changes neither the list nor the
                    // field, and only the flags below are updated.
                    if (StringUtils.textEquals(text, "", true)) {
                        CMDropDownView stateDropDown = ad.stateDropDown;
                        if (stateDropDown == null) {
                            // throwUninitialized reports a field used before it was set up. The
                            // throw that follows guarantees execution never continues with a null
                            // reference. The same two-step guard protects every read of a bound
                            // view or list in this class.
                            ObjectUtils.throwUninitialized("ddState");
                            throw null;
                        }
                        // The selection is set to an empty value before the list is replaced, so a
                        // state chosen under the previous country isn't left selected against the
                        // new list.
                        stateDropDown.setSelectedValue("");
                        // Each use re-reads the field and checks it again instead of reusing the
                        // local that was just checked.
                        stateDropDown = ad.stateDropDown;
                        if (stateDropDown == null) {
                            ObjectUtils.throwUninitialized("ddState");
                            throw null;
                        }
                        LinkedHashMap states = ad.statesList;
                        if (states == null) {
                            ObjectUtils.throwUninitialized("usStatesList");
                            throw null;
                        }
                        stateDropDown.setHashMap(states);
                        CMTextInput input = ad.zipCodeInput;
                        if (input == null) {
                            ObjectUtils.throwUninitialized("etZipCode");
                            throw null;
                        }
                        // The old postal code is wiped because its format may not fit the new
                        // field settings set next.
                        input.getEditText_2().setText("");
                        input = ad.zipCodeInput;
                        if (input == null) {
                            ObjectUtils.throwUninitialized("etZipCode");
                            throw null;
                        }
                        // Input type 2 is InputType.TYPE_CLASS_NUMBER, so a numeric keyboard is
                        // offered. Together with the length limit of 5, a five-digit code fits.
                        input.setInputType(2);
                        input = ad.zipCodeInput;
                        if (input == null) {
                            ObjectUtils.throwUninitialized("etZipCode");
                            throw null;
                        }
                        input.setMaxLength(5);
                    } else if (StringUtils.textEquals(text, "CAN", true)) {
                        CMDropDownView stateDropDown = ad.stateDropDown;
                        if (stateDropDown == null) {
                            ObjectUtils.throwUninitialized("ddState");
                            throw null;
                        }
                        // Same reset-then-swap order as the empty-text branch, but using the other
                        // list.
                        stateDropDown.setSelectedValue("");
                        stateDropDown = ad.stateDropDown;
                        if (stateDropDown == null) {
                            ObjectUtils.throwUninitialized("ddState");
                            throw null;
                        }
                        LinkedHashMap states = ad.statesCanList;
                        if (states == null) {
                            ObjectUtils.throwUninitialized("canadaStatesList");
                            throw null;
                        }
                        stateDropDown.setHashMap(states);
                        CMTextInput input = ad.zipCodeInput;
                        if (input == null) {
                            ObjectUtils.throwUninitialized("etZipCode");
                            throw null;
                        }
                        // Cleared for the same reason as in the other branch, before the type and
                        // length change.
                        input.getEditText_2().setText("");
                        input = ad.zipCodeInput;
                        if (input == null) {
                            ObjectUtils.throwUninitialized("etZipCode");
                            throw null;
                        }
                        // Input type 1 is InputType.TYPE_CLASS_TEXT, so letters can be typed as
                        // well as digits. The length limit rises from 5 to 6.
                        input.setInputType(1);
                        input = ad.zipCodeInput;
                        if (input == null) {
                            ObjectUtils.throwUninitialized("etZipCode");
                            throw null;
                        }
                        input.setMaxLength(6);
                    }
                    // These flags are set on every country choice, including text that matched
                    // neither branch, and before updateContinueButton reads them. isZipValid is
                    // forced false even when the postal code field was left untouched, so the
                    // button state is worked out with the postal code counted as not valid.
                    ad.isAddressLine1Valid = true;
                    ad.isMiddleInitialValid = false;
                    ad.isZipValid = false;
                    ad.updateContinueButton();
                    return;
                }
            case 5:
                {
                    // Kinds 5 to 8 ignore the chosen value. Each sets its own choice flag to true
                    // and has the screen recompute its save button, so re-choosing never clears
                    // the flag.
                    AddBankHierarchyFragment fragment = (AddBankHierarchyFragment) this.target;
                    fragment.isTypeSelected = true;
                    // The flag is written first, because updateSaveButtons reads the screen state
                    // when it runs.
                    fragment.updateSaveButtons();
                    return;
                }
            case 6:
                {
                    AddCreditCardFragment fragment = (AddCreditCardFragment) this.target;
                    fragment.hasCardNumber = true;
                    fragment.updateSaveButton();
                    return;
                }
            case 7:
                {
                    AddCreditCardHierarchyFragment fragment = (AddCreditCardHierarchyFragment) this.target;
                    fragment.isSaveYearValid = true;
                    fragment.updateSaveButtonState();
                    return;
                }
            case 8:
                {
                    AddEditPaymentMethodFragment fragment = (AddEditPaymentMethodFragment) this.target;
                    fragment.cardTypeSelected = true;
                    fragment.updateSaveButton();
                    // After 500 ms a ClipboardClearTask for this screen runs on the main thread,
                    // via a Handler bound to the main looper. This method returns at once and does
                    // not wait for it.
                    new Handler(Looper.getMainLooper()).postDelayed(new ClipboardClearTask(fragment, 1), 500L);
                    return;
                }
            case 9:
                {
                    AddPlanFragment fragment = (AddPlanFragment) this.target;
                    // String.valueOf turns a null key into the text "null", so pendingValue is
                    // never null here and the null check inside the loop always passes.
                    fragment.pendingValue = String.valueOf(key);
                    // Exact equality against the three plan codes STANDARD, PASI and PACP hides
                    // the plan details panel. Any other code, including "null", shows it.
                    if (!ObjectUtils.areEqual(fragment.pendingValue, "STANDARD")
                            && !ObjectUtils.areEqual(fragment.pendingValue, "PASI")
                            && !ObjectUtils.areEqual(fragment.pendingValue, "PACP")) {
                        View planDetails = fragment.llPlansDetails;
                        if (planDetails == null) {
                            ObjectUtils.throwUninitialized("llPlanDetails");
                            throw null;
                        }
                        planDetails.setVisibility(View.VISIBLE);
                    } else {
                        View planDetails = fragment.llPlansDetails;
                        if (planDetails == null) {
                            ObjectUtils.throwUninitialized("llPlanDetails");
                            throw null;
                        }
                        planDetails.setVisibility(View.GONE);
                    }
                    // Shows the attachment views if pendingValue contains any upload type, and
                    // hides them otherwise. Each type that doesn't match hides both views, and the
                    // first match shows them and stops the loop, so the last write wins. For
                    // example, with types [X, Y] and a pendingValue containing only Y, the views
                    // are hidden for X, then shown for Y. A null or empty list leaves both views
                    // as they were.
                    Iterable addUploadTypes = fragment.addUploadTypes;
                    if (addUploadTypes != null) {
                        for (String uploadType : (Iterable<String>) addUploadTypes) {
                            String pendingValue = fragment.pendingValue;
                            if (pendingValue != null && StringSearchUtils.contains(pendingValue, uploadType, false)) {
                                View attachments = fragment.llAttachments;
                                if (attachments == null) {
                                    ObjectUtils.throwUninitialized("llAttachments");
                                    throw null;
                                }
                                attachments.setVisibility(View.VISIBLE);
                                View additionalAttachments = fragment.tvAdditionalAttachments;
                                if (additionalAttachments == null) {
                                    ObjectUtils.throwUninitialized("tvAdditionalAttachments");
                                    throw null;
                                }
                                additionalAttachments.setVisibility(View.VISIBLE);
                                // Stopping here keeps a later non-matching type from hiding the
                                // views again.
                                break;
                            }
                            // Reached for each type that doesn't match. A later match still
                            // overrides this.
                            View attachments = fragment.llAttachments;
                            if (attachments == null) {
                                ObjectUtils.throwUninitialized("llAttachments");
                                throw null;
                            }
                            attachments.setVisibility(View.GONE);
                            View additionalAttachments = fragment.tvAdditionalAttachments;
                            if (additionalAttachments == null) {
                                ObjectUtils.throwUninitialized("tvAdditionalAttachments");
                                throw null;
                            }
                            additionalAttachments.setVisibility(View.GONE);
                        }
                    }
                    return;
                }
            default:
                {
                    // Every other kind is the dispute form. A new dispute type first resets shared
                    // form state, then opens one section and may start a request.
                    DisputeSelectedFragment fragment = (DisputeSelectedFragment) this.target;
                    // The key is kept as text, or null when key is null.
                    fragment.selectedDisputeCode = key != null ? key.toString() : null;
                    TextView payButton = fragment.payTollDisputeFeeButton;
                    if (payButton == null) {
                        ObjectUtils.throwUninitialized("btnPayTollDisputeFee");
                        throw null;
                    }
                    JSONObject translations = StringResources.translations;
                    String submitText;
                    // optString returns an empty string for a missing key, so the empty fallback
                    // only matters when translations is null. Every translated text in this class
                    // uses the same pattern.
                    if (translations == null || (submitText = translations.optString("globaL_submit")) == null) {
                        submitText = "";
                    }
                    // The pay button's label returns to the generic submit text on every new
                    // choice. Section B hides the button below.
                    payButton.setText(submitText);
                    CMDropDownView reasonDropDown = fragment.reasonDropDown;
                    if (reasonDropDown == null) {
                        ObjectUtils.throwUninitialized("ddReasonNonresponsibility");
                        throw null;
                    }
                    // The reason drop-down, the A1 text and isPasswordFilled are reset before any
                    // branch runs, so input from the previous dispute type doesn't carry over.
                    reasonDropDown.setSelectedValue("");
                    TextView txtDisputeA1 = fragment.txtDisputeA1;
                    if (txtDisputeA1 == null) {
                        ObjectUtils.throwUninitialized("txtDisputeA1");
                        throw null;
                    }
                    txtDisputeA1.setText("");
                    fragment.isPasswordFilled = false;
                    // The branches are tried in order: the placeholder entry, then codes
                    // containing A1:, A2:, B: and C:. A code containing more than one marker takes
                    // the first branch it matches. A code matching none keeps only the resets
                    // above, and every section keeps its current visibility.
                    if (StringUtils.textEquals(fragment.selectedDisputeCode, "Select Dispute Type", false)) {
                        // The placeholder hides the A1, customer and B sections, leaving no
                        // section open.
                        View view = fragment.nonResponsibilityLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llSectionA1Layout");
                            throw null;
                        }
                        view.setVisibility(View.GONE);
                        view = fragment.ezPassCustomerLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llEZPassLayout");
                            throw null;
                        }
                        view.setVisibility(View.GONE);
                        view = fragment.sectionBLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llSectionBLayout");
                            throw null;
                        }
                        view.setVisibility(View.GONE);
                    } else if (StringSearchUtils.contains(fragment.selectedDisputeCode, "A1:", false)) {
                        View view = fragment.nonResponsibilityLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llSectionA1Layout");
                            throw null;
                        }
                        view.setVisibility(View.VISIBLE);
                        view = fragment.reasonDropDown;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("ddReasonNonresponsibility");
                            throw null;
                        }
                        view.setVisibility(View.VISIBLE);
                        view = fragment.ezPassCustomerLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llEZPassLayout");
                            throw null;
                        }
                        view.setVisibility(View.GONE);
                        view = fragment.sectionBLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llSectionBLayout");
                            throw null;
                        }
                        view.setVisibility(View.GONE);
                        view = fragment.txtDisputeA1;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("txtDisputeA1");
                            throw null;
                        }
                        view.setVisibility(View.VISIBLE);
                        view = fragment.txtDisputeA2;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("txtDisputeA2");
                            throw null;
                        }
                        view.setVisibility(View.GONE);
                        // Only the A1 branch calls setDisputeTypeSelected.
                        fragment.setDisputeTypeSelected(true);
                        // The static mode flag on RemoteDisputeSource is set from the login state
                        // before any request is built. Every sending branch in this method does
                        // the same.
                        RemoteDisputeSource.sandboxMode = fragment.isLoggedIn;
                        CsBaseActivity current = NJEZPassApplication.sharedConfig;
                        KeyStore keyStore = AppUtils.keyStore;
                        // A request is sent only when the activity reports a network connection.
                        // Otherwise the error dialog in the else branch is shown and nothing is
                        // sent.
                        if (AppUtils.isNetworkConnected(fragment.getMActivity())) {
                            BaseBundle arguments = fragment.getArguments();
                            // The From argument decides what is disputed: Violation uses the
                            // ViolationList items, tollBill uses tollBillListC, and any other
                            // value sends nothing. A missing arguments bundle reads as a null
                            // From, which matches neither.
                            if ("Violation".equals(arguments != null ? arguments.getString("From") : null)) {
                                // Logged-in users send the acct-prefixed action and guests the
                                // plain one. For example, a logged-in user choosing an A1 code on
                                // a Violation screen sends acctViolationDisputeA1.
                                if (fragment.isLoggedIn) {
                                    Bundle violationArgs = fragment.getArguments();
                                    fragment.submitViolationDisputeAction("acctViolationDisputeA1",
                                            new ViolationListPayment(violationArgs != null
                                                    ? violationArgs.getParcelableArrayList("ViolationList") : null));
                                } else {
                                    Bundle violationArgs = fragment.getArguments();
                                    fragment.submitViolationDisputeAction("ViolationDisputeA1",
                                            new ViolationListPayment(violationArgs != null
                                                    ? violationArgs.getParcelableArrayList("ViolationList") : null));
                                }
                            } else {
                                BaseBundle fromArgs = fragment.getArguments();
                                if ("tollBill".equals(fromArgs != null ? fromArgs.getString("From") : null)) {
                                    Bundle tollArgs = fragment.getArguments();
                                    // The invoice path has one action, InvoiceDisputeA1, for
                                    // logged-in and guest users alike.
                                    fragment.submitInvoiceDisputeAction(new InvoiceDisputeAModel.InvoiceListPayment(tollArgs
                                            != null ? tollArgs.getParcelableArrayList("tollBillListC") : null),
                                            "InvoiceDisputeA1");
                                }
                            }
                        } else {
                            // Calling getClass() here is a null check: it throws
                            // NullPointerException if getMActivity() returns null.
                            fragment.getMActivity().getClass();
                            // requireActivity throws IllegalStateException when the fragment isn't
                            // attached, so the dialog is only built with a live activity.
                            FragmentActivity activity = fragment.requireActivity();
                            activity.getClass();
                            JSONObject connectionConfig = StringResources.translations;
                            String message;
                            if (connectionConfig == null || (message = connectionConfig.optString("global_check_connection")) == null) {
                                message = "";
                            }
                            JSONObject okConfig = StringResources.translations;
                            if (okConfig != null) {
                                String ok = okConfig.optString("global_ok");
                                if (ok != null) {
                                    okText = ok;
                                }
                            }
                            // Offline result: an error dialog with the connection message and the
                            // OK label, passing null as the dialog callback.
                            CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
                        }
                    } else if (StringSearchUtils.contains(fragment.selectedDisputeCode, "A2:", false)) {
                        View view = fragment.nonResponsibilityLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llSectionA1Layout");
                            throw null;
                        }
                        view.setVisibility(View.VISIBLE);
                        view = fragment.reasonDropDown;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("ddReasonNonresponsibility");
                            throw null;
                        }
                        view.setVisibility(View.GONE);
                        view = fragment.sectionBLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llSectionBLayout");
                            throw null;
                        }
                        view.setVisibility(View.GONE);
                        view = fragment.ezPassCustomerLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llEZPassLayout");
                            throw null;
                        }
                        view.setVisibility(View.GONE);
                        view = fragment.txtDisputeA1;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("txtDisputeA1");
                            throw null;
                        }
                        view.setVisibility(View.GONE);
                        view = fragment.txtDisputeA2;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("txtDisputeA2");
                            throw null;
                        }
                        view.setVisibility(View.VISIBLE);
                        // Same sending flow as A1: acctViolationDisputeA2 or ViolationDisputeA2
                        // for violations, and InvoiceDisputeA2 for toll bills.
                        RemoteDisputeSource.sandboxMode = fragment.isLoggedIn;
                        CsBaseActivity current = NJEZPassApplication.sharedConfig;
                        KeyStore keyStore = AppUtils.keyStore;
                        if (AppUtils.isNetworkConnected(fragment.getMActivity())) {
                            BaseBundle arguments = fragment.getArguments();
                            if ("Violation".equals(arguments != null ? arguments.getString("From") : null)) {
                                if (fragment.isLoggedIn) {
                                    Bundle violationArgs = fragment.getArguments();
                                    fragment.submitViolationDisputeAction("acctViolationDisputeA2",
                                            new ViolationListPayment(violationArgs != null
                                                    ? violationArgs.getParcelableArrayList("ViolationList") : null));
                                } else {
                                    Bundle violationArgs = fragment.getArguments();
                                    fragment.submitViolationDisputeAction("ViolationDisputeA2",
                                            new ViolationListPayment(violationArgs != null
                                                    ? violationArgs.getParcelableArrayList("ViolationList") : null));
                                }
                            } else {
                                BaseBundle fromArgs = fragment.getArguments();
                                if ("tollBill".equals(fromArgs != null ? fromArgs.getString("From") : null)) {
                                    Bundle tollArgs = fragment.getArguments();
                                    fragment.submitInvoiceDisputeAction(new InvoiceDisputeAModel.InvoiceListPayment(tollArgs
                                            != null ? tollArgs.getParcelableArrayList("tollBillListC") : null),
                                            "InvoiceDisputeA2");
                                }
                            }
                        } else {
                            // Same offline dialog as the A1 branch.
                            fragment.getMActivity().getClass();
                            FragmentActivity activity = fragment.requireActivity();
                            activity.getClass();
                            JSONObject connectionConfig = StringResources.translations;
                            String message;
                            if (connectionConfig == null || (message = connectionConfig.optString("global_check_connection")) == null) {
                                message = "";
                            }
                            JSONObject okConfig = StringResources.translations;
                            if (okConfig != null) {
                                String ok = okConfig.optString("global_ok");
                                if (ok != null) {
                                    okText = ok;
                                }
                            }
                            CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
                        }
                    } else if (StringSearchUtils.contains(fragment.selectedDisputeCode, "B:", false)) {
                        BaseBundle arguments = fragment.getArguments();
                        // Section B only applies when exactly one violation or toll bill is selected
                        singleItem: {
                            // Breaking out of the labelled block jumps to the validation dialog
                            // that follows it. For Violation, the ViolationList size must be 1.
                            // For tollBill, the tollBillList size must be 1; note this is
                            // tollBillList, not the tollBillListC used by A and C. Any other From
                            // breaks out as well. For example, two selected violations give a size
                            // of 2, the check fails and the validation dialog appears.
                            if ("Violation".equals(arguments != null ? arguments.getString("From") : null)) {
                                Bundle violationArgs = fragment.getArguments();
                                ArrayList items = violationArgs != null
                                        ? violationArgs.getParcelableArrayList("ViolationList") : null;
                                Integer count = items != null ? items.size() : null;
                                if (1 != count.intValue()) {
                                    break singleItem;
                                }
                            } else {
                                BaseBundle fromArgs = fragment.getArguments();
                                if (!"tollBill".equals(fromArgs != null ? fromArgs.getString("From") : null)) {
                                    break singleItem;
                                }
                                Bundle tollArgs = fragment.getArguments();
                                ArrayList items = tollArgs != null
                                        ? tollArgs.getParcelableArrayList("tollBillList") : null;
                                Integer count = items != null ? items.size() : null;
                                if (1 != count.intValue()) {
                                    break singleItem;
                                }
                            }
                            // With exactly one item, section B is shown on its own and the pay
                            // button hidden. The verify request is then sent if the device is
                            // online.
                            View view = fragment.nonResponsibilityLayout;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("llSectionA1Layout");
                                throw null;
                            }
                            view.setVisibility(View.GONE);
                            view = fragment.ezPassCustomerLayout;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("llEZPassLayout");
                                throw null;
                            }
                            view.setVisibility(View.GONE);
                            view = fragment.sectionBLayout;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("llSectionBLayout");
                                throw null;
                            }
                            view.setVisibility(View.VISIBLE);
                            view = fragment.payTollDisputeFeeButton;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("btnPayTollDisputeFee");
                                throw null;
                            }
                            view.setVisibility(View.GONE);
                            RemoteDisputeSource.sandboxMode = fragment.isLoggedIn;
                            CsBaseActivity current = NJEZPassApplication.sharedConfig;
                            KeyStore keyStore = AppUtils.keyStore;
                            if (AppUtils.isNetworkConnected(fragment.getMActivity())) {
                                BaseBundle fromArgs = fragment.getArguments();
                                if ("Violation".equals(fromArgs != null ? fromArgs.getString("From") : null)) {
                                    // The logged-in and guest violation paths differ only in the
                                    // action set on the request: acctViolationDisputeB versus
                                    // ViolationDisputeB.
                                    if (fragment.isLoggedIn) {
                                        Bundle violationArgs = fragment.getArguments();
                                        ViolationListPayment payment = new ViolationListPayment(violationArgs != null
                                                ? violationArgs.getParcelableArrayList("ViolationList") : null);
                                        // The progress dialog is shown before the request is built
                                        // and sent.
                                        fragment.showProgressDialog();
                                        DisputeController controller = fragment.controller;
                                        if (controller != null) {
                                            // The source is fixed to REMOTE, so this switch always
                                            // builds a RemoteDisputeSource around the controller's
                                            // service. The LOCAL and default arms are not taken
                                            // with this value.
                                            DataSource source = DataSource.REMOTE;
                                            DisputeResponseHandler service = controller.service;
                                            DisputeSubmitter submitter;
                                            switch (source) {
                                                case LOCAL:
                                                    submitter = new DisputeSubmitterLocal();
                                                    break;
                                                case REMOTE:
                                                    submitter = new RemoteDisputeSource(service);
                                                    break;
                                                default:
                                                    ErrorReporter.throwNoMatchingBranch();
                                                    return;
                                            }
                                            // The request carries AppConfig.serviceId and the
                                            // single-item payment list. setAction then names the
                                            // variant before the submitter sends it.
                                            VerifyViolationDisputeBModel.Request request = new VerifyViolationDisputeBModel.Request(
                                                    AppConfig.serviceId, payment);
                                            request.setAction("acctViolationDisputeB");
                                            submitter.verifyViolationBDispute(request);
                                        }
                                        // Returning here skips both the offline dialog and the
                                        // validation dialog below.
                                        return;
                                    }
                                    Bundle violationArgs = fragment.getArguments();
                                    ViolationListPayment payment = new ViolationListPayment(violationArgs != null
                                            ? violationArgs.getParcelableArrayList("ViolationList") : null);
                                    fragment.showProgressDialog();
                                    DisputeController controller = fragment.controller;
                                    if (controller != null) {
                                        DataSource source = DataSource.REMOTE;
                                        DisputeResponseHandler service = controller.service;
                                        DisputeSubmitter submitter;
                                        switch (source) {
                                            case LOCAL:
                                                submitter = new DisputeSubmitterLocal();
                                                break;
                                            case REMOTE:
                                                submitter = new RemoteDisputeSource(service);
                                                break;
                                            default:
                                                ErrorReporter.throwNoMatchingBranch();
                                                return;
                                        }
                                        VerifyViolationDisputeBModel.Request request = new VerifyViolationDisputeBModel.Request(
                                                AppConfig.serviceId, payment);
                                        request.setAction("ViolationDisputeB");
                                        submitter.verifyViolationBDispute(request);
                                    }
                                    return;
                                }
                                BaseBundle tollFromArgs = fragment.getArguments();
                                // A toll bill builds an invoice verify request from tollBillList
                                // with the action InvoiceDisputeB, the same for logged-in and
                                // guest users.
                                if ("tollBill".equals(tollFromArgs != null ? tollFromArgs.getString("From") : null)) {
                                    Bundle tollArgs = fragment.getArguments();
                                    InvoiceListPayment payment = new InvoiceListPayment(tollArgs != null
                                            ? tollArgs.getParcelableArrayList("tollBillList") : null);
                                    fragment.showProgressDialog();
                                    DisputeController controller = fragment.controller;
                                    if (controller != null) {
                                        DataSource source = DataSource.REMOTE;
                                        DisputeResponseHandler service = controller.service;
                                        DisputeSubmitter submitter;
                                        switch (source) {
                                            case LOCAL:
                                                submitter = new DisputeSubmitterLocal();
                                                break;
                                            case REMOTE:
                                                submitter = new RemoteDisputeSource(service);
                                                break;
                                            default:
                                                ErrorReporter.throwNoMatchingBranch();
                                                return;
                                        }
                                        VerifyInvoiceDisputeBModel.Request request = new VerifyInvoiceDisputeBModel.Request(
                                                AppConfig.serviceId, payment);
                                        // The action must be set before verifyInvoiceBDispute
                                        // receives the request.
                                        request.setAction("InvoiceDisputeB");
                                        submitter.verifyInvoiceBDispute(request);
                                        return;
                                    }
                                }
                                // Ends here, with no request, when online with a From of neither
                                // type, or on the toll bill path when controller is null.
                                return;
                            }
                            // Offline with a valid single item: the connection dialog is shown and
                            // the method returns, so the validation dialog is not shown as well.
                            fragment.getMActivity().getClass();
                            FragmentActivity activity = fragment.requireActivity();
                            activity.getClass();
                            JSONObject connectionConfig = StringResources.translations;
                            String message;
                            if (connectionConfig == null || (message = connectionConfig.optString("global_check_connection")) == null) {
                                message = "";
                            }
                            JSONObject okConfig = StringResources.translations;
                            if (okConfig != null) {
                                String ok = okConfig.optString("global_ok");
                                if (ok != null) {
                                    okText = ok;
                                }
                            }
                            CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
                            return;
                        }
                        // Reached only when the single-item check broke out of the block. Shows
                        // the dispute_b_local_validation message.
                        fragment.getMActivity().getClass();
                        FragmentActivity activity = fragment.requireActivity();
                        activity.getClass();
                        JSONObject validationConfig = StringResources.translations;
                        String message;
                        if (validationConfig == null || (message = validationConfig.optString("dispute_b_local_validation")) == null) {
                            message = "";
                        }
                        JSONObject okConfig = StringResources.translations;
                        if (okConfig != null) {
                            String ok = okConfig.optString("global_ok");
                            if (ok != null) {
                                okText = ok;
                            }
                        }
                        // Unlike the other error dialogs here, this one passes DialogCallback(23)
                        // instead of null.
                        CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR,
                                new DialogCallback(23));
                    } else if (StringSearchUtils.contains(fragment.selectedDisputeCode, "C:", false)) {
                        View view = fragment.ezPassCustomerLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llEZPassLayout");
                            throw null;
                        }
                        view.setVisibility(View.VISIBLE);
                        view = fragment.nonResponsibilityLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llSectionA1Layout");
                            throw null;
                        }
                        view.setVisibility(View.GONE);
                        view = fragment.sectionBLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llSectionBLayout");
                            throw null;
                        }
                        view.setVisibility(View.GONE);
                        // For a logged-in user, the C1 and C2 texts and descriptions and the login
                        // and continue buttons are shown, while the credential inputs and the
                        // case-sensitivity note are hidden. Both filled flags are then set true,
                        // undoing the reset of isPasswordFilled above, before updateSubmitState
                        // runs. Guests keep their current view visibility.
                        if (fragment.isLoggedIn) {
                            view = fragment.txtC1EzPassCustomer;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("txt_c1_ez_pass_customer");
                                throw null;
                            }
                            view.setVisibility(View.VISIBLE);
                            view = fragment.txtC1EzPassCustomerDesc;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("txt_c1_ez_pass_customer_desc");
                                throw null;
                            }
                            view.setVisibility(View.VISIBLE);
                            view = fragment.txtC2EzPassCustomer;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("txt_c2_ez_pass_customer");
                                throw null;
                            }
                            view.setVisibility(View.VISIBLE);
                            view = fragment.txtC2EzPassCustomerDesc;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("txt_c2_ez_pass_customer_desc");
                                throw null;
                            }
                            view.setVisibility(View.VISIBLE);
                            View usernameInput = fragment.usernameInput;
                            // These two inputs are skipped when unbound, unlike the other views,
                            // which must be bound.
                            if (usernameInput != null) {
                                usernameInput.setVisibility(View.GONE);
                            }
                            View passwordInput = fragment.passwordInput;
                            if (passwordInput != null) {
                                passwordInput.setVisibility(View.GONE);
                            }
                            view = fragment.txtCaseSensitiveNote;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("txt_password_case_sensitive");
                                throw null;
                            }
                            view.setVisibility(View.GONE);
                            view = fragment.loginButton;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("btnLogin");
                                throw null;
                            }
                            view.setVisibility(View.VISIBLE);
                            view = fragment.continueButton;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("btnContinue");
                                throw null;
                            }
                            view.setVisibility(View.VISIBLE);
                            fragment.isUsernameFilled = true;
                            fragment.isPasswordFilled = true;
                        }
                        // Runs for guests and logged-in users alike, after the flags above are
                        // settled.
                        fragment.updateSubmitState();
                        RemoteDisputeSource.sandboxMode = fragment.isLoggedIn;
                        CsBaseActivity current = NJEZPassApplication.sharedConfig;
                        KeyStore keyStore = AppUtils.keyStore;
                        if (AppUtils.isNetworkConnected(fragment.getMActivity())) {
                            BaseBundle arguments = fragment.getArguments();
                            if ("Violation".equals(arguments != null ? arguments.getString("From") : null)) {
                                // isDisputeTypePending is set only when a request is actually
                                // sent, not when From matches neither type or the device is
                                // offline.
                                fragment.isDisputeTypePending = true;
                                if (fragment.isLoggedIn) {
                                    Bundle violationArgs = fragment.getArguments();
                                    // The string form fields are passed empty and the object ones
                                    // null. The call carries the ViolationListC items, the API
                                    // method and the action: the acct-prefixed method and action
                                    // for logged-in users, the plain ones for guests.
                                    fragment.submitPptlBalanceDispute("", "", "", "", "", "", "", null,
                                            new ViolationDisputeCHomeModel.ViolationListPayment(violationArgs != null
                                                    ? violationArgs.getParcelableArrayList("ViolationListC") : null),
                                            null, "",
                                            DisputeCApiMethod.INSTANCE.getAccDisputeUsingPptlBalance(),
                                            "acctDisputeUsingPptlBalance");
                                } else {
                                    Bundle violationArgs = fragment.getArguments();
                                    fragment.submitPptlBalanceDispute("", "", "", "", "", "", "", null,
                                            new ViolationDisputeCHomeModel.ViolationListPayment(violationArgs != null
                                                    ? violationArgs.getParcelableArrayList("ViolationListC") : null),
                                            null, "",
                                            DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalance(),
                                            "DisputeUsingPptlBalance");
                                }
                            } else {
                                BaseBundle fromArgs = fragment.getArguments();
                                if ("tollBill".equals(fromArgs != null ? fromArgs.getString("From") : null)) {
                                    fragment.isDisputeTypePending = true;
                                    Bundle tollArgs = fragment.getArguments();
                                    // Toll bills use tollBillListC and the invoice step-1 API
                                    // method for both user types, again with empty form strings
                                    // and a null last argument.
                                    fragment.submitInvoiceDisputeCHome("", "", "", "", "", "", "",
                                            new InvoiceDisputeCHomeModel.InvoiceListPayment(tollArgs != null
                                                    ? tollArgs.getParcelableArrayList("tollBillListC") : null),
                                            "", "",
                                            DisputeCApiMethod.INSTANCE.getInvoiceDisputeCHomeStep1(),
                                            null);
                                }
                            }
                        } else {
                            // Same offline dialog as in the other dispute branches.
                            fragment.getMActivity().getClass();
                            FragmentActivity activity = fragment.requireActivity();
                            activity.getClass();
                            JSONObject connectionConfig = StringResources.translations;
                            String message;
                            if (connectionConfig == null || (message = connectionConfig.optString("global_check_connection")) == null) {
                                message = "";
                            }
                            JSONObject okConfig = StringResources.translations;
                            if (okConfig != null) {
                                String ok = okConfig.optString("global_ok");
                                if (ok != null) {
                                    okText = ok;
                                }
                            }
                            CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Handles a drop-down choice given as an index and the item text, and never reads the index.
     * Only kinds 3 and 5 to 8 act. Kind 9 and every other kind only null-check item, so the plan
     * and dispute screens react only through onDropDownItemDetail.
     */
    @Override
    public void onDropDownItemSelected(int i, String item) {
        switch (this.kind) {
            case 3:
                {
                    AccountDetailsFragment ad = (AccountDetailsFragment) this.target;
                    // Throws NullPointerException on a null item before anything is touched. Every
                    // branch starts with this check.
                    item.getClass();
                    // Matched case-insensitively: empty restores statesList, CAN loads
                    // statesCanList, and anything else leaves the list alone. Unlike the detail
                    // callback, the postal code field keeps its text, type and length, and
                    // isZipValid is not changed.
                    if (item.equalsIgnoreCase("")) {
                        CMDropDownView stateDropDown = ad.stateDropDown;
                        if (stateDropDown == null) {
                            ObjectUtils.throwUninitialized("ddState");
                            throw null;
                        }
                        // Clears the shown description, where the detail callback clears the
                        // value, before the list is swapped.
                        stateDropDown.setSelectedDescription("");
                        stateDropDown = ad.stateDropDown;
                        if (stateDropDown == null) {
                            ObjectUtils.throwUninitialized("ddState");
                            throw null;
                        }
                        LinkedHashMap states = ad.statesList;
                        if (states == null) {
                            ObjectUtils.throwUninitialized("usStatesList");
                            throw null;
                        }
                        stateDropDown.setHashMap(states);
                    } else if (item.equalsIgnoreCase("CAN")) {
                        CMDropDownView stateDropDown = ad.stateDropDown;
                        if (stateDropDown == null) {
                            ObjectUtils.throwUninitialized("ddState");
                            throw null;
                        }
                        stateDropDown.setSelectedDescription("");
                        stateDropDown = ad.stateDropDown;
                        if (stateDropDown == null) {
                            ObjectUtils.throwUninitialized("ddState");
                            throw null;
                        }
                        LinkedHashMap states = ad.statesCanList;
                        if (states == null) {
                            ObjectUtils.throwUninitialized("canadaStatesList");
                            throw null;
                        }
                        stateDropDown.setHashMap(states);
                    }
                    // Set for every item, matched or not, then the continue button is recomputed
                    // from them.
                    ad.isAddressLine1Valid = true;
                    ad.isMiddleInitialValid = false;
                    ad.updateContinueButton();
                    return;
                }
            case 5:
                {
                    // Kinds 5 to 8 repeat the detail callback's handling, so a screen reached
                    // through either callback ends with the same flag set.
                    item.getClass();
                    AddBankHierarchyFragment fragment = (AddBankHierarchyFragment) this.target;
                    fragment.isTypeSelected = true;
                    fragment.updateSaveButtons();
                    return;
                }
            case 6:
                {
                    item.getClass();
                    AddCreditCardFragment fragment = (AddCreditCardFragment) this.target;
                    fragment.hasCardNumber = true;
                    fragment.updateSaveButton();
                    return;
                }
            case 7:
                {
                    item.getClass();
                    AddCreditCardHierarchyFragment fragment = (AddCreditCardHierarchyFragment) this.target;
                    fragment.isSaveYearValid = true;
                    fragment.updateSaveButtonState();
                    return;
                }
            case 8:
                {
                    // Same as the detail callback for kind 8, except that no ClipboardClearTask is
                    // posted.
                    item.getClass();
                    AddEditPaymentMethodFragment fragment = (AddEditPaymentMethodFragment) this.target;
                    fragment.cardTypeSelected = true;
                    fragment.updateSaveButton();
                    return;
                }
            case 9:
                {
                    // Kind 9 only null-checks. The plan choice is applied through key in
                    // onDropDownItemDetail.
                    item.getClass();
                    return;
                }
            default:
                {
                    item.getClass();
                    return;
                }
        }
    }

    /**
     * Handles a dialog button press. Kind 16 is the communication preferences screen. Every other
     * kind goes to the default branch, whose target must then be a ParkingProgramFragment.
     */
    @Override
    public void onDialogClick(DialogInterface dialogInterface) {
        final int kind = this.kind;
        // Throws NullPointerException on a null dialog before any branch runs.
        dialogInterface.getClass();
        switch (kind) {
            case 16:
                {
                    CommunicationPreferencesFragment fragment = (CommunicationPreferencesFragment) this.target;
                    CompoundButton textSwitch = fragment.textSwitchInfo;
                    if (textSwitch == null) {
                        ObjectUtils.throwUninitialized("textSwitchInfo");
                        throw null;
                    }
                    // Unchecks the switch, then attaches a new SettingsSwitchListener for the
                    // screen. Because the listener is attached after unchecking, it is not called
                    // for this programmatic change. Swapping the two steps would run it for the
                    // reset.
                    textSwitch.setChecked(false);
                    textSwitch = fragment.textSwitchInfo;
                    if (textSwitch == null) {
                        ObjectUtils.throwUninitialized("textSwitchInfo");
                        throw null;
                    }
                    textSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(fragment));
                    return;
                }
            default:
                ((ParkingProgramFragment) this.target).onBackButtonClicked();
                return;
        }
    }

    /**
     * Dialog cancel callback. It ignores kind and always casts target to BiometricsFragment. It
     * turns the fingerprint switch off when that switch is bound, skipping it quietly when it is
     * not, so cancelling never leaves the switch on.
     */
    @Override
    public void cancel(DialogInterface dialog) {
        BiometricsFragment fragment;
        CompoundButton biometricSwitch;
        fragment = (BiometricsFragment) this.target;
        biometricSwitch = fragment.fingerprintSwitch;
        if (biometricSwitch != null) {
            biometricSwitch.setChecked(false);
        }

        // Dismissal runs whether or not the switch was bound.
        dialog.dismiss();
    }

    /**
     * Ignores kind and always casts target to SignUpEmailPhoneFragment. It sets cellPhoneEntered
     * and replaces the verify text with the verified_email translation in the accent colour. It
     * then recomputes the continue button, so the flag it just set is taken into account.
     */
    @Override
    public void showVerifiedEmail() {
        final SignUpEmailPhoneFragment signUpEmailPhoneFragment = (SignUpEmailPhoneFragment) this.target;
        // The flag is set first because updateContinueButton, at the end, reads the screen state.
        signUpEmailPhoneFragment.cellPhoneEntered = true;
        TextView verifyEmailText = signUpEmailPhoneFragment.verifyEmailText;
        if (verifyEmailText == null) {
            ObjectUtils.throwUninitialized("tvVerifyEmail");
            throw null;
        }
        JSONObject translations = StringResources.translations;
        String verifiedText;
        if (translations == null || (verifiedText = translations.optString("verified_email")) == null) {
            verifiedText = "";
        }
        verifyEmailText.setText(verifiedText);
        // Re-read and re-checked before the colour change, like every bound view here.
        verifyEmailText = signUpEmailPhoneFragment.verifyEmailText;
        if (verifyEmailText == null) {
            ObjectUtils.throwUninitialized("tvVerifyEmail");
            throw null;
        }
        // requireContext throws IllegalStateException when the fragment isn't attached. getColor
        // resolves R.color.colorAccent against that context.
        verifyEmailText.setTextColor(signUpEmailPhoneFragment.requireContext().getColor(R.color.colorAccent));
        signUpEmailPhoneFragment.updateContinueButton();
    }

    /**
     * Stores kind and target without checks. A mismatch only shows up when a callback casts
     * target.
     */
    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
