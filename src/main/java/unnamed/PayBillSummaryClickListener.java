/*
 * Handles taps on the pay-bill summary screen; the action given at construction picks the route.
 * Actions 0 and 3 call navigateToPayNow with false and true. Actions 1, 2 and 4 open a
 * PaymentMethodFragment set up for one payment type, and any other value opens either the vehicle
 * step or the login step of the prepaid flow. The payment branches write their flags into the
 * summary fragment's own arguments bundle, so the flags stay there for later taps, and each branch
 * overwrites every flag it relies on. Each new screen is placed in R.id.frameLayout under a fixed
 * tag.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.MainActivity;

public final class PayBillSummaryClickListener implements View.OnClickListener {
    public final int action;
    public final PayBillSummaryFragment fragment;

    /**
     * action is not range-checked; any value outside 0 to 4 goes to the default branch.
     */
    public PayBillSummaryClickListener(PayBillSummaryFragment payBillSummaryFragment, int i) {
        this.action = i;
        this.fragment = payBillSummaryFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PayBillSummaryFragment payBillSummaryFragment = this.fragment;
        switch (i) {
            case 0:
                payBillSummaryFragment.navigateToPayNow(false);
                return;
            case 1:
                androidx.fragment.app.Fragment paymentMethodFragment = new PaymentMethodFragment();
                Bundle bundle = new Bundle();
                // Each put is guarded because getArguments may return null; with no bundle, none
                // of the flags are written.
                BaseBundle arguments = payBillSummaryFragment.getArguments();
                if (arguments != null) {
                    // Bank-account route: isACH is set to true, the other payment flags are set to
                    // false, From becomes "ACH", and displaySaveCardOption is copied from the
                    // summary fragment.
                    arguments.putBoolean("isGooglePay", false);
                }
                BaseBundle arguments2 = payBillSummaryFragment.getArguments();
                if (arguments2 != null) {
                    arguments2.putBoolean("isPayPal", false);
                }
                BaseBundle arguments3 = payBillSummaryFragment.getArguments();
                if (arguments3 != null) {
                    arguments3.putBoolean("isACH", true);
                }
                BaseBundle arguments4 = payBillSummaryFragment.getArguments();
                if (arguments4 != null) {
                    arguments4.putBoolean("isCheckScan", false);
                }
                BaseBundle arguments5 = payBillSummaryFragment.getArguments();
                if (arguments5 != null) {
                    arguments5.putString("From", "ACH");
                }

                BaseBundle arguments6 = payBillSummaryFragment.getArguments();
                if (arguments6 != null) {
                    // getDisplaySaveCardOption is unboxed here, so it must not return null.
                    arguments6.putBoolean("displaySaveCardOption", payBillSummaryFragment.getDisplaySaveCardOption().booleanValue());
                }
                bundle.putAll(payBillSummaryFragment.getArguments());
                // This branch hands over the summary fragment's bundle itself, unlike action 2,
                // which passes a copy.
                paymentMethodFragment.setArguments(payBillSummaryFragment.getArguments());
                payBillSummaryFragment.replaceFragment(R.id.frameLayout, paymentMethodFragment, "PayNowFragment", true);
                return;
            case 2:
                androidx.fragment.app.Fragment paymentMethodFragment2 = new PaymentMethodFragment();
                Bundle bundle2 = new Bundle();
                BaseBundle arguments7 = payBillSummaryFragment.getArguments();
                if (arguments7 != null) {
                    // Check-scan route: isCheckScan is set to true and the other payment flags to
                    // false; From and displaySaveCardOption are left as they are.
                    arguments7.putBoolean("isCheckScan", true);
                }
                BaseBundle arguments8 = payBillSummaryFragment.getArguments();
                if (arguments8 != null) {
                    arguments8.putBoolean("isGooglePay", false);
                }
                BaseBundle arguments9 = payBillSummaryFragment.getArguments();
                if (arguments9 != null) {
                    arguments9.putBoolean("isPayPal", false);
                }
                BaseBundle arguments10 = payBillSummaryFragment.getArguments();
                if (arguments10 != null) {
                    arguments10.putBoolean("isACH", false);
                }
                bundle2.putAll(payBillSummaryFragment.getArguments());
                // bundle2 is a separate Bundle filled by putAll, so later changes to the summary
                // fragment's bundle are not made to this one.
                paymentMethodFragment2.setArguments(bundle2);
                // Inside MainActivity the screen is shown through showDetailsFragment; any other
                // host falls back to replacing the frame, as the other branches do.
                if (payBillSummaryFragment.getMActivity() instanceof MainActivity) {
                    ((MainActivity) payBillSummaryFragment.getMActivity()).showDetailsFragment(paymentMethodFragment2, "PayNowFragment", true);
                } else {
                    payBillSummaryFragment.replaceFragment(R.id.frameLayout, paymentMethodFragment2, "PayNowFragment", true);
                }
                return;
            case 3:
                payBillSummaryFragment.navigateToPayNow(true);
                return;
            case 4:
                androidx.fragment.app.Fragment paymentMethodFragment3 = new PaymentMethodFragment();
                BaseBundle arguments11 = payBillSummaryFragment.getArguments();
                if (arguments11 != null) {
                    // Third wallet route: only isPayPal is true among the payment flags, and From
                    // is set to match. The branch also forwards zip_code, capeMay and
                    // isCapeMayorSJTAAgency from the summary fragment.
                    arguments11.putBoolean("isGooglePay", false);
                }
                BaseBundle arguments12 = payBillSummaryFragment.getArguments();
                if (arguments12 != null) {
                    arguments12.putBoolean("isPayPal", true);
                }
                BaseBundle arguments13 = payBillSummaryFragment.getArguments();
                if (arguments13 != null) {
                    arguments13.putString("From", "PayPal");
                }
                BaseBundle arguments14 = payBillSummaryFragment.getArguments();
                if (arguments14 != null) {
                    arguments14.putBoolean("isACH", false);
                }
                BaseBundle arguments15 = payBillSummaryFragment.getArguments();
                if (arguments15 != null) {
                    arguments15.putBoolean("isCheckScan", false);
                }
                BaseBundle arguments16 = payBillSummaryFragment.getArguments();
                if (arguments16 != null) {
                    arguments16.putString("zip_code", payBillSummaryFragment.zipCode);
                }

                BaseBundle arguments17 = payBillSummaryFragment.getArguments();
                if (arguments17 != null) {
                    arguments17.putBoolean("capeMay", payBillSummaryFragment.getCapeMay());
                }

                BaseBundle arguments18 = payBillSummaryFragment.getArguments();
                if (arguments18 != null) {
                    arguments18.putString("isCapeMayorSJTAAgency", payBillSummaryFragment.isCapeMayorSJTAAgency());
                }


                // No displaySaveCardOption is written here, so a value left in the shared bundle
                // by an earlier action 1 tap is still passed on.
                paymentMethodFragment3.setArguments(payBillSummaryFragment.getArguments());
                payBillSummaryFragment.replaceFragment(R.id.frameLayout, paymentMethodFragment3, "PayNowFragment", true);
                return;
            default:
                BaseBundle arguments19 = payBillSummaryFragment.getArguments();
                // Only a fromTollViolation value equal to "violationLogin" leads to
                // PptlAddVehicleFragment. Any other value, a missing key or a missing bundle
                // compares null or a different string and opens PptlLoginFragment.
                if (ObjectUtils.areEqual(arguments19 != null ? arguments19.getString("fromTollViolation") : null, "violationLogin")) {
                    Bundle arguments20 = payBillSummaryFragment.getArguments();
                    if (arguments20 != null) {
                        arguments20.getParcelableArrayList("accountViolationList");
                    }
                    androidx.fragment.app.Fragment addVehicleFragment = new PptlAddVehicleFragment();
                    // Both prepaid screens receive the summary fragment's bundle as it is, so any
                    // payment flags set by earlier taps go with it.
                    addVehicleFragment.setArguments(payBillSummaryFragment.getArguments());
                    payBillSummaryFragment.replaceFragment(R.id.frameLayout, addVehicleFragment, "PptlPrepaidBalanaceFragment", true);
                } else {
                    androidx.fragment.app.Fragment pptlLoginFragment = new PptlLoginFragment();
                    pptlLoginFragment.setArguments(payBillSummaryFragment.getArguments());
                    payBillSummaryFragment.replaceFragment(R.id.frameLayout, pptlLoginFragment, "PptlLoginFragment", true);
                }
                return;
        }
    }
}
