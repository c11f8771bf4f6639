/*
 * Handles clicks on the dispute add-vehicle screen, choosing its behaviour by the action code
 * fixed at construction. Action 0 checks connectivity, then reads the dispute context from the
 * fragment's arguments and submits either a violation dispute or a toll-bill invoice dispute
 * through the fragment, each at its step-4 API method. When offline it shows a localized
 * connection error dialog instead. Any other action sets the static
 * BaseDisputeFragment.refreshPending flag and then asks the host activity to go back.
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

public final class DisputeActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 submits the dispute, any other value sets the refresh flag
     * and goes back.
     */
    public final int action;
    /**
     * Fragment that supplies the arguments Bundle, the host activity and the two submit methods
     * this listener calls.
     */
    public final DisputeAddVehicleFragment fragment;

    public DisputeActionClickListener(DisputeAddVehicleFragment disputeAddVehicleFragment, int i) {
        this.action = i;
        this.fragment = disputeAddVehicleFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        DisputeAddVehicleFragment disputeAddVehicleFragment = this.fragment;
        switch (i) {
            case 0:
                KeyStore keyStore = AppUtils.keyStore;
                if (AppUtils.isNetworkConnected(disputeAddVehicleFragment.getMActivity())) {
                    Bundle arguments = disputeAddVehicleFragment.getArguments();
                    // Every argument read repeats the null check because getArguments may return
                    // null; with no Bundle the From value is null, neither branch matches, and
                    // nothing is submitted.
                    if ("Violation".equals(arguments != null ? arguments.getString("From") : null)) {
                        Bundle arguments2 = disputeAddVehicleFragment.getArguments();
                        String string = arguments2 != null ? arguments2.getString("accountName") : null;
                        Bundle arguments3 = disputeAddVehicleFragment.getArguments();
                        String string2 = arguments3 != null ? arguments3.getString("accountNumber") : null;
                        Bundle arguments4 = disputeAddVehicleFragment.getArguments();
                        String string3 = arguments4 != null ? arguments4.getString("addVehicleFlag") : null;
                        // The fourth submit argument is the literal "Y" and the fifth this empty
                        // string, the same in both submit paths.
                        String string4 = "";
                        Bundle arguments5 = disputeAddVehicleFragment.getArguments();
                        String string5 = arguments5 != null ? arguments5.getString("emailReceipt") : null;
                        Bundle arguments6 = disputeAddVehicleFragment.getArguments();
                        String string6 = arguments6 != null ? arguments6.getString("loginType") : null;
                        Bundle arguments7 = disputeAddVehicleFragment.getArguments();
                        String string7 = arguments7 != null ? arguments7.getString("password") : null;
                        Bundle arguments8 = disputeAddVehicleFragment.getArguments();
                        // The parcelable vehicleList is wrapped as it is, so a missing key gives a
                        // wrapper around null rather than an empty list.
                        VehicleLisDispute vehicleLisDispute = new VehicleLisDispute(arguments8 != null ? arguments8.getParcelableArrayList("vehicleList") : null);
                        Bundle arguments9 = disputeAddVehicleFragment.getArguments();
                        // Violation path: the ViolationListC list becomes the payment list, and
                        // the call targets the violation step-4 method.
                        disputeAddVehicleFragment.submitViolationDisputeCHome(string, string2, string3, "Y", string4, string5, string6, string7, vehicleLisDispute, new ViolationDisputeCHomeModel.ViolationListPayment(arguments9 != null ? arguments9.getParcelableArrayList("ViolationListC") : null), DisputeCApiMethod.INSTANCE.getViolationDisputeCHomeStep4());
                    } else {
                        Bundle arguments10 = disputeAddVehicleFragment.getArguments();
                        // Any From value other than Violation or tollBill falls through with no
                        // request and no message shown.
                        if ("tollBill".equals(arguments10 != null ? arguments10.getString("From") : null)) {
                            Bundle arguments11 = disputeAddVehicleFragment.getArguments();
                            String string8 = arguments11 != null ? arguments11.getString("accountName") : null;
                            Bundle arguments12 = disputeAddVehicleFragment.getArguments();
                            String string9 = arguments12 != null ? arguments12.getString("accountNumber") : null;
                            Bundle arguments13 = disputeAddVehicleFragment.getArguments();
                            String string10 = arguments13 != null ? arguments13.getString("addVehicleFlag") : null;
                            String string11 = "";
                            // Only the invoice path passes this extra "Verification" value, in the
                            // sixth position.
                            String str8 = "Verification";
                            Bundle arguments14 = disputeAddVehicleFragment.getArguments();
                            String string12 = arguments14 != null ? arguments14.getString("emailReceipt") : null;
                            Bundle arguments15 = disputeAddVehicleFragment.getArguments();
                            String string13 = arguments15 != null ? arguments15.getString("loginType") : null;
                            Bundle arguments16 = disputeAddVehicleFragment.getArguments();
                            String string14 = arguments16 != null ? arguments16.getString("password") : null;
                            Bundle arguments17 = disputeAddVehicleFragment.getArguments();
                            VehicleLisDispute vehicleLisDispute2 = new VehicleLisDispute(arguments17 != null ? arguments17.getParcelableArrayList("vehicleList") : null);
                            Bundle arguments18 = disputeAddVehicleFragment.getArguments();
                            InvoiceDisputeCHomeModel.InvoiceListPayment invoiceListPayment = new InvoiceDisputeCHomeModel.InvoiceListPayment(arguments18 != null ? arguments18.getParcelableArrayList("tollBillListC") : null);
                            DisputeCApiMethod disputeCApiMethod = DisputeCApiMethod.INSTANCE;
                            // The invoice submit takes its arguments in another order than the
                            // violation one: the payment list comes before loginType and password,
                            // and the vehicle list is last.
                            disputeAddVehicleFragment.submitInvoiceDisputeCHome(string8, string9, string10, "Y", string11, str8, string12, invoiceListPayment, string13, string14, disputeCApiMethod.getInvoiceDisputeCHomeStep4(), vehicleLisDispute2);
                        }
                    }
                } else {
                    disputeAddVehicleFragment.getMActivity();
                    FragmentActivity requireActivity = disputeAddVehicleFragment.requireActivity();
                    // Offline path: the dialog texts come from the shared localized strings JSON,
                    // and if that object is null both the message and the button text fall back to
                    // empty strings.
                    JSONObject jSONObject = StringResources.strings;
                    String str = "";
                    String str9;
                    // org.json's optString returns an empty string for a missing key, so the null
                    // fallbacks only take effect when the strings object itself is absent.
                    if (jSONObject == null || (str9 = jSONObject.optString("global_check_connection")) == null) {
                        str9 = "";
                    }
                    JSONObject jSONObject2 = StringResources.strings;
                    if (jSONObject2 != null) {
                        String optString = jSONObject2.optString("global_ok");
                        if (optString != null) {
                            str = optString;
                        }
                    }
                    // requireActivity throws if the fragment has no host activity, so the dialog
                    // is only shown while the fragment is attached.
                    CsBaseActivity.showErrorDialog(requireActivity, str9, str, AlertType.ERROR, null);
                }
                break;
            default:
                // The flag is set before going back and is not cleared anywhere in this class.
                BaseDisputeFragment.refreshPending = true;
                CsBaseActivity mActivity2 = disputeAddVehicleFragment.getMActivity();
                // A null activity skips the back navigation, but the flag stays set.
                if (mActivity2 != null) {
                    mActivity2.onBackPressed();
                }
                break;
        }
    }
}
