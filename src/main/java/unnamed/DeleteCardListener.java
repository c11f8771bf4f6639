package unnamed;

import android.content.DialogInterface;

import java.util.Iterator;

/**
 * "Yes" of a delete confirmation for a saved payment method. On the bank account screen
 * (AddBankHierarchyFragment) and the card screen (AddCreditCardHierarchyFragment) it deletes the method
 * being edited (its rowId) from the payment methods (managePaymentMethods). On the sign-up card
 * screen (AddEditPaymentMethodFragment) the card being edited is removed from the sign-up payment
 * methods, and the screen closes.
 */
public final class DeleteCardListener implements ConfirmCallback {
    public final PaymentBaseFragment fragment;
    public final AddEditPaymentMethodFragment signUpFragment;

    public DeleteCardListener(AddBankHierarchyFragment fragment) {
        this.fragment = fragment;
        this.signUpFragment = null;
    }

    public DeleteCardListener(AddCreditCardHierarchyFragment fragment) {
        this.fragment = fragment;
        this.signUpFragment = null;
    }

    public DeleteCardListener(AddEditPaymentMethodFragment fragment) {
        this.fragment = null;
        this.signUpFragment = fragment;
    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
        dialog.dismiss();
        if (signUpFragment != null) {
            CardInfo edited = signUpFragment.getExistingCard();
            Iterator<CardInfo> iterator = signUpFragment.getSavedCards().iterator();
            while (edited != null && iterator.hasNext()) {
                CardInfo card = iterator.next();
                if (card == edited || (ObjectUtils.areEqual(card.cardNumber, edited.cardNumber)
                        && ObjectUtils.areEqual(card.cardType, edited.cardType))) {
                    iterator.remove();
                }
            }
            CsBaseActivity activity = signUpFragment.getMActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
            return;
        }
        String rowId = fragment instanceof AddBankHierarchyFragment
                ? ((AddBankHierarchyFragment) fragment).rowId : ((AddCreditCardHierarchyFragment) fragment).rowId;
        if (rowId != null && rowId.length() != 0) {
            fragment.deletePaymentCard(rowId);
        }
    }
}
