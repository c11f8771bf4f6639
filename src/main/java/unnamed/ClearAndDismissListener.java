package unnamed;

import android.content.DialogInterface;

public final class ClearAndDismissListener implements ConfirmCallback {
    public final PaymentVerificationFragment fragment;

    public ClearAndDismissListener(PaymentVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDialogClick(DialogInterface it) {
        this.fragment.vehiclesList = null;
        it.dismiss();
    }
}
