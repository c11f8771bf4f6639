package unnamed;

import android.view.View;
import android.widget.Button;

/**
 * Holder of the payment-methods list row whose button opens the add-credit-card screen.
 */
public final class BankAccountButtonHolder extends BaseViewHolder {
    public Button button;

    public BankAccountButtonHolder(View view) {
        super(view);
    }
}
