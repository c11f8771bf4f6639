/*
 * Confirm callback that clears the owning fragment's vehicle list, then dismisses the dialog that
 * was clicked.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener5 implements ConfirmCallback {
    public final PptlPaymentVerificationFragment owner;

    public DialogDismissListener5(PptlPaymentVerificationFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDialogClick(DialogInterface dialog) {
        owner.vehiclesList = null;
        dialog.dismiss();
    }
}
