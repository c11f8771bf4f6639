package unnamed

import android.content.DialogInterface

/** OK of the "profile updated" alert: the edit-profile screen closes and My Account is shown again. */
class EditProfileSuccessAction(private val fragment: ProfileBaseFragment) : ConfirmCallback {
    override fun onDialogClick(dialog: DialogInterface) {
        dialog.dismiss()
        fragment.mActivity?.onBackPressed()
    }
}
