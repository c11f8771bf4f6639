package unnamed;

import android.os.Bundle;
import android.view.View;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.ezpassnj.R;

/**
 * Clicks of the date-range and status filter: 0 hands the chosen start date, end date and status
 * to the screen below (fragment result "FilterFragment") and closes the filter; any other kind
 * clears the fields.
 */
public final class FilterActionListener implements View.OnClickListener {
    public final FilterFragment fragment;
    public final int kind;

    public FilterActionListener(FilterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        FilterFragment f = this.fragment;
        CMDropDownView status = f.requireView().findViewById(R.id.spinner_status);
        if (kind == 0) {
            Bundle result = new Bundle();
            result.putString("startDate", String.valueOf(f.startDateInput.getText()));
            result.putString("endDate", String.valueOf(f.endDateInput.getText()));
            result.putString("status", status.getSelectedValue());
            f.getParentFragmentManager().setFragmentResult("FilterFragment", result);
            f.getParentFragmentManager().popBackStack();
        } else {
            f.startDateInput.setText("");
            f.endDateInput.setText("");
            status.clearDropDownValue();
        }
    }
}
