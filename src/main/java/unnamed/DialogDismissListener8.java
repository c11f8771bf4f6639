/*
 * Dialog click callback that clears the owning fragment's vehiclesList, then dismisses the dialog
 * it was given.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener8 implements ConfirmCallback {

    public final PptlPaymentVerificationFragment owner;

    public DialogDismissListener8(PptlPaymentVerificationFragment pptlPaymentVerificationFragment) {
        this.owner = pptlPaymentVerificationFragment;
    }

    @Override
    public final void onDialogClick(DialogInterface dialogInterface) {
        // A null dialog throws NullPointerException here, before the fragment's list is touched.
        dialogInterface.getClass();
        this.owner.vehiclesList = null;
        dialogInterface.dismiss();
    }
}
