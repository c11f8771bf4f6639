/*
 * Handles clicks on the dispute violation resolution screen, with the mode chosen at construction
 * selecting the action. Mode 0 checks connectivity and gathers the vehicles whose row checkboxes
 * are checked. It stores them in the fragment's static selection. It then uses the fragment's
 * prepaid balance details to open the prepaid balance fragment with a large argument bundle, to
 * start or continue the dispute, or, when no details exist, to submit the invoice dispute
 * directly. Any other mode pops the activity's back stack down to its first entry. Every step
 * reads or writes fields of the given fragment, including its static scenario, selection and
 * agree-pay flag.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.dispute.DisputeCApiMethod;
import com.rentatro.njezpass.entities.dispute.DisputeUsingPptlBalanceModel;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel;
import com.rentatro.njezpass.entities.dispute.Vehicle;
import com.rentatro.njezpass.entities.dispute.VehicleLisDispute;
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.json.JSONObject;

public final class DisputeViolationResolutionClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 runs the vehicle selection and dispute flow, and any other
     * value unwinds the back stack.
     */
    public final int mode;
    /**
     * Fragment whose views, fields, arguments and navigation helpers every branch reads or
     * changes.
     */
    public final DisputeViolationResolutionFragment fragment;

    public DisputeViolationResolutionClickListener(DisputeViolationResolutionFragment disputeViolationResolutionFragment, int i) {
        this.mode = i;
        this.fragment = disputeViolationResolutionFragment;
    }

    /**
     * Each path ends in an error dialog, a navigation, a call into the fragment or a back stack
     * unwind. The mode 0 path can also end with no visible action when balance details exist but
     * their flags match none of the four scenarios.
     */
    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        // Loop counter for the back stack unwind in the default branch; mode 0 never uses it.
        int i = 0;
        // Stays null unless the default branch finds a fragment manager.
        Integer backStackCount = null;
        switch (mode) {
            case 0: {
                DisputeViolationResolutionFragment fragment = this.fragment;
                // The fragment's own list is reused and cleared below, so each online click
                // rebuilds the selection from the checkboxes instead of adding to the previous
                // one.
                ArrayList vehicles = fragment.addedVehicles;
                KeyStore keyStore = AppUtils.keyStore;
                // Connectivity is checked through the fragment's activity before the selection is
                // touched; an offline click goes straight to the dialog at the end of this case.
                boolean connected = AppUtils.isNetworkConnected(fragment.getMActivity());
                // Shared by both error dialogs in this case; it stays empty when the config is
                // missing or gives no OK label.
                String okText = "";
                if (connected) {
                    vehicles.clear();
                    ArrayList vehicleList = fragment.vehicleList;
                    int vehicleCount = vehicleList != null ? vehicleList.size() : 0;
                    ViewGroup llVehicles = fragment.llVehicles;
                    // Bounds the scan by the shorter of the row count and the vehicle list, so row
                    // i maps to vehicle i. For example, 5 rows and 3 vehicles check rows 0 to 2. A
                    // null vehicle list gives 0, so no row is checked and the selection stays
                    // empty.
                    int min = Math.min(llVehicles.getChildCount(), vehicleCount);
                    // Collect the vehicles whose row checkbox is checked.
                    for (int index = 0; index < min; index++) {
                        ViewGroup rows = fragment.llVehicles;
                        View childAt = rows.getChildAt(index);
                        ViewGroup row;
                        // A child that is not a LinearLayout is skipped instead of failing the
                        // cast.
                        if (childAt instanceof LinearLayout) {
                            row = (LinearLayout) childAt;
                        } else {
                            row = null;
                        }
                        // A row counts only if it has children and its first child is a
                        // CMCheckBox; an empty row or one led by another view is ignored.
                        if (row != null && row.getChildCount() != 0) {
                            View firstChild = row.getChildAt(0);
                            CompoundButton checkBox;
                            if (firstChild instanceof CMCheckBox) {
                                checkBox = (CMCheckBox) firstChild;
                            } else {
                                checkBox = null;
                            }
                            if (checkBox != null && checkBox.isChecked()) {
                                ArrayList allVehicles = fragment.vehicleList;
                                if (allVehicles != null) {
                                    // getOrNull yields null for an index past the end instead of
                                    // throwing, and a null element is not added.
                                    Vehicle vehicle = (Vehicle) kotlin.collections.CollectionsKt.getOrNull(allVehicles, index);
                                    if (vehicle != null) {
                                        vehicles.add(vehicle);
                                    }
                                }
                            }
                        }
                    }
                    // Selected vehicles require the add-vehicle switch to be on. If it is off, an
                    // error dialog with the configured authorization text is shown and nothing is
                    // stored or submitted. With no vehicle selected, the switch is not consulted.
                    if (!vehicles.isEmpty()) {
                        CompoundButton switchAddVehicle = fragment.switchAddVehicle;
                        if (!switchAddVehicle.isChecked()) {
                            androidx.fragment.app.FragmentActivity requiredActivity = fragment.requireActivity();
                            JSONObject config = AppConfig.config;
                            String message;
                            // Falls back to an empty message when the config is absent or the
                            // lookup gives null.
                            if (config == null || (message = config.optString("dispute_authorize_ezpass_to_add_vehicle")) == null) {
                                message = "";
                            }
                            JSONObject okConfig = AppConfig.config;
                            if (okConfig != null) {
                                String ok = okConfig.optString("global_ok");
                                if (ok != null) {
                                    okText = ok;
                                }
                            }
                            CsBaseActivity.showErrorDialog(requiredActivity, message, okText, AlertType.ERROR, null);
                            return;
                        }
                    }
                    // Set before any branching, so the static selection and the Y/N flag reflect
                    // this click even when no scenario below matches. The static field now refers
                    // to the same list object as the fragment's addedVehicles, which the next
                    // online click clears and refills.
                    DisputeViolationResolutionFragment.selectedVehicles = vehicles;
                    // Y when at least one vehicle was checked, N otherwise. This value is passed
                    // on in both bundles and in the direct submission.
                    fragment.addVehicleFlag = !vehicles.isEmpty() ? "Y" : "N";
                    // Wraps the selected list for the scenario 1 bundle and for the direct
                    // submission below.
                    VehicleLisDispute vehicleDispute = new VehicleLisDispute(vehicles);
                    DisputeUsingPptlBalanceModel.PPTLBalanceDetails details = fragment.pptlBalanceDetails;
                    // With balance details present, four scenarios are chosen from the string
                    // isSufficientFlag ("true" or "false") and the Boolean
                    // isDisputeCLimitExceeded. Any other combination, including null flags,
                    // matches none. Without details, the dispute is submitted directly in the else
                    // branch.
                    if (details != null) {
                        // The flag is compared as a string, so only the exact text "true" enters
                        // here; "TRUE" or null falls through to the later checks.
                        if (Objects.equals(details.isSufficientFlag(), "true")) {
                            details = fragment.pptlBalanceDetails;
                            // Scenario 1: funds sufficient and limit not exceeded. Comparing
                            // against Boolean.FALSE with Objects.equals treats a null limit flag
                            // as no match.
                            if (details != null ? Objects.equals(details.isDisputeCLimitExceeded(), Boolean.FALSE) : false) {
                                // Set before navigating, whereas scenario 2 sets its value after
                                // calling replaceFragment.
                                DisputeViolationResolutionFragment.scenario = "scenario1";
                                androidx.fragment.app.Fragment prepaidFragment = new PptlPrepaidBalanceFragment();
                                Bundle bundle = new Bundle();
                                // Starts from a copy of all the fragment's arguments, so every
                                // later put replaces a same-named key carried over from them.
                                bundle.putAll(fragment.getArguments());
                                bundle.putString("accountName", fragment.accountName);
                                bundle.putString("accountnumber", fragment.accountNumber);
                                bundle.putString("emailReceipt", fragment.emailReceipt);
                                bundle.putString("agreeFullPayFlag", DisputeViolationResolutionFragment.agreeFullPayFlag);
                                bundle.putBoolean("isSufficientFlag", true);
                                bundle.putString("loginType", fragment.loginType);
                                bundle.putString("password", fragment.password);
                                bundle.putParcelableArrayList("vehiclesList", vehicles);
                                details = fragment.pptlBalanceDetails;
                                String sufficientFlag;
                                boolean sufficient;
                                // Recomputes the flag from its string. Here it is "true", so
                                // parseBoolean gives true and this put replaces the earlier
                                // literal true with the same value.
                                if (details != null && (sufficientFlag = details.isSufficientFlag()) != null
                                        && Boolean.parseBoolean(sufficientFlag)) {
                                    sufficient = true;
                                } else {
                                    sufficient = false;
                                }
                                bundle.putBoolean("isSufficientFlag", sufficient);
                                details = fragment.pptlBalanceDetails;
                                // Each detail is read again through the field with its own null
                                // check; if the details object were missing, each of these values
                                // would be stored as null.
                                bundle.putString("pptlBalance", details != null ? details.getPptlBalance() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("amountDue", details != null ? details.getDeductAmount() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("disputeCount", details != null ? details.getDisputeCount() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("disputeLimit", details != null ? details.getDisputeLimit() : null);
                                bundle.putString("fromTollViolation", fragment.fromTollViolation);
                                bundle.putString("addVehicleFlag", fragment.addVehicleFlag);
                                details = fragment.pptlBalanceDetails;
                                // amountDue, totalDeductAmount and deductAmount all carry the same
                                // getDeductAmount() value.
                                bundle.putString("totalDeductAmount", details != null ? details.getDeductAmount() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("totalToll", details != null ? details.getTotalToll() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("totalFees", details != null ? details.getTotalFees() : null);
                                bundle.putParcelable("defaultAddress", fragment.defaultAddress);
                                // Tells the receiving fragment which scenario built the bundle;
                                // scenario 2 passes DisputePPTLScenario2 under the same key.
                                bundle.putString("onDisputePPTLScenario", "DisputePPTLScenario1");
                                details = fragment.pptlBalanceDetails;
                                // Stored as true only when the flag is exactly Boolean.TRUE, so in
                                // this branch, where it equals FALSE, the stored value is false.
                                bundle.putBoolean("isDisputeCLimitExceeded",
                                        details != null ? Objects.equals(details.isDisputeCLimitExceeded(), Boolean.TRUE) : false);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("balanceAfterPayment",
                                        details != null ? details.getPptlBalanceAfterPayment() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("chargeBackFlag", details != null ? details.getChargeBackFlag() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("achChargeBackFlag",
                                        details != null ? details.getAchChargeBackFlag() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("totalNsfFees", details != null ? details.getTotalNsfFees() : null);
                                // Puts defaultAddress again with the same value; Bundle keeps only
                                // the latest put for a key, as it also does for
                                // balanceAfterPayment and From below.
                                bundle.putParcelable("defaultAddress", fragment.defaultAddress);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("deductAmount", details != null ? details.getDeductAmount() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("replenishAmount", details != null ? details.getReplenishAmount() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("rebillThreshold", details != null ? details.getRebillThreshold() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("nsfLock", details != null ? details.getNsfLock() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("rebillAmount", details != null ? details.getRebillAmount() : null);
                                bundle.putString("emailId", fragment.emailReceipt);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("additionalFunds", details != null ? details.getAdditionalFunds() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("primarypay", details != null ? details.getPrimarypay() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("verifyNote", details != null ? details.getVerifyNote() : null);
                                // Only this scenario's bundle carries the wrapped
                                // VehicleLisDispute; scenario 2 passes only the raw list.
                                bundle.putParcelable("vehicleDisputeList", vehicleDispute);
                                bundle.putString("From", "disputePPTL");
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("balanceAfterPayment",
                                        details != null ? details.getPptlBalanceAfterPayment() : null);
                                bundle.putString("accountAsvLockEnabled", fragment.accountAsvLockEnabled);
                                // The session id goes into the fragment's own arguments, not the
                                // new bundle, which copied those arguments before this put.
                                BaseBundle sessionArguments = fragment.getArguments();
                                if (sessionArguments != null) {
                                    sessionArguments.putString("disputePPTLSessionId", fragment.disputePptlSessionId);
                                }
                                Collection cardList = fragment.cardList;
                                // Card data is attached only for a non-null, non-empty list;
                                // otherwise the receiver finds no cardListData key.
                                if (cardList != null && !cardList.isEmpty()) {
                                    ArrayList cards = fragment.cardList;
                                    bundle.putParcelableArrayList("cardListData", cards);
                                }
                                Bundle violationArguments = fragment.getArguments();
                                // Copies the incoming ViolationListC argument under the key
                                // violationList; if the fragment has no arguments, null is stored.
                                bundle.putParcelableArrayList("violationList",
                                        violationArguments != null ? violationArguments.getParcelableArrayList("ViolationListC")
                                        : null);
                                Bundle tollBillArguments = fragment.getArguments();
                                bundle.putParcelableArrayList("tollBillListC",
                                        tollBillArguments != null ? tollBillArguments.getParcelableArrayList("tollBillListC")
                                        : null);
                                bundle.putString("From", "disputePPTL");
                                prepaidFragment.setArguments(bundle);
                                // Shows the prepaid balance screen in frameLayout under the tag
                                // PPTLPrepaidBalanceFragment, then returns so no later scenario is
                                // tested.
                                fragment.replaceFragment(R.id.frameLayout, prepaidFragment, "PPTLPrepaidBalanceFragment", true);
                                return;
                            }
                        }
                        // Reached when scenario 1 did not apply, including the case of "true" with
                        // a limit flag that is TRUE or null.
                        details = fragment.pptlBalanceDetails;
                        // Scenario 2: funds flagged insufficient and limit not exceeded. The
                        // bundle mirrors scenario 1 except for the scenario tag, the vehicle key
                        // and the missing vehicleDisputeList.
                        if (Objects.equals(details != null ? details.isSufficientFlag() : null, "false")) {
                            details = fragment.pptlBalanceDetails;
                            if (details != null ? Objects.equals(details.isDisputeCLimitExceeded(), Boolean.FALSE) : false) {
                                androidx.fragment.app.Fragment prepaidFragment = new PptlPrepaidBalanceFragment();
                                Bundle bundle = new Bundle();
                                bundle.putAll(fragment.getArguments());
                                bundle.putString("accountName", fragment.accountName);
                                bundle.putString("accountnumber", fragment.accountNumber);
                                bundle.putString("emailReceipt", fragment.emailReceipt);
                                bundle.putString("agreeFullPayFlag", DisputeViolationResolutionFragment.agreeFullPayFlag);
                                bundle.putString("loginType", fragment.loginType);
                                bundle.putString("password", fragment.password);
                                // This branch stores the selection under vehicleList, while
                                // scenario 1 uses vehiclesList.
                                bundle.putParcelableArrayList("vehicleList", vehicles);
                                details = fragment.pptlBalanceDetails;
                                String sufficientFlag;
                                boolean sufficient;
                                // With the flag "false", parseBoolean gives false, so
                                // isSufficientFlag is stored as false.
                                if (details != null && (sufficientFlag = details.isSufficientFlag()) != null
                                        && Boolean.parseBoolean(sufficientFlag)) {
                                    sufficient = true;
                                } else {
                                    sufficient = false;
                                }
                                bundle.putBoolean("isSufficientFlag", sufficient);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("pptlBalance", details != null ? details.getPptlBalance() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("amountDue", details != null ? details.getDeductAmount() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("disputeCount", details != null ? details.getDisputeCount() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("disputeLimit", details != null ? details.getDisputeLimit() : null);
                                bundle.putString("fromTollViolation", fragment.fromTollViolation);
                                bundle.putString("addVehicleFlag", fragment.addVehicleFlag);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("totalDeductAmount", details != null ? details.getDeductAmount() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("totalToll", details != null ? details.getTotalToll() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("totalFees", details != null ? details.getTotalFees() : null);
                                bundle.putParcelable("defaultAddress", fragment.defaultAddress);
                                bundle.putString("onDisputePPTLScenario", "DisputePPTLScenario2");
                                details = fragment.pptlBalanceDetails;
                                bundle.putBoolean("isDisputeCLimitExceeded",
                                        details != null ? Objects.equals(details.isDisputeCLimitExceeded(), Boolean.TRUE) : false);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("balanceAfterPayment",
                                        details != null ? details.getPptlBalanceAfterPayment() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("chargeBackFlag", details != null ? details.getChargeBackFlag() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("achChargeBackFlag",
                                        details != null ? details.getAchChargeBackFlag() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("totalNsfFees", details != null ? details.getTotalNsfFees() : null);
                                bundle.putParcelable("defaultAddress", fragment.defaultAddress);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("deductAmount", details != null ? details.getDeductAmount() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("replenishAmount", details != null ? details.getReplenishAmount() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("rebillThreshold", details != null ? details.getRebillThreshold() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("nsfLock", details != null ? details.getNsfLock() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("rebillAmount", details != null ? details.getRebillAmount() : null);
                                bundle.putString("emailId", fragment.emailReceipt);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("additionalFunds", details != null ? details.getAdditionalFunds() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("primarypay", details != null ? details.getPrimarypay() : null);
                                details = fragment.pptlBalanceDetails;
                                bundle.putString("verifyNote", details != null ? details.getVerifyNote() : null);
                                bundle.putString("From", "disputePPTL");
                                bundle.putString("accountAsvLockEnabled", fragment.accountAsvLockEnabled);
                                BaseBundle sessionArguments = fragment.getArguments();
                                if (sessionArguments != null) {
                                    sessionArguments.putString("disputePPTLSessionId", fragment.disputePptlSessionId);
                                }
                                Collection cardList = fragment.cardList;
                                if (cardList != null && !cardList.isEmpty()) {
                                    ArrayList cards = fragment.cardList;
                                    bundle.putParcelableArrayList("cardListData", cards);
                                }
                                Bundle violationArguments = fragment.getArguments();
                                bundle.putParcelableArrayList("violationList",
                                        violationArguments != null ? violationArguments.getParcelableArrayList("ViolationListC")
                                        : null);
                                Bundle tollBillArguments = fragment.getArguments();
                                bundle.putParcelableArrayList("tollBillListC",
                                        tollBillArguments != null ? tollBillArguments.getParcelableArrayList("tollBillListC")
                                        : null);
                                bundle.putString("From", "disputePPTL");
                                prepaidFragment.setArguments(bundle);
                                fragment.replaceFragment(R.id.frameLayout, prepaidFragment, "PPTLPrepaidBalanceFragment", true);
                                // Scenario value recorded after the replace call, the reverse of
                                // the order in scenario 1.
                                DisputeViolationResolutionFragment.scenario = "scenario2";
                                return;
                            }
                        }
                        details = fragment.pptlBalanceDetails;
                        if (Objects.equals(details != null ? details.isSufficientFlag() : null, "true")) {
                            details = fragment.pptlBalanceDetails;
                            // Scenario 3: funds sufficient but limit exceeded. No bundle is built;
                            // the fragment proceeds itself, calling continueDispute when the
                            // static agreeFullPayFlag is exactly Y and startDispute otherwise,
                            // including when the flag is null.
                            if (details != null ? Objects.equals(details.isDisputeCLimitExceeded(), Boolean.TRUE) : false) {
                                DisputeViolationResolutionFragment.scenario = "scenario3";
                                if (Objects.equals(DisputeViolationResolutionFragment.agreeFullPayFlag, "Y")) {
                                    fragment.continueDispute();
                                    return;
                                }
                                fragment.startDispute();
                                return;
                            }
                        }
                        details = fragment.pptlBalanceDetails;
                        if (Objects.equals(details != null ? details.isSufficientFlag() : null, "false")) {
                            details = fragment.pptlBalanceDetails;
                            // Scenario 4: insufficient funds and limit exceeded, with the same
                            // choice between continueDispute and startDispute. If this check also
                            // fails, the click ends with no action beyond the fields already set.
                            if (details != null ? Objects.equals(details.isDisputeCLimitExceeded(), Boolean.TRUE) : false) {
                                DisputeViolationResolutionFragment.scenario = "scenario4";
                                if (Objects.equals(DisputeViolationResolutionFragment.agreeFullPayFlag, "Y")) {
                                    fragment.continueDispute();
                                } else {
                                    fragment.startDispute();
                                }
                            }
                        }
                    } else {
                        // No balance details: the account name, number, email, login type and
                        // password come from the fragment's arguments, each null when the
                        // arguments are missing. addVehicleFlag comes from the value set above.
                        BaseBundle nameArguments = fragment.getArguments();
                        String accountName = nameArguments != null ? nameArguments.getString("accountName") : null;
                        BaseBundle numberArguments = fragment.getArguments();
                        String accountNumber = numberArguments != null ? numberArguments.getString("accountNumber") : null;
                        String addVehicleFlag = fragment.addVehicleFlag;
                        BaseBundle emailArguments = fragment.getArguments();
                        String emailReceipt = emailArguments != null ? emailArguments.getString("emailReceipt") : null;
                        BaseBundle loginArguments = fragment.getArguments();
                        String loginType = loginArguments != null ? loginArguments.getString("loginType") : null;
                        BaseBundle passwordArguments = fragment.getArguments();
                        String password = passwordArguments != null ? passwordArguments.getString("password") : null;
                        Bundle tollBillArguments;
                        // Submits directly with two empty strings and the text Verification. The
                        // toll bills from the arguments are wrapped as an InvoiceListPayment, and
                        // the step 3 method from DisputeCApiMethod is passed along with the
                        // wrapped vehicles.
                        fragment.submitInvoiceDisputeCHome(accountName, accountNumber, addVehicleFlag, "", "", "Verification", emailReceipt,
                                new InvoiceDisputeCHomeModel.InvoiceListPayment((tollBillArguments = fragment.getArguments())
                                != null ? tollBillArguments.getParcelableArrayList("tollBillListC") : null), loginType, password,
                                DisputeCApiMethod.INSTANCE.getInvoiceDisputeCHomeStep3(), vehicleDispute);
                    }
                } else {
                    // Offline: shows the configured connection error, using empty text for a
                    // missing message or OK label. The earlier selection is left untouched,
                    // because the list is cleared only when connected.
                    androidx.fragment.app.FragmentActivity requiredActivity = fragment.requireActivity();
                    JSONObject config = AppConfig.config;
                    String message;
                    if (config == null || (message = config.optString("global_check_connection")) == null) {
                        message = "";
                    }
                    JSONObject okConfig = AppConfig.config;
                    if (okConfig != null) {
                        String ok = okConfig.optString("global_ok");
                        if (ok != null) {
                            okText = ok;
                        }
                    }
                    CsBaseActivity.showErrorDialog(requiredActivity, message, okText, AlertType.ERROR, null);
                }
                return;
            }
            default: {
                // Fragment manager of the host activity, or null when the fragment has no
                // activity.
                androidx.fragment.app.FragmentActivity activity = this.fragment.getMActivity();
                androidx.fragment.app.FragmentManager supportFragmentManager;
                if (activity != null) {
                    supportFragmentManager = activity.getSupportFragmentManager();
                } else {
                    supportFragmentManager = null;
                }
                if (supportFragmentManager != null) {
                    backStackCount = supportFragmentManager.getBackStackEntryCount();
                }
                // Pop every back stack entry except the first one.
                int last = backStackCount.intValue() - 1;
                // The count is read once, so the number of pops is fixed on entry. A count of 4
                // gives last 3 and three pops, leaving the first entry; a count of 0 or 1 pops
                // nothing.
                for (; i < last; i++) {
                    supportFragmentManager.popBackStack();
                }
                return;
            }
        }
    }
}
