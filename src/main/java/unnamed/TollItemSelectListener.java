package unnamed;

import android.widget.CompoundButton;

/**
 * PayBillDetailsFragment's answer to a checked or unchecked transaction row of a selectable bill
 * (plazas of the two agencies billed per transaction): the select-all box follows (without running
 * its own listener), the pay button is enabled while any row is selected, and the row's amount is
 * added to the total.
 */
public final class TollItemSelectListener implements SelectionListener {
    public final PayBillDetailsFragment fragment;
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public TollItemSelectListener(PayBillDetailsFragment fragment, CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.fragment = fragment;
        this.checkedChangeListener = checkedChangeListener;
    }

    @Override
    public void onSelectionChanged(boolean allSelected, boolean anySelected, String amount) {
        fragment.cbSelectAll.setOnCheckedChangeListener(null);
        fragment.cbSelectAll.setChecked(allSelected);
        fragment.cbSelectAll.setOnCheckedChangeListener(checkedChangeListener);
        if (fragment.btnPaySelected != null) {
            if (anySelected) {
                fragment.btnPaySelected.enable();
            } else {
                fragment.btnPaySelected.disable();
            }
        }
        PayBillDetailsFragment.addToSelectedTotal(fragment, amount);
    }
}
