package unnamed;

import android.content.DialogInterface;

import com.rentatro.njezpass.entities.common.NzError;

/**
 * "Continue" of the error 1668 dialog on the payment-methods list: closes the dialog and keeps
 * the user on the list.
 */
public final class ErrorContinueListener implements ConfirmCallback {
    public final NzError.ErrorResponce errorResponce;
    public final PaymentMethodsHierarchyFragment fragment;

    public ErrorContinueListener(NzError.ErrorResponce errorResponce, PaymentMethodsHierarchyFragment fragment) {
        this.errorResponce = errorResponce;
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
        dialog.dismiss();
    }
}
