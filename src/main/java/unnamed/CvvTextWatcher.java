/*
 * Validates a card security code on every keystroke in the checkout fragment's CVV field. It
 * updates the fragment's cvvCleared flag, shows or clears an error on its input, and then
 * refreshes the pay button.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.rentatro.apollo.ui.CMTextInput;

import org.json.JSONObject;

public final class CvvTextWatcher implements TextWatcher {
    public final CreditCardCheckoutFragment owner;

    public CvvTextWatcher(CreditCardCheckoutFragment creditCardCheckoutFragment) {
        this.owner = creditCardCheckoutFragment;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
    }

    public void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
        // AMEX cards need four CVV digits, all others three
        owner.cvvCleared = charSequence.length() >= ("AMEX".equalsIgnoreCase(owner.tcCardName.getText().toString()) ? 4 : 3);
        // The length counts characters of any kind. With card name "amex" and three characters
        // typed, 3 >= 4 is false, so the error is shown.
        if (!owner.cvvCleared) {
            JSONObject strings = StringResources.strings;
            String str = "";
            // Falls back to an empty message when the localized strings are not loaded or the
            // lookup yields null.
            if (strings == null || (str = strings.optString("payment_error_message_enter_valid_card_cvv")) == null) {
                str = "";
            }
            // A missing input view is skipped, but the flag and the button are still updated.
            CMTextInput ivCvv = owner.cvvInput;
            if (ivCvv != null) {
                ivCvv.showStatus(CMTextInput.ValidationState.ERROR, str, false);
            }
        } else {
            CMTextInput ivCvv2 = owner.cvvInput;
            if (ivCvv2 != null) {
                ivCvv2.clearError();
            }
        }
        // Runs in both branches, so the button always reflects the flag just written.
        owner.updatePayButtonState();
    }
}
