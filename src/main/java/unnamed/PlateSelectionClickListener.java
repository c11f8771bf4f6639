/*
 * Handles clicks on a violation detail screen. Action 0 opens LicencePlateViewFragment, with the
 * host fragment's plate, violation and source flags in its arguments. Any other action replaces
 * the frame layout with DisputeSelectedFragment, built from host.disputed. The host fragment
 * supplies all of the data and the navigation methods.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.MainActivity;

import java.util.ArrayList;

public final class PlateSelectionClickListener implements View.OnClickListener {
    /**
     * Set at construction: 0 selects the plate view and every other value selects the dispute
     * screen.
     */
    public final int action;
    public final ViolationTransactionDetailFragment host;

    public PlateSelectionClickListener(ViolationTransactionDetailFragment violationTransactionDetailFragment, int action) {
        this.action = action;
        this.host = violationTransactionDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ViolationTransactionDetailFragment violationTransactionDetailFragment = this.host;
        switch (action) {
            case 0:
                androidx.fragment.app.Fragment fragment = new LicencePlateViewFragment();
                Bundle bundle = new Bundle();
                // Image data is added only for tolls (the txImages list) or for guest violations
                // (photoImageName); other sources add no image key.
                if (violationTransactionDetailFragment.isFromTolls) {
                    if (violationTransactionDetailFragment.txImages != null) {
                        // The raw cast requires txImages to be an ArrayList at runtime, otherwise
                        // a ClassCastException is thrown.
                        bundle.putStringArrayList("txImages", (ArrayList) violationTransactionDetailFragment.txImages);
                    } else {
                        // The toast only warns; navigation still goes ahead without an image key.
                        Toast.makeText(violationTransactionDetailFragment.getMActivity(), "No Images Found", Toast.LENGTH_LONG).show();
                    }
                } else if (violationTransactionDetailFragment.isFromGuestViolations) {
                    if (violationTransactionDetailFragment.photoImageName != null) {
                        bundle.putString("photoImageName", violationTransactionDetailFragment.photoImageName);
                    } else {
                        Toast.makeText(violationTransactionDetailFragment.getMActivity(), "No Images Found", Toast.LENGTH_LONG).show();
                    }
                }
                // These keys are set whatever the source, and they carry null when the host field
                // is null.
                bundle.putString("licensePlateNumber", violationTransactionDetailFragment.plateNumber);
                bundle.putString("tollViolationNumber", violationTransactionDetailFragment.violationNumber);
                bundle.putString("laneTxId", violationTransactionDetailFragment.laneTxId);
                bundle.putBoolean("isFromTolls", violationTransactionDetailFragment.isFromTolls);
                bundle.putBoolean("isFromGuestViolations", violationTransactionDetailFragment.isFromGuestViolations);
                bundle.putBoolean("isFromLoginViolations", violationTransactionDetailFragment.isFromLoginViolations);
                fragment.setArguments(bundle);
                // Inside MainActivity the fragment is shown through showDetailsFragment; otherwise
                // the host replaces R.id.frameLayout itself. Both paths use the same tag.
                if (violationTransactionDetailFragment.getContext() instanceof MainActivity) {
                    Context context = violationTransactionDetailFragment.getContext();
                    ((MainActivity) context).showDetailsFragment(fragment, "LicencePlateViewFragment", true);
                    return;
                }
                violationTransactionDetailFragment.replaceFragment(R.id.frameLayout, fragment, "LicencePlateViewFragment", true);
                return;
            default:
                violationTransactionDetailFragment.replaceFragment(R.id.frameLayout, DisputeSelectedFragment.of(violationTransactionDetailFragment.disputed), "DisputeSelectedFragment", true);
                return;
        }
    }
}
