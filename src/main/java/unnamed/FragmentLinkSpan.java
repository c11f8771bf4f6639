/*
 * Makes text in PlansPaymentsFragment clickable, opening a sign-up screen chosen by kind: kind 0
 * shows ParkingProgramFragment with isReadOnly set, any other kind shows PlanDescriptionsFragment.
 * Both are added into R.id.frame_sign_up through the host's SignUpActivity.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.modules.signup.SignUpActivity;

public final class FragmentLinkSpan extends ClickableSpan {
    public final int kind;

    public final PlansPaymentsFragment host;

    public FragmentLinkSpan(PlansPaymentsFragment plansPaymentsFragment, int kind) {
        this.kind = kind;
        this.host = plansPaymentsFragment;
    }

    @Override
    public final void onClick(View widget) {
        switch (this.kind) {
            case 0:
                Fragment parkingProgramFragment = new ParkingProgramFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isReadOnly", true);
                parkingProgramFragment.setArguments(bundle);
                // The host's activity must be a SignUpActivity or the cast throws
                // ClassCastException; a null activity fails on getClass first.
                CsBaseActivity mActivity = host.getMActivity();
                mActivity.getClass();
                ((SignUpActivity) mActivity).addFragment(R.id.frame_sign_up, parkingProgramFragment, "EZPassPlusFragment", true);
                return;
            default:
                CsBaseActivity mActivity2 = host.getMActivity();
                mActivity2.getClass();
                ((SignUpActivity) mActivity2).addFragment(R.id.frame_sign_up, new PlanDescriptionsFragment(), "PlanDescriptionFragment", true);
                return;
        }

    }

    @Override // android.text.style.ClickableSpan
    public final void updateDrawState(TextPaint ds) {
        switch (this.kind) {
            case 0:
                ds.setUnderlineText(false);
                return;
            default:
                ds.setUnderlineText(false);
                return;
        }
    }
}
