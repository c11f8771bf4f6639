/*
 * Confirmation callback that sets the fragment's vehiclesList to null and then dismisses the
 * dialog that was clicked.
 */
package unnamed;

import android.content.DialogInterface;

public final class ClearAndDismissListener implements ConfirmCallback {
    public final PptlPaymentVerificationFragment fragment;

    public ClearAndDismissListener(PptlPaymentVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDialogClick(DialogInterface it) {
        this.fragment.vehiclesList = null;
        it.dismiss();
    }
}
