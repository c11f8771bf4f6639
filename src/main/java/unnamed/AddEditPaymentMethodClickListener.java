/*
 * Handles the two buttons of the add/edit payment-card screen, chosen by the action code. Action 0
 * validates the card in a fixed order and stops at the first failure: number entered, a non-empty
 * token when adding, duplicates against the fragment's saved cards, then an expiry month in the
 * past. It then writes the card into the fragment's saved-card list, or updates the existing card
 * in edit mode, and closes the screen with a back press. Any other action asks for confirmation
 * before deleting a card, or just goes back when no cards are saved. Dialog texts come from the
 * StringResources JSON table and fall back to empty strings.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.njezpass.presentation.utils.customview.CardTokenizerView;

import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public final class AddEditPaymentMethodClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 validates and saves, and every other value runs the
     * delete-or-back path.
     */
    public final int action;
    public final AddEditPaymentMethodFragment fragment;

    public AddEditPaymentMethodClickListener(AddEditPaymentMethodFragment addEditPaymentMethodFragment, int i) {
        this.action = i;
        this.fragment = addEditPaymentMethodFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Shared holder for the inline error text and the OK button label; it stays empty when
        // StringResources.strings is null.
        String str = "";
        AddEditPaymentMethodFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                // When the fragment's cardNumberEntered flag is false, only the inline error under
                // the number field is set and nothing is saved or shown in a dialog.
                if (!fragment.cardNumberEntered) {
                    TextView tvCardNumberError = fragment.tvCardError;
                    if (tvCardNumberError == null) {
                        ObjectUtils.throwUninitialized("tvCardNumberError");
                        throw null;
                    }
                    JSONObject strings = StringResources.strings;
                    if (strings != null) {
                        String text = strings.optString("global_please_enter_valid_cc_number");
                        if (text != null) {
                            str = text;
                        }
                    }
                    tvCardNumberError.setText(str);
                } else {
                    String token;
                    // There are two ways to get the card value. With the token gateway enabled it
                    // is the tokenizer view's token. Otherwise the text typed in the plain input
                    // is passed through AppUtils.encrypt.
                    if (fragment.getTokenGatewayEnabled()) {
                        CardTokenizerView cardNumberEt = fragment.cardNumberEt;
                        if (cardNumberEt == null) {
                            ObjectUtils.throwUninitialized("cardNumberEt");
                            throw null;
                        }
                        String currentToken = cardNumberEt.getToken();
                        if (currentToken != null && currentToken.length() != 0) {
                            CardTokenizerView cardNumberEt2 = fragment.cardNumberEt;
                            if (cardNumberEt2 == null) {
                                ObjectUtils.throwUninitialized("cardNumberEt");
                                throw null;
                            }
                            token = cardNumberEt2.getToken();
                        } else {
                            // The tokenizer has no token, as when an existing card is edited
                            // without retyping its number, so the number already stored on that
                            // card is reused. With no existing card the token is null, and the
                            // empty check below catches it when adding.
                            CardInfo editingCard = fragment.getExistingCard();
                            if (editingCard != null) {
                                token = editingCard.cardNumber;
                            } else {
                                token = null;
                            }
                        }
                    } else {
                        KeyStore keyStore = AppUtils.keyStore;
                        CMTextInput cardNumberEncryptedEt = fragment.cardNumberEncryptedEt;
                        if (cardNumberEncryptedEt == null) {
                            ObjectUtils.throwUninitialized("cardNumberEncryptedEt");
                            throw null;
                        }
                        token = AppUtils.encrypt(String.valueOf(cardNumberEncryptedEt.getEditText().getText()));
                    }
                    // An empty token is an error only when adding a card; in edit mode it does not
                    // stop the save.
                    if (!fragment.isEditMode && TextUtils.isEmpty(token)) {
                        JSONObject strings = StringResources.strings;
                        String message;
                        if (strings == null || (message = strings.optString("payment_error_message_enter_card_number")) == null) {
                            message = "";
                        }
                        // The dialog is shown only while the fragment has an activity; without one
                        // the click ends silently.
                        if (fragment.getMActivity() != null) {
                            FragmentActivity activity = fragment.requireActivity();
                            JSONObject strings2 = StringResources.strings;
                            if (strings2 != null) {
                                String ok = strings2.optString("global_ok");
                                if (ok != null) {
                                    str = ok;
                                }
                            }
                            CsBaseActivity.showErrorDialog(activity, message, str, AlertType.ERROR, null);
                        }
                    } else {
                        // Reject a card that matches an already saved one
                        if (fragment.isPrimaryCard()) {
                            // A primary card being edited is checked against index 1, the other
                            // saved card, and only when at least two cards exist. It is a
                            // duplicate only when both the number and the selected card type
                            // match.
                            if (fragment.isEditMode && fragment.getSavedCards().size() > 1 && ObjectUtils.areEqual(token, fragment.getSavedCards().get(1).cardNumber)) {
                                CMDropDownView cardTypeDD = fragment.getDdCardType();
                                if (ObjectUtils.areEqual(cardTypeDD != null ? cardTypeDD.getSelectedValue() : null, fragment.getSavedCards().get(1).cardType)) {
                                    fragment.showDuplicateCardError();
                                    return;
                                }
                            }
                        } else if (fragment.getSavedCards().size() > 0) {
                            // A non-primary card, whether added or edited, is checked against the
                            // first saved card.
                            if (ObjectUtils.areEqual(token, fragment.getSavedCards().get(0).cardNumber)) {
                                CMDropDownView cardTypeDD = fragment.getDdCardType();
                                if (ObjectUtils.areEqual(cardTypeDD != null ? cardTypeDD.getSelectedValue() : null, fragment.getSavedCards().get(0).cardType)) {
                                    fragment.showDuplicateCardError();
                                    return;
                                }
                            }
                            // Together with the check above, a number equal to saved card 0 is
                            // rejected whatever card type is selected, because one of the two type
                            // comparisons always holds.
                            if (ObjectUtils.areEqual(token, fragment.getSavedCards().get(0).cardNumber)) {
                                CMDropDownView cardTypeDD = fragment.getDdCardType();
                                if (!ObjectUtils.areEqual(cardTypeDD != null ? cardTypeDD.getSelectedValue() : null, fragment.getSavedCards().get(0).cardType)) {
                                    fragment.showDuplicateCardError();
                                    return;
                                }
                            }
                        }
                        CMDropDownView yearDD = fragment.yearDD;
                        if (yearDD == null) {
                            ObjectUtils.throwUninitialized("yearDD");
                            throw null;
                        }
                        String selectedYear = yearDD.getSelectedValue();
                        KeyStore keyStore = AppUtils.keyStore;
                        Locale locale = Locale.US;
                        // Formatting with Locale.US keeps the digits ASCII, so the parseInt calls
                        // below can read them.
                        String currentYear = new SimpleDateFormat("yyyy", locale).format(new Date());
                        // An expiry month earlier than the current one is rejected for the current year
                        if (ObjectUtils.areEqual(selectedYear, String.valueOf(Integer.parseInt(currentYear)))) {
                            String currentMonthText = new SimpleDateFormat("MM", locale).format(new Date());
                            int currentMonth = Integer.parseInt(currentMonthText);
                            CMDropDownView monthDD = fragment.monthDD;
                            if (monthDD == null) {
                                ObjectUtils.throwUninitialized("monthDD");
                                throw null;
                            }
                            // The month dropdown value is reduced to its first number. If none is
                            // found, 0 is used, and since the current month is at least 1 that
                            // value is always rejected. Example: in month 6, a selected month of 4
                            // fails (6 > 4), while 6 or later passes.
                            String selectedMonth = AppUtils.extractFirstNumber(String.valueOf(monthDD.getSelectedValue()));
                            if (currentMonth > (selectedMonth != null ? Integer.parseInt(selectedMonth) : 0)) {
                                JSONObject strings = StringResources.strings;
                                String message;
                                if (strings == null || (message = strings.optString("global_error_past_exp_month")) == null) {
                                    message = "";
                                }
                                if (fragment.getMActivity() != null) {
                                    FragmentActivity activity = fragment.requireActivity();
                                    JSONObject strings2 = StringResources.strings;
                                    if (strings2 != null) {
                                        String ok = strings2.optString("global_ok");
                                        if (ok != null) {
                                            str = ok;
                                        }
                                    }
                                    CsBaseActivity.showErrorDialog(activity, message, str, AlertType.ERROR, null);
                                }
                                // Returns after a past month whether or not the dialog could be
                                // shown.
                                return;
                            }
                        }
                        // The keyboard is hidden only once every check has passed.
                        AppUtils.hideKeyboard(fragment.getMActivity());
                        // In edit mode the existing CardInfo is changed in place, field by field.
                        // Each getExistingCard call is null-checked on its own, so a missing card
                        // simply skips every assignment.
                        if (fragment.isEditMode) {
                            CardInfo editingCard = fragment.getExistingCard();
                            if (editingCard != null) {
                                editingCard.cardNumber = token;
                            }
                            if (editingCard != null) {
                                CMDropDownView cardTypeDD = fragment.getDdCardType();
                                editingCard.cardType = cardTypeDD != null ? cardTypeDD.getSelectedValue() : null;
                            }
                            CardInfo editingCard1 = fragment.getExistingCard();
                            if (editingCard1 != null) {
                                CMDropDownView monthDD = fragment.monthDD;
                                if (monthDD == null) {
                                    ObjectUtils.throwUninitialized("monthDD");
                                    throw null;
                                }
                                // The stored month is the extracted number passed through
                                // AppUtils.formatMonth, the same conversion used when adding.
                                editingCard1.expMonth = AppUtils.formatMonth(AppUtils.extractFirstNumber(String.valueOf(monthDD.getSelectedValue())));
                            }
                            CardInfo editingCard2 = fragment.getExistingCard();
                            if (editingCard2 != null) {
                                CMDropDownView yearDD1 = fragment.yearDD;
                                if (yearDD1 == null) {
                                    ObjectUtils.throwUninitialized("yearDD");
                                    throw null;
                                }
                                editingCard2.expYear = yearDD1.getSelectedValue();
                            }
                            CardInfo editingCard3 = fragment.getExistingCard();
                            if (editingCard3 != null) {
                                CMTextInput etCVV = fragment.etCVV;
                                if (etCVV == null) {
                                    ObjectUtils.throwUninitialized("etCVV");
                                    throw null;
                                }
                                editingCard3.cvv = String.valueOf(etCVV.getText());
                            }
                            // readFormIntoCard runs after the explicit assignments, on the same
                            // existing card.
                            fragment.readFormIntoCard(fragment.getExistingCard());
                        } else {
                            // In add mode a new CardInfo is built from the same form values, and
                            // isPrimaryCard supplies its primary flag.
                            boolean isPrimary = fragment.isPrimaryCard();
                            CMDropDownView cardTypeDD = fragment.getDdCardType();
                            String cardType = cardTypeDD != null ? cardTypeDD.getSelectedValue() : null;
                            CMDropDownView monthDD = fragment.monthDD;
                            if (monthDD == null) {
                                ObjectUtils.throwUninitialized("monthDD");
                                throw null;
                            }
                            String expMonth = AppUtils.formatMonth(AppUtils.extractFirstNumber(String.valueOf(monthDD.getSelectedValue())));
                            CMDropDownView yearDD1 = fragment.yearDD;
                            if (yearDD1 == null) {
                                ObjectUtils.throwUninitialized("yearDD");
                                throw null;
                            }
                            String expYear = yearDD1.getSelectedValue();
                            CMTextInput etCVV = fragment.etCVV;
                            if (etCVV == null) {
                                ObjectUtils.throwUninitialized("etCVV");
                                throw null;
                            }
                            String cvv = String.valueOf(etCVV.getText());
                            Boolean primary = isPrimary;
                            CardInfo card = new CardInfo(cardType, token, expMonth, expYear, cvv, primary);
                            fragment.readFormIntoCard(card);
                            // A primary card goes to the front when cards already exist; otherwise
                            // the card is appended. Example: with saved [A], a new primary B gives
                            // [B, A] and a non-primary B gives [A, B]. In an empty list both cases
                            // give the same result.
                            if (primary.equals(Boolean.TRUE) && fragment.getSavedCards().size() > 0) {
                                fragment.getSavedCards().add(0, card);
                            } else {
                                fragment.getSavedCards().add(card);
                            }
                        }
                        // A successful save in either mode closes the screen through the
                        // activity's back handling.
                        CsBaseActivity mActivity1 = fragment.getMActivity();
                        if (mActivity1 != null) {
                            mActivity1.onBackPressed();
                        }
                    }
                }
                return;
            // Every action other than 0 lands here.
            default:
                // With saved cards, a yes/no confirmation is shown and DeleteCardListener receives
                // the fragment. With none, the screen simply closes.
                if (!fragment.getSavedCards().isEmpty()) {
                    if (fragment.getMActivity() != null) {
                        FragmentActivity activity = fragment.requireActivity();
                        JSONObject strings1 = StringResources.strings;
                        String title;
                        if (strings1 == null || (title = strings1.optString("app_name_without_italics")) == null) {
                            title = "";
                        }
                        JSONObject strings2 = StringResources.strings;
                        String message;
                        if (strings2 == null || (message = strings2.optString("payment_delete_card_warning")) == null) {
                            message = "";
                        }
                        JSONObject strings3 = StringResources.strings;
                        String yes;
                        if (strings3 == null || (yes = strings3.optString("global_yes")) == null) {
                            yes = "";
                        }
                        JSONObject strings4 = StringResources.strings;
                        String no;
                        if (strings4 == null || (no = strings4.optString("global_no")) == null) {
                            no = "";
                        }
                        CsBaseActivity.showConfirmDialog(activity, title, message, yes, no, new DeleteCardListener(fragment), new EmptyCallback(29));
                    }
                } else {
                    CsBaseActivity mActivity = fragment.getMActivity();
                    if (mActivity != null) {
                        mActivity.onBackPressed();
                    }
                }
                return;
        }
    }
}
