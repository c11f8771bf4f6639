/*
 * Handles clicks on the payment-method bank/card screen and, with actionId 0, opens an
 * informational dialog; any other actionId validates and stores payment details. The card path
 * reads the number either as a token from the tokenizer view or as typed text that is
 * RSA-encrypted, then records expiry and card type in static fields of PaymentMethodFragment and
 * moves the ViewPager forward. The ACH path cleans an amount string and submits through the host's
 * addAchAccount, choosing the session id by fromScreen. Data is shared through the host fragment's
 * views and PaymentMethodFragment's static fields.
 */
package unnamed;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;
import com.rentatro.njezpass.presentation.utils.customview.CardTokenizerView;

import java.security.KeyStore;
import java.util.Objects;

import org.json.JSONObject;

/**
 * One listener class serves several buttons: actionId selects the branch in onClick, where 0 is
 * the dialog and every other value runs the submit logic.
 */
public final class CardActionListener implements View.OnClickListener {
    public final int actionId;
    public final PaymentMethodFragment.BankAccountInfoFragment host;

    public CardActionListener(PaymentMethodFragment.BankAccountInfoFragment cacheState, int i) {
        this.actionId = i;
        this.host = cacheState;
    }

    @Override
    public final void onClick(View view) {
        Editable text;
        String token;
        JSONObject jSONObject;
        int i = this.actionId;
        // Starts empty so that a missing labels object, or a null label, leaves the text blank
        // instead of null.
        String str = "";
        PaymentMethodFragment.BankAccountInfoFragment cacheState = this.host;
        switch (i) {
            case 0:
                // requireNonNull throws NullPointerException when the host fragment has no
                // activity, so the dialog is never built without a context.
                Dialog dialog = new Dialog(Objects.requireNonNull(cacheState.getMActivity()));
                dialog.setContentView(R.layout.layout_cvv);
                ((LinearLayout) dialog.findViewById(R.id.ll_security_code)).setVisibility(View.GONE);
                TextView securityCodeText = (CMTextView) dialog.findViewById(R.id.txt_security_code);
                jSONObject = StringResources.labels;
                if (jSONObject != null) {
                    String label = jSONObject.optString("payment_us_check");
                    if (label != null) {
                        str = label;
                    }
                }
                securityCodeText.setText(str);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.check_popup);
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.check_popup);
                }
                View view3 = (ImageView) dialog.findViewById(R.id.iv_cancel);
                if (view3 != null) {
                    view3.setOnClickListener(new DialogCloseClickListener(dialog, 8));
                }
                dialog.show();
                return;
            default:
                // isAch selects the flow: false runs the card path below, true skips to the ACH
                // amount handling.
                if (!PaymentMethodFragment.isAch) {
                    // An invalid card number only shows the localized error and returns, so none
                    // of the static payment fields are touched.
                    if (!cacheState.isCardNumberValid) {
                        TextView textView2 = cacheState.cardNumberErrorView;
                        if (textView2 == null) {
                            // A missing error view is fatal: fail is passed the view name and, if
                            // it returns, throw null raises a NullPointerException.
                            ObjectUtils.fail("tvCardNumberError");
                            throw null;
                        }
                        jSONObject = StringResources.labels;
                        if (jSONObject != null) {
                            String label = jSONObject.optString("global_please_enter_valid_cc_number");
                            if (label != null) {
                                str = label;
                            }
                        }
                        textView2.setText(str);
                        return;
                    }
                    // Reading the field loads AppUtils before use.
                    KeyStore keyStore = AppUtils.keyStore;
                    AppUtils.hideKeyboard(cacheState.getMActivity());
                    // On the first step the number comes from the tokenizer as a token and is
                    // stored as is; a missing tokenizer leaves cardHolderNumber null and skips
                    // masking.
                    if (PaymentMethodFragment.isFirstStep) {
                        if (cacheState.cardTokenizerView != null) {
                            token = cacheState.cardTokenizerView.getToken();
                        } else {
                            token = null;
                        }
                        PaymentMethodFragment.cardHolderNumber = token;
                        if (token != null) {
                            PaymentMethodFragment.accountNumberMasked = AppUtils.maskAccountNumber(token);
                        }
                    } else {
                        CMTextInput cMTextInput2 = cacheState.cardNumberInput;
                        if (cMTextInput2 != null) {
                            androidx.appcompat.widget.AppCompatEditText editText_2 = cMTextInput2.getEditText_2();
                            if (editText_2 != null) {
                                text = editText_2.getText();
                            } else {
                                text = null;
                            }
                        } else {
                            text = null;
                        }
                        // String.valueOf turns a missing Editable into the text "null", so that
                        // text is what gets encrypted and masked when the input view is absent.
                        String valueOf = String.valueOf(text);
                        // Only the encrypted form is kept as cardHolderNumber; the masked form is
                        // derived from the plain text.
                        PaymentMethodFragment.cardHolderNumber = AppUtils.encryptWithRsa(valueOf);
                        PaymentMethodFragment.accountNumberMasked = AppUtils.maskAccountNumber(valueOf);
                    }
                    CMDropDownView cMDropDownView4 = cacheState.monthDropDown;
                    if (cMDropDownView4 != null) {
                        // Month and year dropdowns are required (their absence is fatal below),
                        // while the card type dropdown is optional and yields null.
                        PaymentMethodFragment.accountNumberEt = AppUtils.extractFirstNumber(String.valueOf(cMDropDownView4.getSelectedValue()));
                        CMDropDownView cMDropDownView5 = cacheState.yearDropDown;
                        if (cMDropDownView5 != null) {
                            PaymentMethodFragment.cardExpYear = cMDropDownView5.getSelectedValue();
                            CMDropDownView cMDropDownView6 = cacheState.cardTypeDropDown;
                            PaymentMethodFragment.cardType = cMDropDownView6 != null ? cMDropDownView6.getSelectedValue() : null;
                            String str2 = PaymentMethodFragment.cardHolderNumber;
                            // With a captured number the card entry views are hidden and the pager
                            // moves to index 2; with a null or empty number the card layout is
                            // shown again instead.
                            if (str2 != null && !str2.isEmpty()) {
                                View view4 = cacheState.cardLayoutView;
                                if (view4 != null) {
                                    view4.setVisibility(View.GONE);
                                }
                                CardTokenizerView cardTokenizerView = cacheState.cardTokenizerView;
                                if (cardTokenizerView != null) {
                                    cardTokenizerView.setVisibility(View.GONE);
                                }
                                ViewPager viewPager = PaymentMethodFragment.viewPager;
                                if (viewPager != null) {
                                    viewPager.setCurrentItem(2);
                                    return;
                                }
                                return;
                            }
                            View view5 = cacheState.cardLayoutView;
                            if (view5 != null) {
                                view5.setVisibility(View.VISIBLE);
                                return;
                            }
                            return;
                        }
                        ObjectUtils.fail("yearDD");
                        throw null;
                    }
                    ObjectUtils.fail("monthDD");
                    throw null;
                }
                // The amount has every "$" and "," removed, e.g. "$1,250.00" becomes "1250.00"; a
                // null pptlAmount becomes the text "null".
                String valueOf2 = String.valueOf(PaymentMethodFragment.pptlAmount != null ? StringUtils.replace(StringUtils.replace(PaymentMethodFragment.pptlAmount, "$", "", false), ",", "", false) : null);
                // Outside the PPTL and dispute-PPTL screens the amount is replaced by
                // amountToBeAdded, cleaned the same way whatever avrpFlag holds.
                if (!StringUtils.contains(PaymentMethodFragment.fromScreen, "pptl", false) && !StringUtils.contains(PaymentMethodFragment.fromScreen, "disputePPTL", false)) {
                    if (StringUtils.contains(PaymentMethodFragment.avrpFlag, "Y", false)) {
                        String str3 = PaymentMethodFragment.amountToBeAdded;
                        valueOf2 = String.valueOf(str3 != null ? StringUtils.replace(StringUtils.replace(str3, "$", "", false), ",", "", false) : null);
                    } else {
                        String str4 = PaymentMethodFragment.amountToBeAdded;
                        valueOf2 = String.valueOf(str4 != null ? StringUtils.replace(StringUtils.replace(str4, "$", "", false), ",", "", false) : null);
                    }
                }
                // PPTL screens pass paymentType and the dispute session id; every other screen
                // passes AppConfig.paymentSessionId and null in those two positions.
                if (StringUtils.contains(PaymentMethodFragment.fromScreen, "pptl", false) || StringUtils.contains(PaymentMethodFragment.fromScreen, "disputePPTL", false)) {
                    CMDropDownView cMDropDownView3 = cacheState.bankAccountTypeDropDown;
                    if (cMDropDownView3 == null) {
                        ObjectUtils.fail("selectBankAccountTypeDropDown");
                        throw null;
                    }
                    cacheState.addAchAccount(valueOf2, String.valueOf(cMDropDownView3.getSelectedValue()), PaymentMethodFragment.achRoutingNumber, PaymentMethodFragment.achBankAccountNumber, "N", null, PaymentMethodFragment.paymentType, PaymentMethodFragment.disputePptlSessionId);
                    return;
                }
                CMDropDownView accountTypeDropDown = cacheState.bankAccountTypeDropDown;
                if (accountTypeDropDown == null) {
                    ObjectUtils.fail("selectBankAccountTypeDropDown");
                    throw null;
                }
                cacheState.addAchAccount(valueOf2, String.valueOf(accountTypeDropDown.getSelectedValue()), PaymentMethodFragment.achRoutingNumber, PaymentMethodFragment.achBankAccountNumber, "N", null, AppConfig.paymentSessionId, null);
                return;
        }
    }
}
