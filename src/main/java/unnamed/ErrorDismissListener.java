package unnamed;

import android.content.DialogInterface;

/**
 * OK of the unknown-error dialog of the resolution plan set-up (ViolationBillFragment): the plan
 * cannot be offered, so the violation list is left for the previous screen.
 */
public final class ErrorDismissListener implements ConfirmCallback {
    public final ViolationBillFragment fragment;

    public ErrorDismissListener(ViolationBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
        fragment.onBackButtonClicked();
    }
}
