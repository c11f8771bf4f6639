package unnamed;

import android.os.Bundle;
import android.view.View;

import com.rentatro.njezpass.entities.dispute.DisputeCApiMethod;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel;
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCHomeModel;

/**
 * The buttons of DisputeAwayFragment (the vehicle was away, scenario C). kind 0 "Continue": files
 * the away dispute for the violations ("ViolationListC", guest or account operation) or toll bills
 * ("tollBillListC") of the arguments; without a connection only the connection alert shows.
 * kind 1 "Cancel": back.
 */
public final class DisputeAwayClickListener implements View.OnClickListener {
    public final DisputeAwayFragment fragment;
    public final int kind;

    public DisputeAwayClickListener(DisputeAwayFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            fragment.onBackButtonClicked();
            return;
        }
        if (!AppUtils.isNetworkConnected(fragment.getMActivity())) {
            CsBaseActivity.showErrorDialog(fragment.requireActivity(), StringResources.getString("global_check_connection"),
                    StringResources.getString("global_ok"), AlertType.ERROR, null);
            return;
        }
        Bundle arguments = fragment.getArguments();
        String from = arguments != null ? arguments.getString("From") : null;
        if ("Violation".equals(from)) {
            fragment.submitViolationDisputeCAway("Away", "", "",
                    new ViolationDisputeCHomeModel.ViolationListPayment(arguments.getParcelableArrayList("ViolationListC")),
                    DisputeCApiMethod.INSTANCE.getViolationDisputeCAwayStep2(),
                    fragment.isLoggedIn() ? "acctViolationDisputeCAway" : "ViolationDisputeCAway");
        } else if ("tollBill".equals(from)) {
            fragment.submitInvoiceDisputeCAway("Away", "", "",
                    new InvoiceDisputeCHomeModel.InvoiceListPayment(arguments.getParcelableArrayList("tollBillListC")),
                    DisputeCApiMethod.INSTANCE.getInvoiceDisputeCAwayStep2());
        }
    }
}
