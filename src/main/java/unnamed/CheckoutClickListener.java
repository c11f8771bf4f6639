/*
 * Handles clicks on the credit card checkout screen, and the action code given at construction
 * decides what a click does. Codes 0 and 1 reopen payment selection, and 2 goes back. Code 3
 * submits the payment, either as a card verification request sent through the fragment's payment
 * bridge or as an ACH validation. Code 4 opens a payment method fragment built from the user's
 * profile, and any other code fetches a client token after a connection check. Every branch reads
 * its state from the shared CreditCardCheckoutFragment: its inputs, its selected cards, its amount
 * due and its activity.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.payment.AccountReplenishmentModel;
import com.rentatro.njezpass.entities.payment.PaymentMethodModel;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;
import com.rentatro.njezpass.presentation.base.MainActivity;

import java.security.KeyStore;
import java.util.List;

/**
 * One listener type serves several click targets, which differ only in the action code passed to
 * the constructor.
 */
public final class CheckoutClickListener implements View.OnClickListener {
    /**
     * The values 0 to 4 select a branch in onClick, and any other value falls through to the
     * connection-checked token fetch.
     */
    public final int action;
    /**
     * This is the checkout fragment whose fields are read and whose methods are called for every
     * action.
     */
    public final CreditCardCheckoutFragment fragment;

