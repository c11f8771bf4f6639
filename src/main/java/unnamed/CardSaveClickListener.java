/*
 * Handles clicks on the add-credit-card screen. Mode 0 checks and submits the card, and any other
 * mode asks the user to confirm a delete. Saving reads the card token, card type, expiry dropdowns
 * and primary switch from AddCreditCardFragment. It builds a CardModel.Request and passes it to a
 * request handler whose listener is the fragment PaymentBridge's responseHandler. A failed check,
 * a detached activity or no network ends in an error dialog or a plain return, with no request
 * sent. All user-visible texts come from the StringResources.strings JSON table.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.njezpass.entities.payment.CardModel;
import com.rentatro.njezpass.presentation.utils.customview.CardTokenizerView;

import java.security.KeyStore;

import org.json.JSONObject;

public final class CardSaveClickListener implements View.OnClickListener {
    /**
     * 0 selects the save flow; every other value selects the delete-confirmation flow.
     */
    public final int mode;
    public final AddCreditCardFragment fragment;

    public CardSaveClickListener(AddCreditCardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        // Reused across branches. It holds an error text or the OK-button label for dialogs. On
        // the submit path it holds the primary flag: "Y" when the switch is checked, otherwise
        // still empty.
        String text = "";
        switch (mode) {
            case 0: {
                // When fragment.hasPrimary is false, the invalid-number message is written into
                // the card error TextView and nothing is sent. The text falls back to empty when
                // the string table is null.
                if (!fragment.hasPrimary) {
                    TextView cardErrorText = fragment.cardErrorText;
                    if (cardErrorText == null) {
                        // A missing view is reported by its id name, and throw null then aborts
                        // the click with a NullPointerException. The same pattern repeats for
                        // every view read below.
                        ObjectUtils.reportMissingView("tvCardNumberError");
                        throw null;
                    }
                    JSONObject strings = StringResources.strings;
                    if (strings != null) {
                        String errorText = strings.optString("global_please_enter_valid_cc_number");
                        if (errorText != null) {
                            text = errorText;
                        }
                    }
                    cardErrorText.setText(text);
                    return;
                }
                String token = "";
                // With the token gateway enabled, the tokenizer view supplies the token. Otherwise
                // the typed number is read from the plain input and passed through
                // AppUtils.encryptWithRsa, and that result is sent as the token.
                if (fragment.getTokenGatewayEnabled()) {
                    CardTokenizerView cardTokenizer = fragment.cardNumberEt;
                    if (cardTokenizer != null) {
                        token = cardTokenizer.getToken();
                    } else {
                        ObjectUtils.reportMissingView("cardNumberEt");
                        throw null;
                    }
                } else {
                    KeyStore keyStore = AppUtils.keyStore;
                    CMTextInput encryptedInput = fragment.cardNumberEncryptedEt;
                    if (encryptedInput != null) {
                        token = AppUtils.encryptWithRsa(String.valueOf(encryptedInput.getEditText_2().getText()));
                    } else {
                        ObjectUtils.reportMissingView("cardNumberEncryptedEt");
                        throw null;
                    }
                }
                // An empty token blocks only new cards; in edit mode the request goes out even
                // when the token is empty.
                if (!fragment.editMode && TextUtils.isEmpty(token)) {
                    JSONObject strings = StringResources.strings;
                    String message;
                    if (strings == null || (message = strings.optString("payment_error_message_enter_card_number")) == null) {
                        message = "";
                    }
                    // The error dialog is shown only while an activity is attached; without one,
                    // the click just returns.
                    if (fragment.getMActivity() != null) {
                        androidx.fragment.app.FragmentActivity requireActivity = fragment.requireActivity();
                        // Bare getClass() calls like this one act as null checks: they throw
                        // NullPointerException before the value is used.
                        requireActivity.getClass();
                        JSONObject okStrings = StringResources.strings;
                        if (okStrings != null) {
                            String okText = okStrings.optString("global_ok");
                            if (okText != null) {
                                text = okText;
                            }
                        }
                        CsBaseActivity.showErrorDialog(requireActivity, message, text, AlertType.ERROR, null);
                        return;
                    }
                    return;
                }
                KeyStore keyStore = AppUtils.keyStore;
                CsBaseActivity mActivity = fragment.getMActivity();
                // Hiding the keyboard needs the activity, so a detached fragment throws here.
                mActivity.getClass();
                AppUtils.hideKeyboard(mActivity);
                CsBaseActivity connectionActivity = fragment.getMActivity();
                connectionActivity.getClass();
                // When offline, control skips both submit branches and reaches the
                // check-connection dialog at the end of this case.
                if (AppUtils.isNetworkConnected(connectionActivity)) {
                    // The edit and add branches read the same inputs in the same order. Edit also
                    // sends the fragment's row id, with action editCreditCard through
                    // submitCardPayment. Add sends addCreditCard through submitCardRequest.
                    if (fragment.editMode) {
                        String rowId = fragment.getRowId();
                        CMDropDownView cardTypeDropDown = fragment.cardTypeDropDown;
                        String selectedValue = null;
                        if (cardTypeDropDown != null) {
                            selectedValue = cardTypeDropDown.getSelectedValue();
                        }
                        // A missing card-type dropdown or a null selection throws here, before the
                        // progress dialog appears.
                        selectedValue.getClass();
                        CMDropDownView monthDropDown = fragment.monthDD;
                        if (monthDropDown != null) {
                            // String.valueOf turns a null month selection into the text "null"
                            // before AppUtils.extractFirstNumber reads it.
                            String month = AppUtils.extractFirstNumber(String.valueOf(monthDropDown.getSelectedValue()));
                            CMDropDownView yearDropDown = fragment.yearDD;
                            if (yearDropDown != null) {
                                String year = yearDropDown.getSelectedValue();
                                CompoundButton primaryMethodSwitch = fragment.primaryMethodSwt;
                                if (primaryMethodSwitch != null) {
                                    boolean isChecked = primaryMethodSwitch.isChecked();
                                    // Shown only after every input view has been read and checked,
                                    // just before the handler and request are built.
                                    fragment.showProgressDialog();
                                    PaymentBridge mPaymentBridge = fragment.getPaymentBridge();
                                    // With no PaymentBridge, the click ends without building a
                                    // request.
                                    if (mPaymentBridge != null) {
                                        if (isChecked) {
                                            text = "Y";
                                        }
                                        // The source is fixed to REMOTE, so the switch below
                                        // creates a PaymentRequestDispatcher. Its listener is set
                                        // to the bridge's responseHandler, which then receives the
                                        // outcome of the request.
                                        DataSource dataSource = DataSource.REMOTE;
                                        PaymentResponseHandler responseHandler = mPaymentBridge.responseHandler;
                                        responseHandler.getClass();
                                        dataSource.getClass();
                                        PaymentRequestHandler requestHandler = null;
                                        switch (dataSource) {
                                            case LOCAL:
                                                PaymentRequestHandler localHandler = new LocalPaymentRequestHandler();
                                                ((LocalPaymentRequestHandler) localHandler).listener = responseHandler;
                                                requestHandler = localHandler;
                                                break;
                                            case REMOTE:
                                                PaymentRequestHandler remoteHandler = new PaymentRequestDispatcher();
                                                ((PaymentRequestDispatcher) remoteHandler).listener = responseHandler;
                                                requestHandler = remoteHandler;
                                                break;
                                            default:
                                                ErrorReporter.report();
                                                return;
                                        }
                                        // AppConfig.serviceId becomes the request's last argument;
                                        // when it is null, nothing is submitted.
                                        String userId = AppConfig.serviceId;
                                        if (userId != null) {
                                            // Argument order: an empty first field, token, card
                                            // type, month, year, the fixed type "card", primary
                                            // flag, then service id.
                                            CardModel.Request request = new CardModel.Request("", token, selectedValue, month, year, "card", text, userId);
                                            // Only the edit request carries a row id; the add
                                            // request further down never sets one.
                                            request.setRowId(rowId);
                                            request.setAction("editCreditCard");
                                            requestHandler.submitCardPayment(request);
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                ObjectUtils.reportMissingView("primaryMethodSwt");
                                throw null;
                            }
                            ObjectUtils.reportMissingView("yearDD");
                            throw null;
                        }
                        ObjectUtils.reportMissingView("monthDD");
                        throw null;
                    }
                    // Add path: the same reads, null checks and handler setup as the edit branch,
                    // but without a row id.
                    CMDropDownView cardTypeDropDown = fragment.cardTypeDropDown;
                    String selectedValue = null;
                    if (cardTypeDropDown != null) {
                        selectedValue = cardTypeDropDown.getSelectedValue();
                    }
                    selectedValue.getClass();
                    CMDropDownView monthDropDown = fragment.monthDD;
                    if (monthDropDown != null) {
                        String month = AppUtils.extractFirstNumber(String.valueOf(monthDropDown.getSelectedValue()));
                        CMDropDownView yearDropDown = fragment.yearDD;
                        if (yearDropDown != null) {
                            String year = yearDropDown.getSelectedValue();
                            CompoundButton primaryMethodSwitch = fragment.primaryMethodSwt;
                            if (primaryMethodSwitch != null) {
                                boolean isChecked = primaryMethodSwitch.isChecked();
                                fragment.showProgressDialog();
                                PaymentBridge mPaymentBridge = fragment.getPaymentBridge();
                                if (mPaymentBridge != null) {
                                    if (isChecked) {
                                        text = "Y";
                                    }
                                    DataSource dataSource = DataSource.REMOTE;
                                    PaymentResponseHandler responseHandler = mPaymentBridge.responseHandler;
                                    responseHandler.getClass();
                                    dataSource.getClass();
                                    PaymentRequestHandler requestHandler = null;
                                    switch (dataSource) {
                                        case LOCAL:
                                            PaymentRequestHandler localHandler = new LocalPaymentRequestHandler();
                                            ((LocalPaymentRequestHandler) localHandler).listener = responseHandler;
                                            requestHandler = localHandler;
                                            break;
                                        case REMOTE:
                                            PaymentRequestHandler remoteHandler = new PaymentRequestDispatcher();
                                            ((PaymentRequestDispatcher) remoteHandler).listener = responseHandler;
                                            requestHandler = remoteHandler;
                                            break;
                                        default:
                                            ErrorReporter.report();
                                            return;
                                    }
                                    String userId = AppConfig.serviceId;
                                    if (userId != null) {
                                        // Same argument order as the edit request; the primary
                                        // flag is "Y" only when primaryMethodSwt is checked.
                                        CardModel.Request request = new CardModel.Request("", token, selectedValue, month, year, "card", text, userId);
                                        request.setAction("addCreditCard");
                                        requestHandler.submitCardRequest(request);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            ObjectUtils.reportMissingView("primaryMethodSwt");
                            throw null;
                        }
                        ObjectUtils.reportMissingView("yearDD");
                        throw null;
                    }
                    ObjectUtils.reportMissingView("monthDD");
                    throw null;
                }
                // Reached only when there is no network connection. Both activity checks throw if
                // the fragment is detached.
                fragment.getMActivity().getClass();
                androidx.fragment.app.FragmentActivity dialogActivity = fragment.requireActivity();
                dialogActivity.getClass();
                JSONObject strings = StringResources.strings;
                String message;
                // The message and the button text each fall back to empty when the string table is
                // missing.
                if (strings == null || (message = strings.optString("global_check_connection")) == null) {
                    message = "";
                }
                JSONObject okStrings = StringResources.strings;
                if (okStrings != null) {
                    String okText = okStrings.optString("global_ok");
                    if (okText != null) {
                        text = okText;
                    }
                }
                CsBaseActivity.showErrorDialog(dialogActivity, message, text, AlertType.ERROR, null);
                return;
            }
            // Any mode other than 0 asks for delete confirmation, and only while an activity is
            // attached.
            default: {
                if (fragment.getMActivity() != null) {
                    androidx.fragment.app.FragmentActivity requireActivity = fragment.requireActivity();
                    requireActivity.getClass();
                    JSONObject titleStrings = StringResources.strings;
                    String title;
                    if (titleStrings == null || (title = titleStrings.optString("app_name_without_italics")) == null) {
                        title = "";
                    }
                    JSONObject warningStrings = StringResources.strings;
                    String warning;
                    if (warningStrings == null || (warning = warningStrings.optString("payment_delete_card_warning")) == null) {
                        warning = "";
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
                    // The dialog gets title, warning, yes and no texts, each empty when missing.
                    // It also gets a DeleteCardConfirmListener bound to this fragment and an
                    // EmptyCallback(29) as its two callbacks.
                    CsBaseActivity.showConfirmDialog(requireActivity, title, warning, yes, no, new DeleteCardConfirmListener(fragment), new EmptyCallback(29));
                    return;
                }
                return;
            }
        }
    }
}
