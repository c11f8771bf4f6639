/*
 * Validates the primary e-mail field on each keystroke and writes the result into the owning
 * fragment's flag and views. Only onTextChanged does any work, and it runs the whole check again
 * on every edit.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.rentatro.apollo.ui.CMTextInput

/**
 * Edit-profile primary e-mail: required, well formed and different from the secondary e-mail.
 * The saved status (resend link) shows only while the text is the stored primary address.
 */
class PrimaryEmailWatcher(private val fragment: EditProfileFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val email = s.toString().trim()
        val input = fragment.primaryEmailInput
        // The flag starts false, so every branch except the last leaves the field invalid.
        fragment.isEmailValid = false
        when {
            !AppUtils.isValidEmail(email) ->
                input?.showStatus(CMTextInput.ValidationState.ERROR, StringResources.getString("global_error_enter_valid_email"), false)
            email.equals(fragment.secondaryEmailInput?.text.toString().trim(), true) ->
                input?.showStatus(CMTextInput.ValidationState.ERROR, StringResources.getString("global_error_duplicate_emails"), false)
            else -> {
                fragment.isEmailValid = true
                input?.clearError()
            }
        }
        fragment.updateSaveButtonState()
        // Unlike the checks above, this match uses the untrimmed text and is case-sensitive, so
        // adding a trailing space hides the saved status.
        fragment.bindPrimaryEmailStatus(
            if (fragment.primaryEmailAddress.equals(s.toString(), false)) fragment.primaryEmailStatus else ""
        )
    }

    override fun afterTextChanged(s: Editable?) {}
}
