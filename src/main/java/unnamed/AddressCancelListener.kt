package unnamed

import android.content.DialogInterface

/** "Cancel" of the address-standardization dialog: nothing is saved; the form stays as typed. */
class AddressCancelListener : CancelCallback {
    override fun cancel(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
