/*
 * Opens the violation transaction detail screen for one violation when its row is clicked. The
 * adapter's isClosed flag picks the route. For closed violations, the fragment opens through
 * MainActivity.showDetailsFragment with a closed-violations tag, and the bundle also gets the
 * isFromClosedViolations flag. Otherwise the fragment is added into R.id.frameLayout through
 * CsBaseActivity.addFragment. Both bundles carry the violation and the guest and login flags.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel;
import com.rentatro.njezpass.presentation.base.MainActivity;

public final class ViolationDetailClickListener implements View.OnClickListener {
    public final boolean isFromClosed;
    public final boolean isFromGuest;
    public final boolean isFromLogin;
    public final ViolationsAdapter viewHolder;
    public final GetViolationDetailsModel.ViolationsDTO violation;

    public ViolationDetailClickListener(ViolationsAdapter viewHolder, GetViolationDetailsModel.ViolationsDTO violation, boolean isFromGuest, boolean isFromLogin, boolean isFromClosed) {
        this.viewHolder = viewHolder;
        this.violation = violation;
        this.isFromGuest = isFromGuest;
        this.isFromLogin = isFromLogin;
        this.isFromClosed = isFromClosed;
    }

    @Override
    public final void onClick(View view) {
        ViolationsAdapter adapter = this.viewHolder;
        // isClosed is read from the adapter at click time, while the three origin flags were fixed
        // when the listener was built.
        boolean isClosed = adapter.isClosed;
        GetViolationDetailsModel.ViolationsDTO violationsDTO = this.violation;
        boolean isFromGuest = this.isFromGuest;
        boolean isFromLogin = this.isFromLogin;
        if (isClosed) {
            ViolationTransactionDetailFragment fragment = new ViolationTransactionDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("violationsDTO", violationsDTO);
            bundle.putBoolean("isFromGuestViolations", isFromGuest);
            bundle.putBoolean("isFromLoginViolations", isFromLogin);
            // Only the closed route passes isFromClosedViolations; the other route's bundle leaves
            // it out.
            bundle.putBoolean("isFromClosedViolations", this.isFromClosed);
            fragment.setArguments(bundle);
            Context context = adapter.context;
            // The adapter's context must be the hosting MainActivity; a null context throws, and
            // any other activity type fails the cast.
            if (context != null) {
                ((MainActivity) context).showDetailsFragment(fragment, "ClosedViolationsFragment", true);
            } else {
                ObjectUtils.checkNotNull("context");
                throw null;
            }
        } else {
            ViolationTransactionDetailFragment fragment2 = new ViolationTransactionDetailFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable("violationsDTO", violationsDTO);
            bundle2.putBoolean("isFromGuestViolations", isFromGuest);
            bundle2.putBoolean("isFromLoginViolations", isFromLogin);
            fragment2.setArguments(bundle2);
            Context context2 = adapter.context;
            // Here the context must be a CsBaseActivity, which adds the fragment into
            // R.id.frameLayout under its own tag.
            if (context2 != null) {
                ((CsBaseActivity) context2).addFragment(R.id.frameLayout, fragment2, "ViolationBillTransactionFragment", true);
            } else {
                ObjectUtils.checkNotNull("context");
                throw null;
            }
        }
    }
}
