package unnamed;

import android.view.View;

/**
 * Holder of one saved card or bank account row (item_add_payment_list_item); the adapter looks
 * its views up when binding.
 */
public final class PaymentCardViewHolder extends BaseViewHolder {

    /** The sign-up payment methods list the row belongs to (null in the other lists). */
    public PaymentOptionAdapter adapter;

    public PaymentCardViewHolder(View view) {
        super(view);
    }

    public PaymentCardViewHolder(PaymentOptionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
