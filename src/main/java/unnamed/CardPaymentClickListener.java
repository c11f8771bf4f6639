/*
 * Turns a tap on the add/edit card screen into one of three outcomes by reading the owning
 * fragment's views and flags at click time. The submit path checks the form and turns the card
 * number into a store token. It then uses the fragment's isEdit and isVrp flags to pick one of
 * four request types, shows a progress dialog and hands the request to a payment service wired to
 * the PaymentBridge response handler. Alert and error texts come from the shared StringResources
 * JSON table. Nothing is kept between clicks, so each tap sees the fragment's current state.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.payment.CreditCardModelHierarchy;
import com.rentatro.njezpass.entities.payment.EditCreditCardModelHierarchy;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;
import com.rentatro.njezpass.entities.vrppaymentmethods.VrpPaymentMethodModel;
import com.rentatro.njezpass.presentation.utils.customview.CardTokenizerView;

import java.security.KeyStore;

import org.json.JSONObject;

/**
 * Click handler for the add/edit card screen. action picks the behaviour: 0 validates and submits
 * the card, 1 asks to confirm deletion, and any other value opens the bank account screen. It
 * is built once per button.
 */
public final class CardPaymentClickListener implements View.OnClickListener {

    /**
     * Fixed for the life of the listener; onClick switches on it on every tap.
     */
    public final int action;
    /**
     * The fragment whose views, flags and arguments are read on every click; the listener holds no
     * form state of its own.
     */
    public final AddCreditCardHierarchyFragment fragment;

