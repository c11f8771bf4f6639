/*
 * Dialog click handler that dismisses the dialog, then logs out the activity held by the payment
 * verification fragment if there is one.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener4 implements ConfirmCallback {
    public final PptlPaymentVerificationFragment activity;

    public DialogDismissListener4(PptlPaymentVerificationFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogClick(DialogInterface dialog) {
        // A null dialog throws here, before anything else runs.
        dialog.getClass();
        dialog.dismiss();
        CsBaseActivity mActivity = activity.getMActivity();
        if (mActivity != null) {
            mActivity.logout();
        }
    }
}
