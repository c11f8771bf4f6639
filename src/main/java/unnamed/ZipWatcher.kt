/*
 * Validates the edit-profile zip field after each change and writes the result back into the
 * fragment. It clears isCheckingZip, sets isZipValid, shows or clears the field error, and then
 * re-evaluates the save button. That call comes last so it sees the new flag.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.rentatro.apollo.ui.CMTextInput

/**
 * Edit-profile ZIP code: required; a US ZIP or a Canadian postal code must have the country's
 * format (other countries only need a value).
 */
class ZipWatcher(private val fragment: EditProfileFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val zip = s.toString()
        val country = fragment.countryDD.selectedValue
        // equals with ignoreCase false is case-sensitive. Only "CAN" and "USA" get a format check,
        // and any other value, lower-case ones included, needs only a non-empty zip.
        val formatOk = when {
            country.equals("CAN", false) -> AppUtils.isValidCanadianPostalCode(zip)
            country.equals("USA", false) -> AppUtils.isValidZipCode(zip)
            else -> true
        }
        fragment.isCheckingZip = false
        // An empty zip always fails, even when the format check passed by default.
        fragment.isZipValid = zip.isNotEmpty() && formatOk
        if (fragment.isZipValid) {
            fragment.zipCodeInput?.clearError()
        } else {
            fragment.zipCodeInput?.showStatus(
                CMTextInput.ValidationState.ERROR, StringResources.getString("global_error_enter_valid_zipcode"), false
            )
        }
        // Runs after both flags change, so the button reflects this keystroke.
        fragment.updateSaveButtonState()
    }
}
