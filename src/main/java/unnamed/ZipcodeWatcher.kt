package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches the register-account screen's zip code: filled when it is a valid US zip code or
 * Canadian postal code; the Continue button is re-evaluated.
 */
class ZipcodeWatcher(private val fragment: UsernameCommonFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        fragment.zipcodeFilled = AppUtils.isValidZipCode(text) || AppUtils.isValidCanadianPostalCode(text)
        fragment.updateContinueButton()
    }
}
