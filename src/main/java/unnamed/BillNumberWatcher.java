package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The two fields of PayViolationOrTollBillFragment: kind 0 the toll bill or violation number, 1 the
 * licence plate. Any non-empty text counts as entered; "View bill" is enabled when both are.
 */
public final class BillNumberWatcher implements TextWatcher {
    public final PayViolationOrTollBillFragment fragment;
    public final int kind;

    public BillNumberWatcher(PayViolationOrTollBillFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean entered = s.toString().trim().length() > 0;
        if (kind == 0) {
            fragment.setTollNumValid(entered);
        } else {
            fragment.setLicenceValid(entered);
        }
        fragment.updateViewBillButton();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