    /**
     * Stores the fragment and the action only; nothing about the form is read until a click
     * arrives.
     */
    public CardPaymentClickListener(AddCreditCardHierarchyFragment addCreditCardFragment, int action) {
        this.action = action;
        this.fragment = addCreditCardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        // Holds whichever button or error text a branch loads. It stays empty when the string
        // table is missing, and each path fills it at most once before using it.
        String text = "";
        AddCreditCardHierarchyFragment addCreditCardFragment = this.fragment;
        switch (action) {
            case 0:
                {
                    boolean isPrefilled = addCreditCardFragment.isPrefilled;
                    String noPlanId = null;
                    // Until the fragment marks the card as prefilled, a submit only shows the
                    // invalid-number error under the card field and sends nothing.
                    if (!isPrefilled) {
                        TextView cardErrorTv = addCreditCardFragment.cardErrorTv;
                        if (cardErrorTv == null) {
                            // Every view field is checked before use. throwUninitialized names the
                            // missing view, and if it ever returns, throw null ends the path with
                            // a NullPointerException.
                            ObjectUtils.throwUninitialized("tvCardNumberError");
                            throw null;
                        }
                        // StringResources.strings is a global table of localized texts that may be
                        // null. org.json optString gives an empty string for a missing key, so
                        // these checks mostly guard against a null table.
                        JSONObject strings = StringResources.strings;
                        if (strings != null) {
                            String optString = strings.optString("global_please_enter_valid_cc_number");
                            if (optString != null) {
                                text = optString;
                            }
                        }
                        cardErrorTv.setText(text);
                    } else {
                        String storeToken;
                        // The store token comes from one of two sources. With the gateway enabled
                        // it is the tokenizer view's token; otherwise it is the raw card field
                        // text encrypted with RSA by AppUtils. Either way, this string is what
                        // every request below carries as the card number.
                        if (addCreditCardFragment.tokenGatewayEnabled) {
                            CardTokenizerView cardNumberEt = addCreditCardFragment.cardNumberEt;
                            if (cardNumberEt == null) {
                                ObjectUtils.throwUninitialized("cardNumberEt");
                                throw null;
                            }
                            storeToken = cardNumberEt.getToken();
                        } else {
                            KeyStore keyStore = AppUtils.keyStore;
                            CMTextInput cardNumberEncryptedEt = addCreditCardFragment.cardNumberEncryptedEt;
                            if (cardNumberEncryptedEt == null) {
                                ObjectUtils.throwUninitialized("cardNumberEncryptedEt");
                                throw null;
                            }
                            storeToken = AppUtils.encryptWithRsa(String.valueOf(cardNumberEncryptedEt.getEditText_2().getText()));
                        }
                        // Only a new card with an empty token is refused here, with an error
                        // alert. An edit may go on with an empty token and reach the checks and
                        // requests below.
                        if (!addCreditCardFragment.isEdit && TextUtils.isEmpty(storeToken)) {
                            JSONObject strings = StringResources.strings;
                            String message;
                            if (strings == null || (message = strings.optString("payment_error_message_enter_card_number")) == null) {
                                message = "";
                            }
                            // requireActivity throws when the fragment is detached, so the alert
                            // is shown only while getMActivity still returns an activity;
                            // otherwise the click ends silently.
                            if (addCreditCardFragment.getMActivity() != null) {
                                FragmentActivity requireActivity = addCreditCardFragment.requireActivity();
                                JSONObject okStrings = StringResources.strings;
                                if (okStrings != null) {
                                    String optString = okStrings.optString("global_ok");
                                    if (optString != null) {
                                        text = optString;
                                    }
                                }
                                CsBaseActivity.showAlert(requireActivity, message, text, AlertType.ERROR, null);
                            }
                        } else {
                            BaseBundle arguments = addCreditCardFragment.getArguments();
                            // The card type the screen was opened with comes from the fragment
                            // arguments under isCardType. With no arguments it is null, and any
                            // non-null dropdown choice then counts as a change.
                            String cardType = arguments != null ? arguments.getString("isCardType") : null;
                            CMDropDownView cardTypeDD = addCreditCardFragment.cardTypeDD;
                            // A changed card type needs a newly entered card number
                            if (!ObjectUtils.areEqual(cardTypeDD != null ? cardTypeDD.getSelectedValue() : null, cardType)) {
                                // When the type has changed, only a non-empty gateway token lets
                                // the submit go on. Example: with the gateway off, changing type A
                                // to type B shows the error and returns whatever was typed. With
                                // the gateway on and a fresh token, the error is cleared instead.
                                if (!addCreditCardFragment.tokenGatewayEnabled || ObjectUtils.areEqual(storeToken, "")) {
                                    TextView cardErrorTv = addCreditCardFragment.cardErrorTv;
                                    if (cardErrorTv == null) {
                                        ObjectUtils.throwUninitialized("tvCardNumberError");
                                        throw null;
                                    }
                                    JSONObject strings = StringResources.strings;
                                    if (strings != null) {
                                        String optString = strings.optString("global_please_enter_valid_cc_number");
                                        if (optString != null) {
                                            text = optString;
                                        }
                                    }
                                    cardErrorTv.setText(text);
                                    return;
                                }
                                TextView cardErrorTv = addCreditCardFragment.cardErrorTv;
                                if (cardErrorTv == null) {
                                    ObjectUtils.throwUninitialized("tvCardNumberError");
                                    throw null;
                                }
                                // Any earlier error under the card field is cleared before the
                                // request is built, on both the changed-type and unchanged-type
                                // paths.
                                cardErrorTv.setText("");
                            } else {
                                TextView cardErrorTv = addCreditCardFragment.cardErrorTv;
                                if (cardErrorTv == null) {
                                    ObjectUtils.throwUninitialized("tvCardNumberError");
                                    throw null;
                                }
                                cardErrorTv.setText("");
                            }
                            KeyStore keyStore = AppUtils.keyStore;
                            // The keyboard is hidden before the connection check, so it goes away
                            // whether a request is sent or the offline alert appears.
                            AppUtils.hideKeyboard(addCreditCardFragment.getMActivity());
                            CsBaseActivity currentActivity = addCreditCardFragment.getMActivity();
                            // Without a connection no request is built; the final else branch
                            // shows a check-connection alert instead.
                            if (AppUtils.isNetworkConnected(currentActivity)) {
                                boolean isEdit = addCreditCardFragment.isEdit;
                                boolean isVrp = addCreditCardFragment.isVrp;
                                // isEdit and isVrp pick one of four requests: VRP edit, plain
                                // edit, VRP add and plain add. VRP requests carry the plan id from
                                // violResolutionPlan and no primary flag. Plain ones carry the
                                // primary switch state and afterwards record it in
                                // PaymentBaseFragment.pendingFlag.
                                if (isEdit) {
                                    if (isVrp) {
                                        // Unlike the other three branches, this one puts serviceId
                                        // into the request even when it is null, rather than
                                        // skipping the send.
                                        String accountId = AppConfig.serviceId;
                                        ProfileModel.ViolResolutionPlanList violResolutionPlanList = addCreditCardFragment.violResolutionPlan;
                                        String planId = violResolutionPlanList != null ? violResolutionPlanList.getPlanID() : null;
                                        CMDropDownView typeDropDown = addCreditCardFragment.cardTypeDD;
                                        String selectedCardType = typeDropDown != null ? typeDropDown.getSelectedValue() : null;
                                        CMDropDownView monthDD = addCreditCardFragment.monthDD;
                                        if (monthDD == null) {
                                            ObjectUtils.throwUninitialized("monthDD");
                                            throw null;
                                        }
                                        // The month dropdown value is reduced by
                                        // extractFirstNumber before sending, while the year is
                                        // sent as the selected text unchanged.
                                        String extractFirstNumber = AppUtils.extractFirstNumber(String.valueOf(monthDD.getSelectedValue()));
                                        CMDropDownView yearDD = addCreditCardFragment.yearDD;
                                        if (yearDD == null) {
                                            ObjectUtils.throwUninitialized("yearDD");
                                            throw null;
                                        }
                                        String selectedYear = yearDD.getSelectedValue();
                                        // rowId identifies the stored card being changed; both
                                        // edit branches send it, and the add branches do not.
                                        String rowId = addCreditCardFragment.rowId;
                                        // The progress dialog is shown before the bridge lookup;
                                        // the response handler wired below is what receives the
                                        // outcome of the request.
                                        addCreditCardFragment.showProgressDialog();
                                        PaymentBridge paymentBridge = addCreditCardFragment.getPaymentBridge();
                                        if (paymentBridge != null) {
                                            Integer cardFlag = 1;
                                            // The source is fixed to REMOTE, so every request here
                                            // goes through a new PaymentRequestDispatcher. The
                                            // LOCAL branch would build a LocalPaymentRequestHandler
                                            // instead. Either service gets the bridge's listener
                                            // before it is called.
                                            DataSource dataSource = DataSource.REMOTE;
                                            PaymentResponseHandler listener = paymentBridge.responseHandler;
                                            PaymentRequestHandler paymentService;
                                            switch (dataSource) {
                                                case LOCAL:
                                                    {
                                                        // Only reached if dataSource were LOCAL. This
                                                        // handler gets the same listener, so the code below
                                                        // calls it through PaymentRequestHandler exactly as
                                                        // it would the dispatcher.
                                                        LocalPaymentRequestHandler noOpPaymentService = new LocalPaymentRequestHandler();
                                                        paymentService = noOpPaymentService;
                                                        noOpPaymentService.listener = listener;
                                                        break;
                                                    }
                                                case REMOTE:
                                                    {
                                                        PaymentRequestDispatcher paymentRequestDispatcher = new PaymentRequestDispatcher();
                                                        paymentService = paymentRequestDispatcher;
                                                        paymentRequestDispatcher.listener = listener;
                                                        break;
                                                    }
                                                default:
                                                    // Not reachable while REMOTE is fixed above; it
                                                    // reports the unmatched case and returns without
                                                    // sending anything.
                                                    ErrorReporter.noWhenBranchMatched();
                                                    return;
                                            }
                                            // Argument order for the VRP update: account, plan,
                                            // card type, token, month, year, operation name, flag,
                                            // row id.
                                            VrpPaymentMethodModel.UpdateCreditCardRequest request = new VrpPaymentMethodModel.UpdateCreditCardRequest(accountId,
                                                    planId, selectedCardType, storeToken, extractFirstNumber, selectedYear, "updateCC", cardFlag, rowId);
                                            // The action name is set after construction. VRP
                                            // requests use managePaymentMethodsVrp and plain ones
                                            // use managePaymentMethods, while the operation string
                                            // in the constructor tells updateCC, editCC and addCC
                                            // apart.
                                            request.setAction("managePaymentMethodsVrp");
                                            paymentService.updateCreditCardVrp(request);
                                        }
                                    } else {
                                        String rowId = addCreditCardFragment.rowId;
                                        CMDropDownView typeDropDown = addCreditCardFragment.cardTypeDD;
                                        String selectedCardType = typeDropDown != null ? typeDropDown.getSelectedValue() : null;
                                        CMDropDownView monthDD = addCreditCardFragment.monthDD;
                                        if (monthDD == null) {
                                            ObjectUtils.throwUninitialized("monthDD");
                                            throw null;
                                        }
                                        String extractFirstNumber = AppUtils.extractFirstNumber(String.valueOf(monthDD.getSelectedValue()));
                                        CMDropDownView yearDD = addCreditCardFragment.yearDD;
                                        if (yearDD == null) {
                                            ObjectUtils.throwUninitialized("yearDD");
                                            throw null;
                                        }
                                        String selectedYear = yearDD.getSelectedValue();
                                        // Only the non-VRP requests read the primary switch. Its
                                        // state at tap time goes into the request and into
                                        // pendingFlag.
                                        CompoundButton primaryMethodSwt = addCreditCardFragment.primaryMethodSwt;
                                        if (primaryMethodSwt == null) {
                                            ObjectUtils.throwUninitialized("primaryMethodSwt");
                                            throw null;
                                        }
                                        boolean isChecked = primaryMethodSwt.isChecked();
                                        addCreditCardFragment.showProgressDialog();
                                        PaymentBridge paymentBridge = addCreditCardFragment.getPaymentBridge();
                                        if (paymentBridge != null) {
                                            // Same REMOTE-only wiring as the VRP edit branch: a
                                            // new PaymentRequestDispatcher per click, holding the
                                            // bridge's handler.
                                            DataSource dataSource = DataSource.REMOTE;
                                            PaymentResponseHandler listener = paymentBridge.responseHandler;
                                            PaymentRequestHandler paymentService;
                                            switch (dataSource) {
                                                case LOCAL:
                                                    {
                                                        LocalPaymentRequestHandler noOpPaymentService = new LocalPaymentRequestHandler();
                                                        paymentService = noOpPaymentService;
                                                        noOpPaymentService.listener = listener;
                                                        break;
                                                    }
                                                case REMOTE:
                                                    {
                                                        PaymentRequestDispatcher paymentRequestDispatcher = new PaymentRequestDispatcher();
                                                        paymentService = paymentRequestDispatcher;
                                                        paymentRequestDispatcher.listener = listener;
                                                        break;
                                                    }
                                                default:
                                                    ErrorReporter.noWhenBranchMatched();
                                                    return;
                                            }
                                            String accountId = AppConfig.serviceId;
                                            // Without a serviceId the edit request is not sent,
                                            // but pendingFlag below is still assigned.
                                            if (accountId != null) {
                                                EditCreditCardModelHierarchy.Request request = new EditCreditCardModelHierarchy.Request(storeToken,
                                                        selectedCardType, extractFirstNumber, selectedYear, "editCC", isChecked, accountId);
                                                // Unlike the VRP update, which takes rowId in its
                                                // constructor, the plain edit request gets it
                                                // through setRowId.
                                                request.setRowId(rowId);
                                                request.setAction("managePaymentMethods");
                                                paymentService.submitEditCreditCardHierarchy(request);
                                            }
                                        }
                                        // pendingFlag is a static shared across
                                        // PaymentBaseFragment instances. It records the chosen
                                        // primary state whether or not a request actually went
                                        // out.
                                        PaymentBaseFragment.pendingFlag = isChecked;
                                    }
                                } else {
                                    // For adds the type dropdown is read once here and used by
                                    // both branches; a null dropdown sends a null card type.
                                    CMDropDownView typeDropDown = addCreditCardFragment.cardTypeDD;
                                    if (isVrp) {
                                        String selectedCardType = typeDropDown != null ? typeDropDown.getSelectedValue() : null;
                                        CMDropDownView monthDD = addCreditCardFragment.monthDD;
                                        if (monthDD == null) {
                                            ObjectUtils.throwUninitialized("monthDD");
                                            throw null;
                                        }
                                        String extractFirstNumber = AppUtils.extractFirstNumber(String.valueOf(monthDD.getSelectedValue()));
                                        CMDropDownView yearDD = addCreditCardFragment.yearDD;
                                        if (yearDD == null) {
                                            ObjectUtils.throwUninitialized("yearDD");
                                            throw null;
                                        }
                                        String selectedYear = yearDD.getSelectedValue();
                                        ProfileModel.ViolResolutionPlanList violResolutionPlanList = addCreditCardFragment.violResolutionPlan;
                                        // Without a violation plan, planId is noPlanId, which is
                                        // null, so the VRP add is sent with no plan id.
                                        String planId = violResolutionPlanList != null ? violResolutionPlanList.getPlanID() : noPlanId;
                                        addCreditCardFragment.showProgressDialog();
                                        PaymentBridge paymentBridge = addCreditCardFragment.getPaymentBridge();
                                        if (paymentBridge != null) {
                                            DataSource dataSource = DataSource.REMOTE;
                                            PaymentResponseHandler listener = paymentBridge.responseHandler;
                                            PaymentRequestHandler paymentService;
                                            switch (dataSource) {
                                                case LOCAL:
                                                    {
                                                        LocalPaymentRequestHandler noOpPaymentService = new LocalPaymentRequestHandler();
                                                        paymentService = noOpPaymentService;
                                                        noOpPaymentService.listener = listener;
                                                        break;
                                                    }
                                                case REMOTE:
                                                    {
                                                        PaymentRequestDispatcher paymentRequestDispatcher = new PaymentRequestDispatcher();
                                                        paymentService = paymentRequestDispatcher;
                                                        paymentRequestDispatcher.listener = listener;
                                                        break;
                                                    }
                                                default:
                                                    ErrorReporter.noWhenBranchMatched();
                                                    return;
                                            }
                                            // Both add branches read serviceId only after the
                                            // service is built, and drop the request if serviceId
                                            // is null.
                                            String accountId = AppConfig.serviceId;
                                            if (accountId != null) {
                                                CreditCardModelHierarchy.CreditCardVrpRequest request = new CreditCardModelHierarchy.CreditCardVrpRequest(storeToken,
                                                        selectedCardType, extractFirstNumber, selectedYear, "addCC", accountId, planId);
                                                request.setAction("managePaymentMethodsVrp");
                                                // submitCreditCardVrp is the add counterpart of the
                                                // updateCreditCardVrp call used for VRP edits.
                                                paymentService.submitCreditCardVrp(request);
                                            }
                                        }
                                    } else {
                                        String selectedCardType = typeDropDown != null ? typeDropDown.getSelectedValue() : null;
                                        CMDropDownView monthDD = addCreditCardFragment.monthDD;
                                        if (monthDD == null) {
                                            ObjectUtils.throwUninitialized("monthDD");
                                            throw null;
                                        }
                                        String extractFirstNumber = AppUtils.extractFirstNumber(String.valueOf(monthDD.getSelectedValue()));
                                        CMDropDownView yearDD = addCreditCardFragment.yearDD;
                                        if (yearDD == null) {
                                            ObjectUtils.throwUninitialized("yearDD");
                                            throw null;
                                        }
                                        String selectedYear = yearDD.getSelectedValue();
                                        CompoundButton primaryMethodSwt = addCreditCardFragment.primaryMethodSwt;
                                        if (primaryMethodSwt == null) {
                                            ObjectUtils.throwUninitialized("primaryMethodSwt");
                                            throw null;
                                        }
                                        boolean isChecked = primaryMethodSwt.isChecked();
                                        addCreditCardFragment.showProgressDialog();
                                        PaymentBridge paymentBridge = addCreditCardFragment.getPaymentBridge();
                                        if (paymentBridge != null) {
                                            DataSource dataSource = DataSource.REMOTE;
                                            PaymentResponseHandler listener = paymentBridge.responseHandler;
                                            PaymentRequestHandler paymentService;
                                            switch (dataSource) {
                                                case LOCAL:
                                                    {
                                                        LocalPaymentRequestHandler noOpPaymentService = new LocalPaymentRequestHandler();
                                                        paymentService = noOpPaymentService;
                                                        noOpPaymentService.listener = listener;
                                                        break;
                                                    }
                                                case REMOTE:
                                                    {
                                                        PaymentRequestDispatcher paymentRequestDispatcher = new PaymentRequestDispatcher();
                                                        paymentService = paymentRequestDispatcher;
                                                        paymentRequestDispatcher.listener = listener;
                                                        break;
                                                    }
                                                default:
                                                    ErrorReporter.noWhenBranchMatched();
                                                    return;
                                            }
                                            String accountId = AppConfig.serviceId;
                                            if (accountId != null) {
                                                CreditCardModelHierarchy.Request request = new CreditCardModelHierarchy.Request(storeToken,
                                                        selectedCardType, extractFirstNumber, selectedYear, "addCC", isChecked, accountId);
                                                request.setAction("managePaymentMethods");
                                                // A plain add goes through
                                                // submitCreditCardHierarchy; the plain edit uses
                                                // submitEditCreditCardHierarchy with the same fields
                                                // plus the row id.
                                                paymentService.submitCreditCardHierarchy(request);
                                            }
                                        }
                                        // Assigned after the add as well, as in the plain edit
                                        // branch, whether or not the request was sent.
                                        PaymentBaseFragment.pendingFlag = isChecked;
                                    }
                                }
                            } else {
                                // This alert calls requireActivity without the attachment check
                                // used by the other alerts, so the fragment must still be attached
                                // here.
                                FragmentActivity requireActivity = addCreditCardFragment.requireActivity();
                                JSONObject strings = StringResources.strings;
                                String message;
                                // text is still empty at this point, because no earlier step on
                                // this path filled it; it now receives the OK label.
                                if (strings == null || (message = strings.optString("global_check_connection")) == null) {
                                    message = "";
                                }
                                JSONObject okStrings = StringResources.strings;
                                if (okStrings != null) {
                                    String optString = okStrings.optString("global_ok");
                                    if (optString != null) {
                                        text = optString;
                                    }
                                }
                                CsBaseActivity.showAlert(requireActivity, message, text, AlertType.ERROR, null);
                            }
                        }
                    }
                    // Every submit path that reaches this point returns here, so validation
                    // failures and sent requests alike leave without touching the other cases.
                    return;
                }
            case 1:
                // The delete prompt needs a live activity; with none the click does nothing.
                if (addCreditCardFragment.getMActivity() != null) {
                    FragmentActivity requireActivity = addCreditCardFragment.requireActivity();
                    JSONObject titleStrings = StringResources.strings;
                    String title;
                    // Each of the four dialog texts falls back to an empty string on its own, so a
                    // missing table gives a dialog with a blank title, message and buttons.
                    if (titleStrings == null || (title = titleStrings.optString("app_name_without_italics")) == null) {
                        title = "";
                    }
                    JSONObject messageStrings = StringResources.strings;
                    String message;
                    if (messageStrings == null || (message = messageStrings.optString("payment_delete_card_warning")) == null) {
                        message = "";
                    }
                    JSONObject yesStrings = StringResources.strings;
                    String yes;
                    if (yesStrings == null || (yes = yesStrings.optString("global_yes")) == null) {
                        yes = "";
                    }
                    JSONObject noStrings = StringResources.strings;
                    String no;
                    if (noStrings == null || (no = noStrings.optString("global_no")) == null) {
                        no = "";
                    }
                    // The yes button runs a DeleteCardListener built on this fragment, so deletion
                    // happens only after confirmation; the no button gets an EmptyCallback
                    // instance.
                    CsBaseActivity.showConfirmDialog(requireActivity, title, message, yes, no, new DeleteCardListener(addCreditCardFragment), new EmptyCallback(29));
                }
                return;
            default:
                {
                    // Any other action value lands here, including negative ones. A new
                    // AddBankHierarchyFragment is opened for adding rather than editing, and keeps
                    // the current Vrp flag and violation plan so the bank screen gets the same
                    // plan context.
                    Bundle bundle = new Bundle();
                    Fragment billFragment = new AddBankHierarchyFragment();
                    bundle.putBoolean("isEdit", false);
                    bundle.putInt("isPosition", 1);
                    bundle.putBoolean("Vrp", addCreditCardFragment.isVrp);
                    bundle.putParcelable("violationResolution", addCreditCardFragment.violResolutionPlan);
                    billFragment.setArguments(bundle);
                    // The bank screen replaces whatever is in R.id.frameLayout, under the tag
                    // ViolationBillWorkFlowFragment.
                    addCreditCardFragment.replaceFragment(R.id.frameLayout, billFragment, "ViolationBillWorkFlowFragment", false);
                    return;
                }
        }
    }
}
