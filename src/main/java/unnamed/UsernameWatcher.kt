/*
 * Checks the edit-profile username after each edit and stores the result on the fragment. It then
 * shows or clears the field error and refreshes the save button, which reads that flag.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.rentatro.apollo.ui.CMTextInput

/** Edit-profile username: required; an empty username shows the "required" message. */
class UsernameWatcher(private val fragment: EditProfileFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Whitespace-only text counts as empty. A null Editable becomes the string "null" and so
        // passes.
        fragment.isUsernameValid = s.toString().trim().isNotEmpty()
        if (fragment.isUsernameValid) {
            fragment.usernameInput?.clearError()
        } else {
            fragment.usernameInput?.showStatus(
                CMTextInput.ValidationState.ERROR, StringResources.getString("global_username_required_msg"), false
            )
        }
        fragment.updateSaveButtonState()
    }
}
