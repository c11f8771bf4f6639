/*
 * Checks the ZIP or postal code field of an UpdateAddressFragment again after every edit,
 * according to the country chosen in its country drop-down. It writes the form's validity flags
 * and shows or clears the error on zipCodeInput. It then always asks the form to refresh its save
 * button, and that refresh reads the flags set here.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;

import org.json.JSONObject;

public final class ZipCodeTextWatcher implements TextWatcher {
    public final UpdateAddressFragment form;

    public ZipCodeTextWatcher(UpdateAddressFragment form) {
        this.form = form;
    }

    @Override public void afterTextChanged(Editable s) {
        String enteredZip = s.toString();

        UpdateAddressFragment form = this.form;
        // zipValid is always reset to false. zipPlus4Valid starts true for any non-empty text and
        // is set false below when a country-specific check fails.
        form.zipValid = false;
        form.zipPlus4Valid = enteredZip.length() > 0;

        CMDropDownView countryDropDown = form.countrySpinner;
        // countrySpinner must be initialised before any text change arrives; otherwise an
        // uninitialized-property error is thrown.
        if (countryDropDown == null) {
            ObjectUtils.throwUninitializedProperty("countrySpinner");
            throw null;
        }
        boolean isCAN = StringUtils.equals(countryDropDown.getSelectedValue(), "CAN", false);
        String msg = "";

        // Canada uses the Canadian postal-code check. A valid Canadian code falls to the else
        // branch, which clears the error because the country is not USA.
        if (isCAN && !AppUtils.isValidCanadianPostalCode(enteredZip)) {
            form.zipPlus4Valid = false;
            JSONObject strings = StringResources.localizedStrings;
            // Without the localized strings table, the error is shown with an empty message.
            if (strings != null) {
                String text = strings.optString("global_error_enter_valid_zipcode");
                if (text != null) {
                    msg = text;
                }
            }
            CMTextInput cMTextInput = form.zipCodeInput;
            if (cMTextInput != null)
                cMTextInput.showStatus(CMTextInput.ValidationState.ERROR, msg, false);
        } else {
            CMDropDownView countryDropDown1 = form.countrySpinner;
            if (countryDropDown1 == null) {
                ObjectUtils.throwUninitializedProperty("countrySpinner");
                throw null;
            }
            // Countries other than Canada and USA are never checked. For them, empty text clears
            // the error but leaves zipPlus4Valid false.
            if (StringUtils.equals(countryDropDown1.getSelectedValue(), "USA", false)
                    && !AppUtils.isValidZipCode(enteredZip)) {
                form.zipPlus4Valid = false;
                JSONObject strings = StringResources.localizedStrings;
                if (strings != null) {
                    String text = strings.optString("global_error_enter_valid_zipcode");
                    if (text != null) {
                        msg = text;
                    }
                }
                CMTextInput cMTextInput = form.zipCodeInput;
                if (cMTextInput != null)
                    cMTextInput.showStatus(CMTextInput.ValidationState.ERROR, msg, false);
            } else {
                // When zipCodeInput is null, no error state is shown or cleared.
                CMTextInput cMTextInput = form.zipCodeInput;
                if (cMTextInput != null)
                    cMTextInput.clearError();
            }
        }

        form.updateSaveButtonState();
    }

    /**
     * Only afterTextChanged reacts; the other two callbacks are empty.
     */
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
