package unnamed;

import android.content.DialogInterface;

import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox;

/**
 * Buttons of the "outstanding violations" notice shown when a signed-in user with open violations
 * ticks "save this card" on the card step (CheckedChangeDispatcher case 7). OK only closes the
 * notice (the box stays ticked); Cancel closes it and unticks the box again.
 */
public final class ViolationCheckAcceptListener implements ConfirmCallback, CancelCallback {
    public final PaymentMethodFragment.BankAccountInfoFragment fragment;

    public ViolationCheckAcceptListener(PaymentMethodFragment.BankAccountInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void cancel(DialogInterface dialog) {
        dialog.dismiss();
        CMCheckBox saveCard = fragment.saveCardCheckBox;
        if (saveCard != null) {
            saveCard.setChecked(false);
        }
    }
}
