package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * Edit-profile optional address fields ([field] 0 = address line 2, 1 = ZIP+4): any content is
 * valid, so an edit of either keeps the address valid and refreshes Save.
 */
class AddressLineWatcher(private val fragment: EditProfileFragment, private val field: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (field == 1) fragment.zipPlusInput?.clearError() else fragment.addressLine2Input?.clearError()
        fragment.isAddressValid = true
        fragment.updateSaveButtonState()
    }
}
