/*
 * Handles a click on one of two payment-plan links, chosen by kind. Kind 0 goes straight to the
 * fragment's back handling. Any other kind builds the amount keypad from the fragment's
 * avrpResponse and prePlanAmt, shows it in frameLayout, and passes the entered amount to a new
 * ResolutionPlanSubmitter.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.avrpSignup.AVRPResponse;

import kotlin.Unit;

/**
 * The links of AvrpPaymentPlanFragment. kind 0 "Cancel": back to the previous screen. kind 1
 * "Change initial payment": the amount keypad (AccountReloadFragment) within the plan's initial
 * payment bounds; the amount entered is validated with the server (ResolutionPlanSubmitter).
 */
public final class InitialPaymentClickListener implements View.OnClickListener {
    public final AvrpPaymentPlanFragment fragment;
    public final int kind;

    public InitialPaymentClickListener(AvrpPaymentPlanFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.onBackButtonClicked();
            return;
        }
        AVRPResponse.AvrpResponse response = fragment.avrpResponse;
        // A missing response or missing plan details puts null min and max values in the bundle
        // instead of failing.
        AVRPResponse.AvrpResponse.ResolutionPlanDetails details = response != null ? response.getResolutionPlanDetails() : null;
        AccountReloadFragment keypad = new AccountReloadFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVRPEligiblePlan", true);
        bundle.putString("vrpPlanMinAmount", details != null ? details.getMinPrePlanAmount() : null);
        bundle.putString("vrpPlanMaxAmount", details != null ? details.getMaxPrePlanAmount() : null);
        bundle.putString("previousAmount", AppUtils.formatCurrency(fragment.prePlanAmt));
        keypad.setArguments(bundle);
        // A new submitter is built for each entered amount. The lambda returns Unit.INSTANCE
        // because the keypad's Kotlin callback expects a Unit result.
        keypad.setAmountListener(amount -> {
            new ResolutionPlanSubmitter(fragment).onPrePlanAmountSet(amount);
            return Unit.INSTANCE;
        });
        fragment.replaceFragment(R.id.frameLayout, keypad, "AdditionalAmountKeypadFragment", true);
    }
}
