/*
 * Turns a click on a closed violation row into either a notice download or a move to that
 * violation's transaction list. The row's violation and the fragment behind its adapter are fixed
 * when the listener is built, and kind then picks the action on each click.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.closedViolations.ClosedViolationsModel;
import com.rentatro.njezpass.presentation.base.MainActivity;

/**
 * A closed violation row (ClosedViolationsAdapter): kind 0 "View details" opens its transactions
 * (ViolationListFragment), kind 1 "View PDF" downloads its notice.
 */
public final class ViolationActionListener implements View.OnClickListener {
    public final ClosedViolationsModel.ClosedViolationList violation;
    public final ClosedViolationsFragment fragment;
    public final int kind;

    public ViolationActionListener(ClosedViolationsModel.ClosedViolationList violation, ClosedViolationsAdapter adapter, int kind) {
        this.violation = violation;
        // The adapter's listener is read once here, so the fragment in place at construction is
        // the one every later click acts on.
        this.fragment = adapter.listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 1 downloads; every other kind, including 0, opens the transaction list.
        if (kind == 1) {
            fragment.setViolationList(violation);
            fragment.downloadNoticePdf();
            return;
        }
        ViolationListFragment listFragment = new ViolationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("violationNumber", violation.getViolationNumber());
        bundle.putSerializable("violationsDTOList", violation.getViolationsDTOList());
        // Closed rows always open as signed-in, non-guest, closed violations.
        bundle.putBoolean("isFromLoginViolations", true);
        bundle.putBoolean("isFromGuestViolations", false);
        bundle.putBoolean("isFromClosedViolations", true);
        listFragment.setArguments(bundle);
        if (fragment.getMActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getMActivity()).showDetailsFragment(listFragment, "ViolationListFragment", true);
        } else {
            fragment.replaceFragment(R.id.frameLayout, listFragment, "ViolationListFragment", true);
        }
    }
}
