package unnamed;

import android.widget.CompoundButton;

/**
 * The link of ViolationsAdapter to PayBillDetailsFragment (read by CheckedChangeHandler kind 6): the
 * screen and its select-all listener, detached while a row's change sets the select-all box.
 */
public final class ViolationItemSelectListener {
    public final PayBillDetailsFragment fragment;
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public ViolationItemSelectListener(PayBillDetailsFragment fragment, CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.fragment = fragment;
        this.checkedChangeListener = checkedChangeListener;
    }
}
