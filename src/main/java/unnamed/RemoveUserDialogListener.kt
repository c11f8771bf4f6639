package unnamed

import android.content.DialogInterface

/**
 * OK of the "secondary user removed" alert: the secondary-user screen closes; My Account reloads
 * the secondary contact on the way back (AccountActivityBaseFragment.isLoggedIn is set).
 */
class RemoveUserDialogListener(private val fragment: SecondaryUserFragment) : ConfirmCallback {
    override fun onDialogClick(dialog: DialogInterface) {
        dialog.dismiss()
        AccountActivityBaseFragment.isLoggedIn = true
        fragment.mActivity?.onBackPressed()
    }
}
