package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel;
import com.rentatro.njezpass.entities.violation.Violations;
import com.rentatro.njezpass.presentation.common.CommonActivity;

/**
 * A violation row of ViolationBillFragment's list (ViolationBillAdapter2). Built with the violation
 * first: "View details" opens the violation's transactions (ViolationListFragment); built with the
 * flag first: "View PDF" downloads its notice (the account's when signed in). Built with a row of the
 * home screen's recent violations (TollListAdapter): opens its details ("Violation Details").
 */
public final class ViolationClickListener implements View.OnClickListener {
    public final GetViolationDetailsModel.Violation violation;
    public final ViolationBillAdapter2 adapter;
    public final boolean isPdf;
    /** The home row's violation and list (null for the violation-bill rows). */
    public final Violations recentViolation;
    public final TollListAdapter recentList;
    public final boolean isFromHome;

    public ViolationClickListener(GetViolationDetailsModel.Violation violation, boolean paymentAllowed, boolean detailsAllowed, ViolationBillAdapter2 adapter) {
        this.violation = violation;
        this.adapter = adapter;
        this.isPdf = false;
        this.recentViolation = null;
        this.recentList = null;
        this.isFromHome = false;
    }

    public ViolationClickListener(boolean paymentAllowed, GetViolationDetailsModel.Violation violation, ViolationBillAdapter2 adapter, boolean detailsAllowed) {
        this.violation = violation;
        this.adapter = adapter;
        this.isPdf = true;
        this.recentViolation = null;
        this.recentList = null;
        this.isFromHome = false;
    }

    public ViolationClickListener(Violations violation, boolean isFromHome, TollListAdapter list) {
        this.violation = null;
        this.adapter = null;
        this.isPdf = false;
        this.recentViolation = violation;
        this.recentList = list;
        this.isFromHome = isFromHome;
    }

    @Override
    public void onClick(View view) {
        if (recentList != null) {
            // As a toll row (ActionClickListener2 24): the details screen in CommonActivity.
            Bundle bundle = new Bundle();
            bundle.putString("Tag", "Violation Details");
            bundle.putParcelable("violation", recentViolation);
            bundle.putBoolean("isFromHome", isFromHome);
            bundle.putBoolean("isFromLoginViolations", true);
            Intent intent = new Intent(recentList.activity, CommonActivity.class);
            intent.putExtras(bundle);
            recentList.activity.startActivity(intent);
            return;
        }
        ViolationBillFragment fragment = adapter.listener;
        if (violation == null) {
            return;
        }
        if (isPdf) {
            fragment.openNotice(violation, fragment.isFromLoginViolations());
            return;
        }
        ViolationListFragment listFragment = new ViolationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("violationNumber", violation.getViolationNumber());
        bundle.putSerializable("violationsDTOList", violation.getViolationsDTOList());
        bundle.putBoolean("isFromLoginViolations", fragment.isFromLoginViolations());
        bundle.putBoolean("isFromGuestViolations", fragment.isFromGuestViolations());
        bundle.putBoolean("isFromClosedViolations", false);
        listFragment.setArguments(bundle);
        fragment.replaceFragment(R.id.frameLayout, listFragment, "ViolationListFragment", true);
    }
}
