/*
 * Routes a click on one violation row of the bill list to either the notice viewer or the
 * violation's transaction list. Which constructor built the listener decides the action, and the
 * screen is looked up through the adapter only when the row is clicked.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel;

/**
 * A violation row of TollViolationBillFragment's list (ViolationBillAdapter). Built with the
 * violation first: "View details" opens the violation's transactions (ViolationListFragment);
 * built with the flag first: "View PDF" downloads its notice.
 */
public final class ViolationBillClickListener implements View.OnClickListener {
    public final GetViolationDetailsModel.Violation violation;
    public final ViolationBillAdapter adapter;
    public final boolean isPdf;

    public ViolationBillClickListener(GetViolationDetailsModel.Violation violation, boolean selectable, boolean showPdf, ViolationBillAdapter adapter) {
        this.violation = violation;
        this.adapter = adapter;
        this.isPdf = false;
    }

    public ViolationBillClickListener(boolean selectable, GetViolationDetailsModel.Violation violation, ViolationBillAdapter adapter, boolean showPdf) {
        this.violation = violation;
        this.adapter = adapter;
        this.isPdf = true;
    }

    @Override
    public void onClick(View view) {
        // Read from the adapter at click time rather than stored, so the click acts on whatever
        // screen the adapter holds then.
        TollViolationBillFragment fragment = adapter.selectionListener;
        // A row without a violation ignores the click for both actions.
        if (violation == null) {
            return;
        }
        if (isPdf) {
            fragment.openNotice(violation);
            return;
        }
        ViolationListFragment listFragment = new ViolationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("violationNumber", violation.getViolationNumber());
        bundle.putSerializable("violationsDTOList", violation.getViolationsDTOList());
        // The origin flags are copied from the screen so the transaction list sees the same
        // signed-in or guest context; the closed flag is always false here.
        bundle.putBoolean("isFromLoginViolations", fragment.isFromLoginViolations);
        bundle.putBoolean("isFromGuestViolations", fragment.isFromGuestViolations);
        bundle.putBoolean("isFromClosedViolations", false);
        listFragment.setArguments(bundle);
        fragment.replaceFragment(R.id.frameLayout, listFragment, "ViolationListFragment", true);
    }
}
