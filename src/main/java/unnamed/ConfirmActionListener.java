package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * "Yes" of a delete confirmation; kind 4: the bank account (eCheck) being edited on the sign-up
 * eCheck screen (EChequePaymentMethodFragment) is removed from the sign-up payment methods, and
 * the screen closes.
 */
public final class ConfirmActionListener implements ConfirmCallback {
    public final EChequePaymentMethodFragment fragment;

    public ConfirmActionListener(int kind, EChequePaymentMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
        dialog.dismiss();
        ChequeInfo edited = fragment.getChequeInfo();
        ArrayList<ChequeInfo> cheques = fragment.savedECheques();
        Iterator<ChequeInfo> iterator = cheques.iterator();
        while (edited != null && iterator.hasNext()) {
            ChequeInfo cheque = iterator.next();
            if (ObjectUtils.areEqual(cheque.accountNumber, edited.accountNumber)
                    && ObjectUtils.areEqual(cheque.routingNumber, edited.routingNumber)) {
                iterator.remove();
            }
        }
        CsBaseActivity activity = fragment.getMActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
