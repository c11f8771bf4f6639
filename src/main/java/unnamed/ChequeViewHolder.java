package unnamed;

import android.view.View;

/**
 * Holder of one bank account (eCheck) row of the sign-up payment methods list (item_echeque);
 * the adapter looks its views up when binding.
 */
public final class ChequeViewHolder extends BaseViewHolder {
    public final PaymentOptionAdapter adapter;

    public ChequeViewHolder(PaymentOptionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
