/*
 * Once the user accepts the suggested address, this closes the dialog and saves the profile with
 * the seven address parts from the validated output.
 */
package unnamed

import android.content.DialogInterface
import com.rentatro.njezpass.entities.userprofile.AddressValidationModel

/** "Continue" of the address-standardization dialog: the profile is saved with the suggested address. */
class AddressConfirmListener(
    private val fragment: EditProfileFragment,
    private val response: AddressValidationModel.Response?
) : ConfirmCallback {
    override fun onDialogClick(dialog: DialogInterface) {
        dialog.dismiss()
        // If the response or its output is null, every part passed to saveProfile is null.
        val output = response?.output
        fragment.saveProfile(
            output?.addressLine1,
            output?.addressLine2,
            output?.city,
            output?.country,
            output?.state,
            output?.zip,
            output?.zip4
        )
    }
}