    public CheckoutClickListener(CreditCardCheckoutFragment u, int i) {
        this.action = i;
        this.fragment = u;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The request stays null unless AppConfig.serviceId is set, and in that case nothing is
        // submitted.
        AccountReplenishmentModel.Request request = null;
        // str is never assigned before its uses in action 4, so there it stands for null. In
        // action 3 it can take the selected card's row id.
        String str = null;
        // The empty string is the default for "zip_code_plus" when the stored zip code has no part
        // after a dash.
        String str2 = "";
        switch (this.action) {
            case 0:
                this.fragment.openPaymentSelection();
                return;
            case 1:
                this.fragment.openPaymentSelection();
                return;
            case 2: {
                // With no activity attached, the back click does nothing.
                CsBaseActivity mActivity2 = this.fragment.getMActivity();
                if (mActivity2 != null) {
                    mActivity2.onBackPressed();
                }
                return;
            }
            case 3: {
                CreditCardCheckoutFragment u = this.fragment;
                CsBaseActivity mActivity = u.getMActivity();
                // Action 3 stops here, before any dialog is shown, when there is no activity or no
                // profile presentation model. This lets the model be used below without further
                // null checks.
                if ((mActivity != null ? mActivity.getApplicationInstance().presentationModel : null) == null) {
                    return;
                }
                CsBaseActivity mActivity3 = u.getMActivity();
                ProfileModel.PresentationModel presentationModel;
                if (mActivity3 != null) {
                    presentationModel = mActivity3.getApplicationInstance().presentationModel;
                } else {
                    presentationModel = null;
                }
                // The getClass call fails fast with a NullPointerException if the model is null
                // despite the check above.
                presentationModel.getClass();
                CMTextInput zipInput = u.zipInput;
                // String.valueOf on a null text returns the four-character string "null", so a
                // missing zip input does not give a null zip.
                String valueOf = String.valueOf(zipInput != null ? zipInput.getText() : null);
                String country = presentationModel.getCountry();
                // The card path runs only when the primary bank is not selected and the dialog's
                // selected card is not flagged as a bank account. Every other case falls through
                // to the ACH path below.
                if (!u.primaryBankSelected) {
                    PaymentSelectionFragment paymentModelDialog = u.paymentSelectionFragment;
                    PaymentMethodModel.Cards selectedCard;
                    boolean z;
                    if (paymentModelDialog != null && (selectedCard = paymentModelDialog.selectedCard) != null) {
                        // The flag must equal Boolean.TRUE for the card to count as a bank
                        // account. With no dialog or no selected card, it counts as a card.
                        z = ObjectUtils.areEqual(selectedCard.getBankAccount(), Boolean.TRUE);
                    } else {
                        z = false;
                    }
                    if (!z) {
                        // Card payment: verify the card with a replenishment request
                        String addressLine1 = presentationModel.getAddressLine1();
                        String addressLine2 = presentationModel.getAddressLine2();
                        String city = presentationModel.getCity();
                        // Names and row id come from the fragment's own selectedCard, not from the
                        // dialog's card. Each is null when no card is selected.
                        PaymentMethodModel.Cards cards = u.selectedCard;
                        String firstName = cards != null ? cards.getFirstName() : null;
                        PaymentMethodModel.Cards cards2 = u.selectedCard;
                        String lastName = cards2 != null ? cards2.getLastName() : null;
                        PaymentMethodModel.Cards cards3 = u.selectedCard;
                        String middleName = cards3 != null ? cards3.getMiddleName() : null;
                        PaymentMethodModel.Cards cards4 = u.selectedCard;
                        String cardRowId = cards4 != null ? cards4.getRowId() : null;
                        CMTextInput cvvInput = u.cvvInput;
                        com.google.android.material.textfield.TextInputEditText editText;
                        Editable text;
                        String cardSecNo;
                        // The CVV is null if the input, its edit text or its text is missing.
                        if (cvvInput != null && (editText = cvvInput.getInputEditText()) != null
                                && (text = editText.getText()) != null) {
                            cardSecNo = text.toString();
                        } else {
                            cardSecNo = null;
                        }
                        String state = presentationModel.getState();
                        String amountDue = u.amountDue;
                        // Dollar signs and commas are stripped from the displayed amount, so
                        // "$1,234.50" is sent as "1234.50".
                        String cardValue = amountDue != null
                                ? StringUtils.replace(StringUtils.replace(amountDue, "$", "", false), ",", "", false)
                                : null;
                        // The dialog is shown before the bridge and the service id are checked.
                        // Once a request is submitted, this method leaves the dialog showing.
                        u.showProgressDialog();
                        PaymentBridge paymentBridge = u.getPaymentBridge();
                        if (paymentBridge != null) {
                            // The request is built only when a service id is configured. The zip
                            // comes from the text read above, and the "Y" and "" flags are fixed
                            // literals.
                            String str8 = AppConfig.serviceId;
                            if (str8 != null) {
                                request = new AccountReplenishmentModel.Request(addressLine1, addressLine2,
                                        city, country, firstName, lastName, middleName, cardRowId, cardSecNo, str8,
                                        state, cardValue, "Y", valueOf, "");
                            }
                            // The source is fixed to REMOTE here, so a PaymentRequestDispatcher is
                            // chosen. Whichever service is built gets the bridge's response
                            // handler as its listener before anything is sent.
                            DataSource dataSource2 = DataSource.REMOTE;
                            PaymentResponseHandler responseHandler = paymentBridge.responseHandler;
                            // This throws before any service is created if the bridge has no
                            // response handler.
                            responseHandler.getClass();
                            dataSource2.getClass();
                            PaymentRequestHandler paymentService;
                            switch (dataSource2) {
                                case REMOTE: {
                                    PaymentRequestDispatcher dispatcher = new PaymentRequestDispatcher();
                                    paymentService = dispatcher;
                                    dispatcher.listener = responseHandler;
                                    break;
                                }
                                case LOCAL: {
                                    LocalPaymentRequestHandler noOpPaymentService = new LocalPaymentRequestHandler();
                                    paymentService = noOpPaymentService;
                                    noOpPaymentService.listener = responseHandler;
                                    break;
                                }
                                default:
                                    ErrorReporter.unexpectedBranch();
                                    return;
                            }
                            if (request != null) {
                                // The action name is set before submission, and it marks this
                                // replenishment request as a card verification.
                                request.setAction("paymentVerificationCreditCard");
                                paymentService.submitAccountReplenishment(request);
                                return;
                            }
                        }
                        // Without a bridge or a service id nothing was sent, so the dialog is hidden again.
                        u.hideProgressDialog();
                        return;
                    }
                }
                // The ACH path is reached when the primary bank is selected or when the dialog's
                // card is a bank account.
                PaymentSelectionFragment paymentSelectionFragment = u.paymentSelectionFragment;
                PaymentMethodModel.Cards selectedCard1;
                String rowId;
                if (paymentSelectionFragment != null && (selectedCard1 = paymentSelectionFragment.selectedCard) != null) {
                    rowId = selectedCard1.getRowId();
                } else {
                    rowId = null;
                }
                String str4 = u.amountDue;
                // If the dialog's card has a row id, the stored method is referenced by that id
                // and the bank details are sent as empty strings. Otherwise the bank details come
                // from the fragment's selectedCard.
                if (rowId != null) {
                    String amount = str4 != null
                            ? StringUtils.replace(StringUtils.replace(str4, "$", "", false), ",", "", false)
                            : null;
                    PaymentSelectionFragment paymentSelectionFragment2 = u.paymentSelectionFragment;
                    if (paymentSelectionFragment2 != null) {
                        PaymentMethodModel.Cards selectedCard2 = paymentSelectionFragment2.selectedCard;
                        if (selectedCard2 != null) {
                            // str receives the same card's row id again, and it is passed as the
                            // stored-method id.
                            str = selectedCard2.getRowId();
                        }
                    }
                    // The arguments are the cleaned amount, three empty bank fields, the "N" flag,
                    // the row id, the configured account number and null.
                    u.validateAchPayment(amount, "", "", "", "N", str, AppConfig.accountNumber, null);
                } else {
                    String amount = str4 != null
                            ? StringUtils.replace(StringUtils.replace(str4, "$", "", false), ",", "", false)
                            : null;
                    PaymentMethodModel.Cards cards5 = u.selectedCard;
                    String bankAccountType = cards5 != null ? cards5.getBankAccountType() : null;
                    PaymentMethodModel.Cards cards6 = u.selectedCard;
                    String bankRoutingNumber = cards6 != null ? cards6.getBankRoutingNumber() : null;
                    PaymentMethodModel.Cards cards7 = u.selectedCard;
                    String bankAccountNumber = cards7 != null ? cards7.getBankAccountNumber() : null;
                    PaymentMethodModel.Cards cards8 = u.selectedCard;
                    // When the fragment has no selectedCard, the row id falls back to str, which
                    // is still null on this path.
                    u.validateAchPayment(amount, bankAccountType, bankRoutingNumber, bankAccountNumber, "N",
                            cards8 != null ? cards8.getRowId() : str, AppConfig.accountNumber, null);
                }
                return;
            }
            case 4: {
                CsBaseActivity mActivity5 = this.fragment.getMActivity();
                // Action 4 tolerates a missing activity or model, and every profile value put
                // below then becomes null.
                ProfileModel.PresentationModel presentationModel3 = mActivity5 != null ? mActivity5.getApplicationInstance().presentationModel : null;
                PaymentMethodFragment paymentMethodFragment = new PaymentMethodFragment();
                Bundle bundle = new Bundle();
                // The fragment's existing arguments are copied first, so the puts below override
                // any keys they share.
                bundle.putAll(this.fragment.getArguments());
                bundle.putString("amountDue", this.fragment.amountDue);
                bundle.putString("isAVRP", this.fragment.isAVRP);
                Number number = this.fragment.enteredAmount;
                if (number != null) {
                    // "enteredAmount" is added only when an amount was entered, and the key is
                    // absent otherwise.
                    bundle.putDouble("enteredAmount", number.doubleValue());
                }
                String zipCode;
                // The stored zip code is split at "-", so "07001-1234" gives the parts "07001" and
                // "1234". With no zip, the list is null.
                List h0 = (presentationModel3 != null && (zipCode = presentationModel3.getZipCode()) != null)
                        ? StringSearchUtils.split(zipCode, 6, new String[]{"-"})
                        : null;
                bundle.putBoolean("isGooglePay", true);
                // When AppConfig.secondary equals "Y", the secondary user's first and last names
                // are sent instead of the primary user's. The middle name is empty either way.
                if (StringUtils.equals(AppConfig.secondary, "Y", true)) {
                    bundle.putString("first_name", presentationModel3 != null ? presentationModel3.getSecondaryUserFirstName() : null);
                    bundle.putString("middle_name", "");
                    bundle.putString("last_name", presentationModel3 != null ? presentationModel3.getSecondaryUserLastName() : null);
                } else {
                    bundle.putString("first_name", presentationModel3 != null ? presentationModel3.getFirstName() : null);
                    bundle.putString("middle_name", "");
                    bundle.putString("last_name", presentationModel3 != null ? presentationModel3.getLastName() : null);
                }
                bundle.putString("address_line1", presentationModel3 != null ? presentationModel3.getAddressLine1() : null);
                bundle.putString("address_line2", presentationModel3 != null ? presentationModel3.getAddressLine2() : null);
                // The key is spelled "contry", and the receiving fragment must read that same key.
                bundle.putString("contry", presentationModel3 != null ? presentationModel3.getCountry() : null);
                bundle.putString("city", presentationModel3 != null ? presentationModel3.getCity() : null);
                bundle.putString("state", presentationModel3 != null ? presentationModel3.getState() : null);
                String zipPart;
                // The first zip part is trimmed and stored, and it is null when there is no stored
                // zip.
                bundle.putString("zip_code", (h0 != null && (zipPart = (String) h0.get(0)) != null)
                        ? StringSearchUtils.trim(zipPart).toString()
                        : null);
                // The plus-four part is used only when the split produced more than one part. With
                // "07001" alone, str2 stays "".
                if ((h0 != null ? h0.size() : 0) > 1) {
                    if (h0 != null) {
                        String zipPlusPart = (String) h0.get(1);
                        str2 = zipPlusPart != null ? StringSearchUtils.trim(zipPlusPart).toString() : null;
                    } else {
                        str2 = null;
                    }
                }
                bundle.putString("zip_code_plus", str2);
                bundle.putString("cell_phone", presentationModel3 != null ? presentationModel3.getPhoneNumberCell() : null);
                // The fallback str is still null here, so a missing model gives a null email.
                bundle.putString("email_address", presentationModel3 != null ? presentationModel3.getEmailAddress() : str);
                paymentMethodFragment.setArguments(bundle);
                // Inside MainActivity the fragment is shown as a details fragment. Elsewhere it
                // replaces the content of R.id.frameLayout, and both use the tag "PayNowFragment".
                if (this.fragment.getMActivity() instanceof MainActivity) {
                    ((MainActivity) this.fragment.getMActivity()).showDetailsFragment(paymentMethodFragment, "PayNowFragment", true);
                    return;
                }
                this.fragment.replaceFragment(R.id.frameLayout, paymentMethodFragment, "PayNowFragment", true);
                return;
            }
            default: {
                KeyStore keyStore = AppUtils.keyStore;
                CsBaseActivity mActivity7 = this.fragment.getMActivity();
                // The default action requires an attached activity and throws without one.
                mActivity7.getClass();
                // The token is fetched only when the connection check passes, and otherwise the
                // click has no effect.
                if (AppUtils.checkConnection(mActivity7, this.fragment.getMActivity())) {
                    String baseUrl = ApiConstants.baseUrl;
                    this.fragment.fetchPaypalClientToken(ServerConfig.url("https://mobile.tolls.example/vectorwsweb/account/home/viewController.do?json=true"));
                }
                return;
            }
        }
    }
}
