package unnamed

import android.content.DialogInterface

/**
 * OK of the session-error dialog (codes 1003/1004) of a logged-in screen: the session is over, so
 * the user is logged out, as the app's error dialog does for these codes.
 */
class AlertCallback(private val fragment: BaseFragment) : ConfirmCallback {
    override fun onDialogClick(dialog: DialogInterface) {
        dialog.dismiss()
        fragment.mActivity?.logout()
    }
}
