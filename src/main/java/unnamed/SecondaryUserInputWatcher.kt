package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.rentatro.apollo.ui.CMTextInput

/**
 * Watches a required field ([input]) of the add-secondary-user form: the error shown on it is
 * cleared on edit, and Submit is enabled only while first name, last name, email and the retyped
 * email are all filled in.
 */
class SecondaryUserInputWatcher(
    private val fragment: SecondaryUserFragment,
    private val input: CMTextInput
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        input.clearError()
        val filled = listOf(fragment.etFirstName, fragment.etLastName, fragment.etEmail, fragment.etRetypeEmail)
            .all { it.text.toString().trim().isNotEmpty() }
        if (filled) fragment.btnSubmit.enable() else fragment.btnSubmit.disable()
    }
}
