package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tracks whether one of two text fields on a PaymentPlanFragment is non-empty. Kind 0 updates the
 * email flag, and any other kind updates the plan-number flag. After each change, updateButton
 * runs so the fragment can refresh its button from both flags. Only onTextChanged does any work.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    public final PaymentPlanFragment fragment;

    public TextChangeWatcher(PaymentPlanFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        boolean z = false;
        int i4 = this.kind;
        PaymentPlanFragment paymentPlanFragment = this.fragment;
        switch(i4) {
            case 0:
                // Any non-empty text counts as valid. For example, typing "a" sets the flag to
                // true, and clearing the field sets it back to false.
                if (charSequence.length() > 0) {
                    z = true;
                }
                paymentPlanFragment.isEmailValidPlan = z;
                paymentPlanFragment.updateButton();
                return;
            // Every kind other than 0 lands here, not only kind 1.
            default:
                if (charSequence.length() > 0) {
                    z = true;
                }
                paymentPlanFragment.isPlanNumValidPlan = z;
                paymentPlanFragment.updateButton();
                return;
        }
    }
}
