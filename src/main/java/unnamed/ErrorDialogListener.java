package unnamed;

import android.content.DialogInterface;

/**
 * OK of an error dialog on the payment-methods list: closes the dialog and leaves the screen,
 * whose list could not be loaded.
 */
public final class ErrorDialogListener implements ConfirmCallback {
    public final PaymentMethodsHierarchyFragment fragment;

    public ErrorDialogListener(PaymentMethodsHierarchyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
        dialog.dismiss();
        CsBaseActivity activity = fragment.getMActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
