/*
 * Validates one input of the bank account page after each edit, with the input's view id choosing
 * the check. The account number and its retyped copy each compare against the other's current
 * text, so editing either one re-evaluates the match flag.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;

/**
 * Checks one field of the sign-up bank account form (EChequePaymentMethodFragment) as it is
 * typed: the routing number needs 9 digits, the account number at least 5, and the retyped
 * account number must equal the account number. The page's flags are updated and its Continue
 * button refreshed.
 */
public final class AccountTextWatcher implements TextWatcher {
    public final EChequePaymentMethodFragment fragment;
    public final CMTextInput input;

    public AccountTextWatcher(EChequePaymentMethodFragment fragment, CMTextInput input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        int id = input.getId();
        if (id == R.id.et_routing_number) {
            // Only the length is compared: 12345678 (8 characters) fails and shows the error,
            // while 123456789 passes.
            fragment.setRoutingValid(text.length() >= 9);
            if (fragment.isRoutingValid()) {
                input.clearError();
            } else {
                input.showStatus(CMTextInput.ValidationState.ERROR, StringResources.getString("please_enter_valid_bank_routing_number"), false);
            }
        } else if (id == R.id.et_account_number) {
            fragment.setAccountNumberValid(text.length() >= 5);
            // An empty field clears the error even though its flag is false, so the error shows
            // only for 1 to 4 characters.
            if (fragment.isAccountNumberValid() || text.isEmpty()) {
                input.clearError();
            } else {
                input.showStatus(CMTextInput.ValidationState.ERROR, StringResources.getString("global_invalid_account_number"), false);
            }
            CMTextInput repeatInput = fragment.getRepeatAccountNumberInput();
            // Unlike the retype branch, this does not require non-empty text, so two empty fields
            // give true; the retype field's error text is left as it is.
            fragment.setRepeatAccountValid(repeatInput != null && text.equals(String.valueOf(repeatInput.getText())));
        } else if (id == R.id.et_repeat_account_number) {
            CMTextInput accountInput = fragment.getAccountNumberInput();
            boolean matches = accountInput != null && text.equals(String.valueOf(accountInput.getText()));
            // An empty retype is never valid, yet it shows no error.
            fragment.setRepeatAccountValid(!text.isEmpty() && matches);
            if (matches || text.isEmpty()) {
                input.clearError();
            } else {
                input.showStatus(CMTextInput.ValidationState.ERROR, StringResources.getString("re-type_account_do_not_match"), false);
            }
        }
        // Runs after every edit, including inputs whose id matches no branch.
        fragment.updateContinueButton();
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
