package unnamed;

import android.content.DialogInterface;

public final class ClearAndDismissListener implements Callback {
    public final PptlPaymentVerificationFragment fragment;

    public ClearAndDismissListener(PptlPaymentVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClear(DialogInterface it) {
        this.fragment.vehiclesList = null;
        it.dismiss();
    }
}
