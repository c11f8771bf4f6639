/*
 * Supplies the dialog a fragment host shows and forwards cancel events to an optional listener.
 * s() returns the dialog field when one was assigned; otherwise it builds an AlertDialog once and
 * reuses it on later calls.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogFragment extends androidx.fragment.app.i {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // With no listener set, a cancel is ignored here.
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog s() {
        if (this.dialog != null) {
            return this.dialog;
        } else {
            h = false;
            // The AlertDialog is built only on the first call, so repeated calls return the same
            // instance.
            if (this.alertDialog == null) {
                final Context context = this.getContext();
                // A dialog can only be built from a non-null context.
                Preconditions.checkNotNull(context);
                this.alertDialog = new AlertDialog.Builder(context).create();
            }
            return this.alertDialog;
        }
    }
}
