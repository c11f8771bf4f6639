package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.rentatro.njezpass.presentation.base.MainActivity;

/**
 * The "click here" link in the header of the payment-methods list: opens the screen where the
 * replenishment payment method is changed (PaymentMethodsFragment). kind is the link's place in
 * the list (4 for the header).
 */
public final class HolderClickSpan extends ClickableSpan {
    public final TwoLineViewHolder holder;

    public HolderClickSpan(int kind, TwoLineViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View widget) {
        MainActivity activity = (MainActivity) holder.itemView.getContext();
        activity.showDetailsFragment(new PaymentMethodsFragment(), "PaymentMethodsFragment", true);
    }
}
