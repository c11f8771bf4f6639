/*
 * Handles clicks on the add-payment-method screen, picking behaviour from the action code given at
 * construction. Action 0 opens an overlay dialog offering card or bank payment, action 1 opens the
 * add or edit payment screen, and action 2 goes back. Action 3 fills the shared sign-up request
 * from the fragment's cards and e-cheques and submits it, and any other code calls
 * onBackButtonClicked. Labels come from StringResources.config by key, with an empty string when
 * it is absent. Action 3 writes into the static SignUpRequestHolder.request, re-reading it before
 * each setter, so every other holder of that object sees these values.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.signup.SignUpModel;
import com.rentatro.njezpass.presentation.NJEZPassApplication;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class PaymentClickListener implements View.OnClickListener {
    public final int action;

    public final AddPaymentMethodFragment fragment;

    @Override
    public void onClick(View v) {
        String errorCodeLabel;
        // text is shared by the branches. Action 0 uses it for the bank label and action 3 for the
        // OK label, and it stays null when the key lookup fails.
        String text = null;
        switch (this.action) {
            case 0:
                // isLoaded is set true when the overlay opens and false when action 1 opens the
                // add or edit screen.
                this.fragment.isLoaded = true;
                // The overlay layout is inflated with a null root and set as the content of a new
                // Dialog on the fragment's context.
                View view = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.fragment_pay_methods_overlay, null);
                android.app.Dialog appOverlaypopup = new android.app.Dialog(this.fragment.requireContext());
                appOverlaypopup.setContentView(view);
                // The overlay's tv_reportLost and tv_reportStolen views serve as the credit card
                // and bank account options.
                View reportLostView = appOverlaypopup.findViewById(R.id.tv_reportLost);
                CMTextView creditCardText = (CMTextView) reportLostView;
                View reportStolenView = appOverlaypopup.findViewById(R.id.tv_reportStolen);
                CMTextView bankAccountText = (CMTextView) reportStolenView;
                JSONObject strings = StringResources.config;
                String creditCardLabel;
                creditCardText.setText((strings == null || (creditCardLabel = strings.optString("pay_with_credit_card")) == null) ? "" : creditCardLabel);
                JSONObject strings2 = StringResources.config;
                String bankAccountLabel;
                if (strings2 != null && (bankAccountLabel = strings2.optString("pay_with_bank_account")) != null) {
                    text = bankAccountLabel;
                }
                bankAccountText.setText(text != null ? text : "");
                creditCardText.setClickable(true);
                creditCardText.setFocusable(true);
                creditCardText.setAccessibilityDelegate(new ActionAccessibilityDelegate(1));
                bankAccountText.setClickable(true);
                bankAccountText.setFocusable(true);
                bankAccountText.setAccessibilityDelegate(new ActionAccessibilityDelegate(1));
                errorCodeLabel = AppUtils.errorCodeLabel;
                // When AppUtils.errorCodeLabel equals "N" under StringUtils.equals with true as
                // third argument, the bank option is hidden and only the card option remains.
                if (StringUtils.equals(errorCodeLabel, "N", true)) {
                    bankAccountText.setVisibility(View.GONE);
                } else {
                    bankAccountText.setVisibility(View.VISIBLE);
                }
                // Each option gets a PaymentMethodClickListener holding the dialog and fragment,
                // with 0 for card and 1 for bank.
                creditCardText.setOnClickListener(new PaymentMethodClickListener(appOverlaypopup, this.fragment, 0));
                bankAccountText.setOnClickListener(new PaymentMethodClickListener(appOverlaypopup, this.fragment, 1));
                appOverlaypopup.show();
                return;
            case 1:
                this.fragment.isLoaded = false;
                androidx.fragment.app.Fragment fragment = new AddEditPaymentMethodFragment();
                fragment.setArguments(new Bundle());
                // The new fragment gets an empty Bundle and replaces the content of
                // payment_main_frame, with its class name as tag.
                this.fragment.listener.replaceFragment(R.id.payment_main_frame, fragment, "AddEditPaymentMethodFragment", true);
                return;
            case 2:
                // Action 2 forwards to the activity's onBackPressed when getMActivity is non-null,
                // and does nothing otherwise.
                CsBaseActivity mActivity = this.fragment.getMActivity();
                if (mActivity != null) {
                    mActivity.onBackPressed();
                    return;
                }
                return;
            case 3:
                // The please-add dialog blocks submission only when there are no cards and no
                // e-cheques and btnAddAnother is visible. With it hidden, submission goes ahead
                // with both lists empty.
                if (this.fragment.getCards().isEmpty() && this.fragment.getECheques().isEmpty()) {
                    // btnAddAnother must be set before this click. A null value goes to
                    // ObjectUtils.throwUninitialized and ends in an exception.
                    View btnAddAnother = this.fragment.btnAddAnother;
                    if (btnAddAnother == null) {
                        ObjectUtils.throwUninitialized("btnAddAnother");
                        throw null;
                    }
                    if (btnAddAnother.getVisibility() == View.VISIBLE) {
                        // With no activity the click ends silently and nothing is submitted.
                        if (this.fragment.getMActivity() != null) {
                            androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
                            JSONObject strings3 = StringResources.config;
                            String message;
                            if (strings3 == null || (message = strings3.optString("sign_up_please_add_payment_method")) == null) {
                                message = "";
                            }
                            JSONObject strings4 = StringResources.config;
                            String okLabel;
                            if (strings4 != null && (okLabel = strings4.optString("global_ok")) != null) {
                                text = okLabel;
                            }

                            // text is still null here because action 0 did not run in this call,
                            // so a failed lookup of global_ok falls back to an empty label.
                            if (text == null) {
                                text = "";
                            }

                            CsBaseActivity.showErrorDialog(activity, message, text, AlertType.INFO, null);
                            return;
                        }
                        return;
                    }
                }
                // Nothing happens without an accountId on the fragment's account info.
                String accountId = this.fragment.getAccountInfo().accountId;
                if (accountId != null) {
                    // The fragment's card and e-cheque lists are read once here and used for the
                    // whole fill.
                    ArrayList data = this.fragment.getCards();
                    ArrayList cheques = this.fragment.getECheques();
                    this.fragment.showProgressDialog();
                    // A null sign-up controller means no request is filled or sent.
                    SignUpRequestHolder signUpRequestHolder = this.fragment.getSignUpController();
                    if (signUpRequestHolder != null) {
                        // Copies the application's language into the static
                        // RemoteSignUpRepository.language before the repository is built.
                        RemoteSignUpRepository.language = NJEZPassApplication.language;
                        // Always REMOTE, so dataSource is always the RemoteSignUpRepository built on the
                        // holder's repository.
                        DataSource source = DataSource.REMOTE;
                        SignUpApi repository = signUpRequestHolder.api;
                        SignUpRepository dataSource;
                        switch (source) {
                            case LOCAL:
                                dataSource = new LocalSignUpRepository();
                                break;
                            case REMOTE:
                                dataSource = new RemoteSignUpRepository(repository);
                                break;
                            default:
                                ErrorReporter.noWhenBranchMatched();
                                return;
                        }
                        // request is the static holder request, null-checked before each use. When
                        // it is null, nothing below is written or sent.
                        SignUpModel.Request request = SignUpRequestHolder.request;
                        if (request != null) {
                            request.setAccountId(accountId);
                        }
                        // Bank details are copied only when there is exactly one e-cheque, always
                        // from index 0. With zero, or two or more, the e-check fields are left as
                        // they were.
                        if (cheques.size() == 1) {
                            request = SignUpRequestHolder.request;
                            if (request != null) {
                                request.setECheckFlag("Y");
                            }
                            request = SignUpRequestHolder.request;
                            if (request != null) {
                                request.setBankAccountType(((ChequeInfo) cheques.get(0)).accountType);
                            }
                            request = SignUpRequestHolder.request;
                            if (request != null) {
                                request.setBankAccountNumber(((ChequeInfo) cheques.get(0)).accountNumber);
                            }
                            request = SignUpRequestHolder.request;
                            if (request != null) {
                                request.setBankRoutingNumber(((ChequeInfo) cheques.get(0)).routingNumber);
                            }
                        }
                        // Worked example: with card A primary and cards B and C not primary, the
                        // main card fields come from A and the secondary fields from C, as C
                        // overwrites B. A null isPrimary counts as not primary.
                        Iterator iterator = data.iterator();
                        while (iterator.hasNext()) {
                            CardInfo card = (CardInfo) iterator.next();
                            // the primary card fills the main card fields, any other card the secondary ones
                            if (ObjectUtils.areEqual(card.isPrimary, Boolean.TRUE)) {
                                // A primary card sets number, type, expiry, security code,
                                // cardholder name and billing address. A second primary card would
                                // overwrite the first.
                                request = SignUpRequestHolder.request;
                                if (request != null) {
                                    request.setCreditCardNumber(card.cardNumber);
                                }
                                request = SignUpRequestHolder.request;
                                if (request != null) {
                                    request.setCreditCardType(card.cardType);
                                }
                                request = SignUpRequestHolder.request;
                                if (request != null) {
                                    request.setCreditCExpMonth(card.expMonth);
                                }
                                request = SignUpRequestHolder.request;
                                if (request != null) {
                                    request.setCreditCExpYear(card.expYear);
                                }
                                request = SignUpRequestHolder.request;
                                if (request != null) {
                                    request.setSecurityCode(card.cvv);
                                }
                                request = SignUpRequestHolder.request;
                                if (request != null) {
                                    request.setCardFirstName(card.firstName);
                                }
                                request = SignUpRequestHolder.request;
                                if (request != null) {
                                    request.setCardMiddleName(card.middleInitial);
                                }
                                request = SignUpRequestHolder.request;
                                if (request != null) {
                                    request.setCardLastName(card.lastName);
                                }
                                request = SignUpRequestHolder.request;
                                if (request != null) {
                                    request.setBillingAddressLine1(card.addressLine1);
                                }
                                request = SignUpRequestHolder.request;
                                if (request != null) {
                                    request.setBillingAddressLine2(card.addressLine2);
                                }
                                request = SignUpRequestHolder.request;
                                if (request != null) {
                                    request.setCardCity(card.city);
                                }
                                request = SignUpRequestHolder.request;
                                if (request != null) {
                                    request.setCardStateType(card.state);
                                }
                                request = SignUpRequestHolder.request;
                                if (request != null) {
                                    request.setCardZipCode(card.zipCode);
                                }
                            } else {
                                // Secondary cards set only number, type, and expiry month and
                                // year.
                                request = SignUpRequestHolder.request;
                                if (request != null) {
                                    request.setSecondaryCreditCardNumber(card.cardNumber);
                                }
                                request = SignUpRequestHolder.request;
                                if (request != null) {
                                    request.setSecondaryCreditCardType(card.cardType);
                                }
                                request = SignUpRequestHolder.request;
                                if (request != null) {
                                    request.setSecondaryCreditCExpMonth(card.expMonth);
                                }
                                request = SignUpRequestHolder.request;
                                if (request != null) {
                                    request.setSecondaryCreditCExpYear(card.expYear);
                                }
                            }
                        }
                        // The action name is set last, just before the request is handed to
                        // submitFtPlansPayment.
                        request = SignUpRequestHolder.request;
                        if (request != null) {
                            request.setAction("FTPlansPaymentSignup");
                            dataSource.submitFtPlansPayment(request);
                        }
                    }
                }
                return;
            // Any other action code calls the fragment's onBackButtonClicked.
            default:
                this.fragment.onBackButtonClicked();
                return;
        }
    }

    public PaymentClickListener(AddPaymentMethodFragment addPaymentMethodFragment, int action) {
        this.action = action;
        this.fragment = addPaymentMethodFragment;
    }

}
