package unnamed;

import android.view.View;
import android.widget.Button;

/**
 * Holder of the payment-methods list row whose button opens the add-bank-account screen.
 */
public final class CardButtonHolder extends BaseViewHolder {
    public Button button;

    public CardButtonHolder(View view) {
        super(view);
    }
}
