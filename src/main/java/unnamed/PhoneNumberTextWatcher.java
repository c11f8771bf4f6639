/*
 * Checks the secondary phone field on each text change, then reapplies the fragment's phone
 * formatting. Empty text, or text of 14 or more characters, clears the error. Anything from 1 to
 * 13 characters shows the localized invalid-phone message, or empty text when the string table is
 * missing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.rentatro.apollo.ui.CMTextInput;

import org.json.JSONObject;

public final class PhoneNumberTextWatcher implements TextWatcher {

    public final EditProfileFragment fragment;

    public PhoneNumberTextWatcher(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String strValueOf = charSequence.toString();
        // For example, "(555) 123-4567" has 14 characters and clears the error, while a partly
        // typed "(555) 12" shows it.
        if (strValueOf.length() <= 0 || strValueOf.length() >= 14) {
            CMTextInput cMTextInput = this.fragment.secondaryPhoneInput;
            if (cMTextInput != null) {
                cMTextInput.clearError();
            }
        } else {
            JSONObject jSONObject = StringResources.strings;
            String strOptString = jSONObject != null ? jSONObject.optString("global_error_valid_phone") : null;
            if (strOptString == null) {
                strOptString = "";
            }
            CMTextInput cMTextInput2 = this.fragment.secondaryPhoneInput;
            if (cMTextInput2 != null) {
                cMTextInput2.showStatus(CMTextInput.ValidationState.ERROR, strOptString, false);
            }
        }
        // Formatting runs after every change, whichever branch ran and even when the input field
        // is null.
        this.fragment.phoneNumberFormat(this.fragment.secondaryPhoneInput);
    }
}
