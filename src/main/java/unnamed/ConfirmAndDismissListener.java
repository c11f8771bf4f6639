/*
 * Handles a click on an AlertDialog button by passing a dialog to a ConfirmCallback and then
 * dismissing the stored dialog. The behaviour is picked by an integer mode that is fixed at
 * construction.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;

public final class ConfirmAndDismissListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final ConfirmCallback callback;

    public ConfirmAndDismissListener(ConfirmCallback callback, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        int i = this.mode;
        AlertDialog dialog = this.dialog;
        ConfirmCallback callback = this.callback;
        switch (i) {
            case 0:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (callback != null) {
                        callback.onDialogClick(dialog);
                    }
                    dialog.dismiss();
                }
                break;
            case 1:
                // Mode 1 reacts to every button, not only the positive one. It hands the callback
                // the clicked DialogInterface rather than the stored dialog, so callback must be
                // non-null in this mode.
                d.getClass();
                callback.onDialogClick(d);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            // Any mode other than 0 and 1 acts like mode 0, but it dismisses only if the dialog is
            // still showing.
            default:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (callback != null) {
                        callback.onDialogClick(dialog);
                    }
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                break;
        }
    }
}
