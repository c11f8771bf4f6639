/*
 * Handles the two buttons of a dispute detail fragment, told apart by the action passed in. Any
 * non-zero action sets BaseDisputeFragment.refreshPending and goes back through the fragment's
 * activity. Action 0 first checks connectivity. It then reads the fragment's argument Bundle and,
 * going by its From value, sends either a violation dispute or a toll bill dispute through the
 * fragment's submit methods, using the step-5 API method. When offline, it shows an error alert
 * whose texts come from StringResources.messages.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.rentatro.njezpass.entities.dispute.DisputeCApiMethod;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel;
import com.rentatro.njezpass.entities.dispute.VehicleLisDispute;
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCHomeModel;

import java.security.KeyStore;

import org.json.JSONObject;

public final class DisputeButtonListener implements View.OnClickListener {
    // 0 submits the dispute, any other value goes back
    public final int action;
    public final DisputeDetailFragment fragment;

    public DisputeButtonListener(DisputeDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            // The static flag is set before leaving and stays set even when no activity is
            // attached to go back through.
            BaseDisputeFragment.refreshPending = true;
            CsBaseActivity activity = this.fragment.getMActivity();
            if (activity != null) {
                activity.onBackPressed();
                return;
            }
            return;
        }
        KeyStore keyStore = AppUtils.keyStore;
        CsBaseActivity activity = this.fragment.getMActivity();
        // Throws NullPointerException when the fragment has no activity, so the submit path needs
        // an attached activity, unlike the back path.
        activity.getClass();
        if (AppUtils.isNetworkAvailable(activity)) {
            Bundle args = this.fragment.getArguments();
            // A missing Bundle or a missing From key yields null, which matches neither branch, so
            // nothing is sent.
            if ("Violation".equals(args != null ? args.getString("From") : null)) {
                // Each argument is fetched from getArguments() again with its own null guard, so a
                // missing Bundle turns every string into null.
                args = this.fragment.getArguments();
                String accountName = args != null ? args.getString("accountName") : null;
                args = this.fragment.getArguments();
                String accountNumber = args != null ? args.getString("accountNumber") : null;
                args = this.fragment.getArguments();
                String addVehicleFlag = args != null ? args.getString("addVehicleFlag") : null;
                args = this.fragment.getArguments();
                String addConfirm = args != null ? args.getString("disputeCAddConfirm:") : null;
                args = this.fragment.getArguments();
                String emailReceipt = args != null ? args.getString("emailReceipt") : null;
                args = this.fragment.getArguments();
                String loginType = args != null ? args.getString("loginType") : null;
                args = this.fragment.getArguments();
                String password = args != null ? args.getString("password") : null;
                args = this.fragment.getArguments();
                // The list is wrapped even when it is absent, so VehicleLisDispute can receive
                // null.
                VehicleLisDispute vehicleList = new VehicleLisDispute(
                        args != null ? args.getParcelableArrayList("vehicleList") : null);
                args = this.fragment.getArguments();
                ViolationDisputeCHomeModel.ViolationListPayment violations =
                        new ViolationDisputeCHomeModel.ViolationListPayment(
                                args != null ? args.getParcelableArrayList("ViolationListC") : null);
                // The fifth argument is always "Y", and the step-5 API method comes from the
                // DisputeCApiMethod singleton.
                this.fragment.submitViolationDisputeCHome(accountName, accountNumber, addVehicleFlag, addConfirm, "Y",
                        emailReceipt, loginType, password, vehicleList, violations,
                        DisputeCApiMethod.INSTANCE.getViolationDisputeCHomeStep5());
            } else {
                args = this.fragment.getArguments();
                // Any From value other than Violation or tollBill falls through with no request
                // and no message.
                if ("tollBill".equals(args != null ? args.getString("From") : null)) {
                    args = this.fragment.getArguments();
                    String accountName = args != null ? args.getString("accountName") : null;
                    args = this.fragment.getArguments();
                    String accountNumber = args != null ? args.getString("accountNumber") : null;
                    args = this.fragment.getArguments();
                    String addVehicleFlag = args != null ? args.getString("addVehicleFlag") : null;
                    args = this.fragment.getArguments();
                    String emailReceipt = args != null ? args.getString("emailReceipt") : null;
                    args = this.fragment.getArguments();
                    String loginType = args != null ? args.getString("loginType") : null;
                    args = this.fragment.getArguments();
                    String password = args != null ? args.getString("password") : null;
                    args = this.fragment.getArguments();
                    VehicleLisDispute vehicleList = new VehicleLisDispute(
                            args != null ? args.getParcelableArrayList("vehicleList") : null);
                    args = this.fragment.getArguments();
                    InvoiceDisputeCHomeModel.InvoiceListPayment invoices =
                            new InvoiceDisputeCHomeModel.InvoiceListPayment(
                                    args != null ? args.getParcelableArrayList("tollBillListC") : null);
                    // This call uses a different order from the violation one: the fixed "Y", "Y"
                    // and "Verification" follow addVehicleFlag, the invoice list comes before
                    // loginType, and the vehicle list comes last.
                    this.fragment.submitInvoiceDisputeCHome(accountName, accountNumber, addVehicleFlag, "Y", "Y",
                            "Verification", emailReceipt, invoices, loginType, password,
                            DisputeCApiMethod.INSTANCE.getInvoiceDisputeCHomeStep5(), vehicleList);
                }
            }
        } else {
            this.fragment.getMActivity().getClass();
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity.
            FragmentActivity hostActivity = this.fragment.requireActivity();
            hostActivity.getClass();
            JSONObject messages = StringResources.messages;
            String okLabel = "";
            String message;
            // JSONObject.optString returns an empty string for an absent key, and a null messages
            // object also leaves the message empty.
            if (messages == null || (message = messages.optString("global_check_connection")) == null) {
                message = "";
            }
            // The OK label is read from the same messages object and defaults to an empty string.
            JSONObject labels = StringResources.messages;
            if (labels != null) {
                String label = labels.optString("global_ok");
                if (label != null) {
                    okLabel = label;
                }
            }
            CsBaseActivity.showAlert(hostActivity, message, okLabel, AlertType.ERROR, null);
        }
    }

}
