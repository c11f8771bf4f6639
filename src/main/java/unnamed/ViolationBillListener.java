package unnamed;

import android.widget.CompoundButton;

/**
 * The link of ViolationBillAdapter to TollViolationBillFragment (read by CheckedChangeHandler when a
 * row's checkbox changes): the screen and its select-all listener, detached while the row's change
 * sets the select-all box.
 */
public final class ViolationBillListener {
    public final TollViolationBillFragment fragment;
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public ViolationBillListener(TollViolationBillFragment fragment, CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.fragment = fragment;
        this.checkedChangeListener = checkedChangeListener;
    }
}
