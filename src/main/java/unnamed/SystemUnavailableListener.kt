package unnamed

import android.content.DialogInterface

/** OK of the "system unavailable" alert: it only closes the alert. */
class SystemUnavailableListener : ConfirmCallback {
    override fun onDialogClick(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
