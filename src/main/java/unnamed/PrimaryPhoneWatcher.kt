package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.rentatro.apollo.ui.CMTextInput

/**
 * Edit-profile primary phone: required and complete ("(609) 555-0134", 14 characters once
 * formatted); the field is re-formatted on every edit, like the secondary phone.
 */
class PrimaryPhoneWatcher(private val fragment: EditProfileFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s.toString()
        fragment.isPhoneValid = text.length >= 14
        if (fragment.isPhoneValid) {
            fragment.primaryPhoneInput?.clearError()
        } else {
            fragment.primaryPhoneInput?.showStatus(
                CMTextInput.ValidationState.ERROR, StringResources.getString("global_error_valid_phone"), false
            )
        }
        fragment.updateSaveButtonState()
        fragment.phoneNumberFormat(fragment.primaryPhoneInput)
    }

    override fun afterTextChanged(s: Editable?) {}
}
