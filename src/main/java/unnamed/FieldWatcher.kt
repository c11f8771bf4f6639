package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches the account number (field 0) or tag number (field 1) of the register-account screen:
 * records whether it holds text and re-evaluates the Continue button.
 */
class FieldWatcher(private val fragment: UsernameCommonFragment, private val field: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (field == 0) {
            fragment.accountFilled = !s.isNullOrEmpty()
        } else {
            fragment.tagFilled = !s.isNullOrEmpty()
        }
        fragment.updateContinueButton()
    }
}
