/*
 * Click handler for a FilterFragment. Mode 0 acts as a back press on the host activity, and any
 * other mode resets the date filter. The reset empties the start and end date inputs and then
 * removes focus from both. The fragment's inputs must already be assigned when a reset click
 * arrives.
 */
package unnamed;

import android.view.View;

import com.rentatro.apollo.ui.CMTextInput;

public final class ClickActions implements View.OnClickListener {
    public final int mode;
    public final FilterFragment owner;

    public ClickActions(FilterFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        FilterFragment owner = this.owner;
        // Only 0 is special; every other mode value takes the reset branch.
        switch (mode) {
            case 0:
                androidx.fragment.app.FragmentActivity hostActivity = owner.getActivity();
                // getActivity returns null while the fragment is detached, so the back press is
                // skipped then.
                if (hostActivity != null) {
                    hostActivity.onBackPressed();
                }
                break;
            default:
                CMTextInput startDateInput = owner.startDateInput;
                if (startDateInput == null) {
                    ObjectUtils.throwUninitialized("etStartDate");
                    // The throw null makes this branch end at compile time whatever the helper
                    // does.
                    throw null;
                }
                startDateInput.setText("");
                CMTextInput endDateInput = owner.endDateInput;
                if (endDateInput == null) {
                    ObjectUtils.throwUninitialized("etEndDate");
                    throw null;
                }
                endDateInput.setText("");
                // The fields are read again here rather than reusing the locals above, so each
                // null check is repeated.
                View startDateView = owner.startDateInput;
                if (startDateView == null) {
                    ObjectUtils.throwUninitialized("etStartDate");
                    throw null;
                }
                startDateView.clearFocus();
                View endDateView = owner.endDateInput;
                if (endDateView == null) {
                    ObjectUtils.throwUninitialized("etEndDate");
                    throw null;
                }
                endDateView.clearFocus();
                break;
        }
    }
}
