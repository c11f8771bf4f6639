package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * "Add funds" of the insufficient-balance error (1612) on the prepaid-balance screen: does what
 * the add-funds button of that screen's own dialog does (ReloadDialogClickListener, mode 1), that
 * is, opens IncreaseBalanceFragment with the payment's data.
 */
public final class AddFundsConfirmListener implements ConfirmCallback {
    public final PptlPrepaidBalanceFragment fragment;

    public AddFundsConfirmListener(PptlPrepaidBalanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
        new ReloadDialogClickListener((Dialog) dialog, fragment, 1).onClick(null);
    }
}
