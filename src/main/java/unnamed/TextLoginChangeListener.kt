package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches the login screen's username (field 0) and password (field 1): each records whether its
 * field holds text (username in isRememberMe, password in isFormValid) and the login button is
 * re-evaluated, so it is enabled only while both are filled.
 */
class TextLoginChangeListener(private val fragment: LoginFragment, private val field: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val filled = !s.isNullOrEmpty()
        if (field == 0) {
            fragment.isRememberMe = filled
        } else {
            fragment.isFormValid = filled
        }
        fragment.checkButtonState()
    }
}
