/*
 * Click listener that dismisses the dialog it was built with when the positive button is pressed,
 * and leaves the dialog open for any other button.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int variant;
    public final Dialog dialog;

    public DialogDismissListener(Dialog alertDialog, int i) {
        this.variant = i;
        this.dialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Dialog alertDialog = this.dialog;
        // All three branches act alike: only DialogInterface.BUTTON_POSITIVE (-1) dismisses, while
        // negative (-2) or neutral (-3) clicks return without touching the dialog, so the outcome
        // is the same for every variant.
        switch (this.variant) {
            case 0:
                if (i == -1) {
                    alertDialog.dismiss();
                    return;
                }
                return;
            case 1:
                if (i == -1) {
                    alertDialog.dismiss();
                    return;
                }
                return;
            default:
                if (i == -1) {
                    alertDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
