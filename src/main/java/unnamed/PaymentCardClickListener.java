package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.rentatro.njezpass.entities.payment.PaymentMethodsHierarchyModel;
import com.rentatro.njezpass.presentation.base.MainActivity;

/**
 * Tap on a saved card or bank account of the payment-methods list: opens that method's edit
 * screen (bank account or credit card) with the method and its list position.
 */
public final class PaymentCardClickListener implements View.OnClickListener {
    public final PaymentMethodsHierarchyModel.Cards card;
    public final int position;
    public final PaymentCardViewHolder holder;

    public PaymentCardClickListener(PaymentMethodsHierarchyModel.Cards card, int position, PaymentCardViewHolder holder) {
        this.card = card;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Bundle args = new Bundle();
        args.putBoolean("isEdit", true);
        args.putParcelable("paymentType", card);
        // Positions are counted from 1 on the edit screens; the first method is the primary one.
        args.putInt("isPosition", position + 1);
        Fragment fragment;
        String tag;
        if (Boolean.TRUE.equals(card.getBankAccount())) {
            fragment = new AddBankHierarchyFragment();
            tag = "AddBankHierarchyFragment";
        } else {
            fragment = new AddCreditCardHierarchyFragment();
            tag = "AddCreditCardHierarchyFragment";
        }
        fragment.setArguments(args);
        MainActivity activity = (MainActivity) holder.itemView.getContext();
        activity.showDetailsFragment(fragment, tag, true);
    }
}
