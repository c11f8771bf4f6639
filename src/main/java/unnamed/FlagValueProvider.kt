package unnamed

import android.content.DialogInterface

/**
 * Dialog cancel callback: every kind dismisses the dialog. (The measurement-flag and tab-indicator
 * code merged into this class belonged to library code and was taken out.)
 */
class FlagValueProvider(@JvmField val kind: Int) : CancelCallback {

    override fun cancel(dialog: DialogInterface) {
        when (kind) {
            9 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
