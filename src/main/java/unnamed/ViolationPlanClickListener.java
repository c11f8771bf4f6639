package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.login.LogOutModel;
import com.rentatro.njezpass.presentation.base.MainActivity;

/**
 * The actions of ViolationPlanDetailsFragment (a resolution plan of the account). kind 0 "Pay plan
 * amount": the plan is paid as a guest payment plan, so the account session is ended first
 * (logoffUser; the screen's onPaymentDone then looks the plan up and opens its bill). kind 1 the
 * plan's payment method: change it (the card or bank account screen, for this plan).
 */
public final class ViolationPlanClickListener implements View.OnClickListener {
    public final ViolationPlanDetailsFragment fragment;
    public final int kind;

    public ViolationPlanClickListener(ViolationPlanDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            PaymentBridge bridge = fragment.getPaymentBridge();
            if (bridge == null) {
                return;
            }
            fragment.showProgressDialog();
            PaymentRequestDispatcher dispatcher = new PaymentRequestDispatcher();
            dispatcher.listener = bridge.responseHandler;
            LogOutModel.Request request = new LogOutModel.Request(String.valueOf(AppConfig.serviceId));
            request.setAction("logoffUser");
            dispatcher.logoffUser(request);
            return;
        }
        Fragment methodFragment = fragment.isBankAccount() ? new AddBankHierarchyFragment() : new AddCreditCardHierarchyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("Vrp", true);
        bundle.putBoolean("isEdit", fragment.getSelectedCard() != null);
        bundle.putParcelable("paymentType", fragment.getSelectedCard());
        bundle.putParcelable("violationResolution", fragment.getPlan());
        methodFragment.setArguments(bundle);
        if (fragment.getMActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getMActivity()).showDetailsFragment(methodFragment, "AddCreditCardHierarchyFragment", true);
        } else {
            fragment.replaceFragment(R.id.frameLayout, methodFragment, "AddCreditCardHierarchyFragment", true);
        }
    }
}
