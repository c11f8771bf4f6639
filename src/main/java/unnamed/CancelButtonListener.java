/*
 * Dialog button listener that forwards a click to a CancelCallback, passing the dialog along.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelButtonListener implements DialogInterface.OnClickListener {
    public final int            type;
    public final CancelCallback target;

    public CancelButtonListener(CancelCallback i, int i2) {
        this.type = i2;
        this.target = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Every type value, whether 0, 1 or any other, takes the same path: the dialog is
        // null-checked and then passed to target.cancel. The button argument i is never read.
        switch (this.type) {
            case 0:
                // getClass throws NullPointerException when the dialog is null, so cancel is never
                // reached with a null dialog.
                dialogInterface.getClass();
                this.target.cancel(dialogInterface);
                return;
            case 1:
                dialogInterface.getClass();
                this.target.cancel(dialogInterface);
                return;
            default:
                dialogInterface.getClass();
                this.target.cancel(dialogInterface);
                return;
        }
    }
}
