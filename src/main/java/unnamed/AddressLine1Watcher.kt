package unnamed

import android.text.Editable
import android.text.TextWatcher

/** Edit-profile address line 1: required for a valid address. */
class AddressLine1Watcher(private val fragment: EditProfileFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A line of only spaces counts as empty.
        fragment.isLine1Valid = s.toString().trim().isNotEmpty()
        fragment.updateSaveButtonState()
    }
}
