/*
 * Click handler for the buttons of a SuccessFragment, reading that fragment's fields, arguments
 * and activity only when a button is pressed. For action 0 it first clears the activity's session
 * flag, then chooses the way back: a login redirect may log out or show the login screen.
 * Otherwise the "From" argument and then the hosting activity's class pick between popping the
 * back stack, pressing back, logging out or restarting ViolationsActivity, setting the static
 * BaseFragment flags on the way. Action 2 copies the fragment's payment fields into the arguments
 * of a new PaymentReceiptFragment and shows it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.modules.paybill.PayBillActivity;
import com.rentatro.njezpass.presentation.modules.signup.SignUpActivity;
import com.rentatro.njezpass.presentation.modules.violations.ViolationsActivity;

/**
 * One listener serves several SuccessFragment buttons, and action picks the behavior: 0 handles
 * back navigation, 1 and any unknown value open the survey, 2 opens the payment receipt.
 */
public final class ConfirmationClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built; onClick switches on it every time, so an instance keeps
     * one behaviour for its whole life.
     */
    public final int action;
    /**
     * Read at click time, not at construction, so whatever the fragment's fields and arguments
     * hold when the button is pressed is what gets navigated on or copied to the receipt.
     */
    public final SuccessFragment fragment;

    /**
     * Parameter order is the fragment first, then the action number stored in action.
     */
    public ConfirmationClickListener(SuccessFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Used only by the last back-press loop of action 0, as a 1-based press counter; every
        // other path ignores it.
        int i = 1;
        // A local copy of the fragment reference; every branch acts through it.
        SuccessFragment successFragment = this.fragment;
        // Only action 0 reads the From argument and the login state or sets the BaseFragment
        // flags; actions 1, 2 and other values do neither here.
        switch (this.action) {
            // Checks run in a fixed order and the first match wins: login redirect, then the
            // "From" source, then the type of the hosting activity. Moving a check changes which
            // screen is reached.
            case 0:
                // The session flag is cleared before any branch, so it is false even when the
                // fragment then logs out or shows the login screen.
                CsBaseActivity mActivity = successFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.isSessionActive = false;
                }
                // The logged-in state comes from the private "EzPassPref" preferences under
                // "is_logged_in" and defaults to false when the key has never been written; it is
                // read before the redirect flag is tested, even when no redirect is set.
                boolean z = successFragment.getMActivity().getSharedPreferences("EzPassPref", Context.MODE_PRIVATE).getBoolean("is_logged_in", false);
                // areEqual against Boolean.TRUE treats a null shouldRedirectToLogin as false. With
                // the redirect set, a logged-in user is logged out; otherwise the login screen
                // replaces this one.
                if (ObjectUtils.areEqual(successFragment.shouldRedirectToLogin, Boolean.TRUE) && z) {
                    // With the redirect set and a logged-in user, only logout happens; the From
                    // argument is never read.
                    CsBaseActivity mActivity1 = successFragment.getMActivity();
                    if (mActivity1 != null) {
                        // Logging out is left to the activity, and the click returns either way,
                        // so no back-stack handling follows a logout.
                        mActivity1.logout();
                        return;
                    }
                    return;
                } else if (ObjectUtils.areEqual(successFragment.shouldRedirectToLogin, Boolean.TRUE)) {
                    // The login screen takes this screen's place in the frameLayout container
                    // under the tag "LoginFragment"; since the saved login flag is false here, no
                    // logout runs first.
                    successFragment.replaceFragment(R.id.frameLayout, new LoginFragment(), "LoginFragment", true, true);
                    return;
                }
                // The "From" argument names the screen that opened this one and decides where to go back to
                Bundle arguments = successFragment.getArguments();
                // Missing arguments give a null source, which matches none of the names and falls
                // through to the activity-type checks. Home, Transaction, PaymentMethod, ACH,
                // paypalSuccess and checkScan skip every nested check and go back once per back
                // stack entry at the end. LoginService, ServiceRequest, RequestTags and lostStolen
                // go back a single step. Matching is case-sensitive.
                if (!"Home".equals(arguments != null ? arguments.getString("From") : null)) {
                    // Each test is negated, so a match ends the chain: for example From = "Home"
                    // makes the first condition false, skips every nested block and goes straight
                    // to the per-entry loop at the end.
                    Bundle arguments2 = successFragment.getArguments();
                    if (!"Transaction".equals(arguments2 != null ? arguments2.getString("From") : null)) {
                        // getArguments is read again for every test; nothing in this method
                        // changes the Bundle, so each test sees the same From value.
                        Bundle arguments3 = successFragment.getArguments();
                        if (!"PaymentMethod".equals(arguments3 != null ? arguments3.getString("From") : null)) {
                            Bundle arguments4 = successFragment.getArguments();
                            // Example: From = "ACH" fails the Home, Transaction and PaymentMethod
                            // tests, matches here and falls to the per-entry loop, which sets
                            // isAccountUpdate.
                            if (!"ACH".equals(arguments4 != null ? arguments4.getString("From") : null)) {
                                Bundle arguments5 = successFragment.getArguments();
                                // paypalSuccess starts with a lowercase letter, unlike most
                                // sources in this chain; "PaypalSuccess" would pass every test and
                                // reach the activity-type checks.
                                if (!"paypalSuccess".equals(arguments5 != null ? arguments5.getString("From") : null)) {
                                    Bundle arguments6 = successFragment.getArguments();
                                    // checkScan closes the per-entry group; a source that passes
                                    // this test is next checked against the single-step group.
                                    if (!"checkScan".equals(arguments6 != null ? arguments6.getString("From") : null)) {
                                        Bundle arguments7 = successFragment.getArguments();
                                        // Example: From = "ServiceRequest" passes this test,
                                        // matches the next one, and presses back once with no flag
                                        // change.
                                        if (!"LoginService".equals(arguments7 != null ? arguments7.getString("From") : null)) {
                                            Bundle arguments8 = successFragment.getArguments();
                                            if (!"ServiceRequest".equals(arguments8 != null ? arguments8.getString("From") : null)) {
                                                Bundle arguments9 = successFragment.getArguments();
                                                if (!"RequestTags".equals(arguments9 != null ? arguments9.getString("From") : null)) {
                                                    Bundle arguments10 = successFragment.getArguments();
                                                    // Example: From = "lostStolen" matches here and
                                                    // presses back once; a source such as "tollBill"
                                                    // passes all ten tests and is handled by the
                                                    // activity-type checks that follow.
                                                    if (!"lostStolen".equals(arguments10 != null ? arguments10.getString("From") : null)) {
                                                        // A null activity fails every instanceof test and so
                                                        // skips the PayBillActivity, ViolationsActivity and
                                                        // SignUpActivity branches, going on to the avrp
                                                        // check.
                                                        FragmentActivity activity = successFragment.getMActivity();
                                                        // In PayBillActivity, violation, Violation, tollBill
                                                        // and avrp pop all but one back stack entry.
                                                        // violationLogin pops them all, AVRPVerifications
                                                        // restarts ViolationsActivity, and any other source
                                                        // goes back once per entry.
                                                        if (activity instanceof PayBillActivity) {
                                                            Bundle arguments11 = successFragment.getArguments();
                                                            // Example in PayBillActivity: From = "Violation"
                                                            // passes this test, matches the next one, leaves the
                                                            // nested block and pops all but the bottom entry.
                                                            if (!"violation".equals(arguments11 != null ? arguments11.getString("From") : null)) {
                                                                Bundle arguments12 = successFragment.getArguments();
                                                                if (!"Violation".equals(arguments12 != null ? arguments12.getString("From") : null)) {
                                                                    Bundle arguments13 = successFragment.getArguments();
                                                                    if (!"tollBill".equals(arguments13 != null ? arguments13.getString("From") : null)) {
                                                                        Bundle arguments14 = successFragment.getArguments();
                                                                        if (!"avrp".equals(arguments14 != null ? arguments14.getString("From") : null)) {
                                                                            // violationLogin and AVRPVerifications are only
                                                                            // tested once the four keep-one-entry sources have
                                                                            // been ruled out.
                                                                            Bundle arguments15 = successFragment.getArguments();
                                                                            if ("violationLogin".equals(arguments15 != null ? arguments15.getString("From") : null)) {
                                                                                // The BaseFragment flags are static, so the values
                                                                                // set here are shared by all fragments and outlast
                                                                                // this one.
                                                                                BaseFragment.isAccountUpdate = false;
                                                                                BaseFragment.isAPICalled = false;
                                                                                // The violationLogin path pops through the fragment
                                                                                // manager, not through onBackPressed, so the
                                                                                // activity's own back handling does not run.
                                                                                FragmentActivity mActivity2 = successFragment.getMActivity();
                                                                                FragmentManager fragmentManager = mActivity2 != null ? mActivity2.getSupportFragmentManager() : null;
                                                                                Integer backStackCount = fragmentManager != null ? Integer.valueOf(fragmentManager.getBackStackEntryCount()) : null;
                                                                                int intValue = backStackCount;
                                                                                // The count is read once before popping.
                                                                                // popBackStack is asynchronous, so the entry count
                                                                                // does not shrink while the loop runs. Example: 3
                                                                                // entries give 3 pops and an empty stack.
                                                                                for (int index = 0; index < intValue; index++) {
                                                                                    fragmentManager.popBackStack();
                                                                                }
                                                                                // Returning here keeps the AVRPVerifications and
                                                                                // per-entry paths of this host from also running.
                                                                                return;
                                                                            }
                                                                            Bundle arguments16 = successFragment.getArguments();
                                                                            // finish only requests the close; the new
                                                                            // ViolationsActivity is then started from this
                                                                            // fragment.
                                                                            if ("AVRPVerifications".equals(arguments16 != null ? arguments16.getString("From") : null)) {
                                                                                BaseFragment.isAccountUpdate = true;
                                                                                Activity mActivity3 = successFragment.getMActivity();
                                                                                if (mActivity3 != null) {
                                                                                    mActivity3.finish();
                                                                                }
                                                                                // No task flags are added here, unlike the
                                                                                // AVRPVerifications restart for hosts that are none
                                                                                // of the three checked activities.
                                                                                successFragment.startActivity(new Intent(successFragment.getMActivity(), ViolationsActivity.class).putExtra("isVRPPaymentPlan", true));
                                                                                return;
                                                                            }
                                                                            // Any other source in PayBillActivity sets
                                                                            // isAccountUpdate but leaves isAPICalled unchanged,
                                                                            // unlike the violationLogin and keep-one-entry paths
                                                                            // of this host.
                                                                            BaseFragment.isAccountUpdate = true;
                                                                            // Example: a missing From (null) in PayBillActivity
                                                                            // passes every test above and presses back once per
                                                                            // back stack entry here.
                                                                            FragmentActivity mActivity4 = successFragment.getMActivity();
                                                                            FragmentManager fragmentManager2 = mActivity4 != null ? mActivity4.getSupportFragmentManager() : null;
                                                                            // Without a fragment manager nothing is pressed,
                                                                            // though isAccountUpdate has already been set.
                                                                            if (fragmentManager2 != null) {
                                                                                // Back is pressed once per entry counted before the
                                                                                // loop. Example: 2 entries give 2 presses.
                                                                                for (int remaining = fragmentManager2.getBackStackEntryCount(); remaining > 0; remaining--) {
                                                                                    // The activity is looked up again before each press,
                                                                                    // and a press is skipped when it is null.
                                                                                    CsBaseActivity mActivity5 = successFragment.getMActivity();
                                                                                    if (mActivity5 != null) {
                                                                                        mActivity5.onBackPressed();
                                                                                    }
                                                                                }
                                                                            }
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // Reached for violation, Violation, tollBill and
                                                            // avrp. Here avrp does not restart
                                                            // ViolationsActivity as it does for other hosts.
                                                            BaseFragment.isAccountUpdate = false;
                                                            // The keep-one-entry path of this host clears
                                                            // isAPICalled along with isAccountUpdate.
                                                            BaseFragment.isAPICalled = false;
                                                            FragmentActivity mActivity11 = successFragment.getMActivity();
                                                            FragmentManager fragmentManager3 = mActivity11 != null ? mActivity11.getSupportFragmentManager() : null;
                                                            Integer backStackCount3 = fragmentManager3 != null ? Integer.valueOf(fragmentManager3.getBackStackEntryCount()) : null;
                                                            // Pops one fewer than the count to keep the bottom
                                                            // entry. Example: 4 entries give 3 pops, leaving 1.
                                                            int intValue3 = backStackCount3.intValue() - 1;
                                                            // With one entry the bound is 0 and nothing is
                                                            // popped; with no entries it is -1 and the loop also
                                                            // does nothing. Pops are queued through the fragment
                                                            // manager, and the activity's onBackPressed is not
                                                            // called on this path.
                                                            for (int index = 0; index < intValue3; index++) {
                                                                fragmentManager3.popBackStack();
                                                            }
                                                            return;
                                                        }
                                                        FragmentActivity mActivity12 = successFragment.getMActivity();
                                                        // In ViolationsActivity, isAccountUpdate ends up
                                                        // true on every path. The PayBillActivity branch
                                                        // instead clears it for the violation sources.
                                                        if (mActivity12 instanceof ViolationsActivity) {
                                                            Bundle arguments28 = successFragment.getArguments();
                                                            // Example: From = "tollBill" passes this test and
                                                            // the next, matches the third, and reaches the
                                                            // keep-one-entry pop at the end of this block.
                                                            if (!"violation".equals(arguments28 != null ? arguments28.getString("From") : null)) {
                                                                Bundle arguments29 = successFragment.getArguments();
                                                                if (!"Violation".equals(arguments29 != null ? arguments29.getString("From") : null)) {
                                                                    Bundle arguments30 = successFragment.getArguments();
                                                                    if (!"tollBill".equals(arguments30 != null ? arguments30.getString("From") : null)) {
                                                                        Bundle arguments31 = successFragment.getArguments();
                                                                        // Sources other than violation, Violation, tollBill
                                                                        // and violationLogin finish the activity and start a
                                                                        // fresh ViolationsActivity.
                                                                        if ("violationLogin".equals(arguments31 != null ? arguments31.getString("From") : null)) {
                                                                            // Like the PayBillActivity violationLogin path,
                                                                            // every counted entry is popped and isAPICalled
                                                                            // cleared, but isAccountUpdate is set true instead
                                                                            // of false.
                                                                            BaseFragment.isAccountUpdate = true;
                                                                            BaseFragment.isAPICalled = false;
                                                                            FragmentActivity mActivity13 = successFragment.getMActivity();
                                                                            FragmentManager fragmentManager4 = mActivity13 != null ? mActivity13.getSupportFragmentManager() : null;
                                                                            Integer backStackCount4 = fragmentManager4 != null ? Integer.valueOf(fragmentManager4.getBackStackEntryCount()) : null;
                                                                            int intValue4 = backStackCount4;
                                                                            for (int index = 0; index < intValue4; index++) {
                                                                                fragmentManager4.popBackStack();
                                                                            }
                                                                            return;
                                                                        }
                                                                        // Reached for every source not matched above,
                                                                        // including avrp, AVRPVerifications and a missing
                                                                        // From; the activity is finished and a new
                                                                        // ViolationsActivity started without extras.
                                                                        BaseFragment.isAccountUpdate = true;
                                                                        Activity mActivity14 = successFragment.getMActivity();
                                                                        if (mActivity14 != null) {
                                                                            mActivity14.finish();
                                                                        }
                                                                        // The new ViolationsActivity gets no task flags, so
                                                                        // it is not started with a cleared task the way the
                                                                        // AVRPVerifications branch for other hosts is.
                                                                        successFragment.startActivity(new Intent(successFragment.getMActivity(), ViolationsActivity.class));
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                            // Same count-minus-one pop as in PayBillActivity,
                                                            // keeping the bottom entry, but with isAccountUpdate
                                                            // set to true.
                                                            BaseFragment.isAccountUpdate = true;
                                                            // In this host isAPICalled is cleared only on the
                                                            // violation, Violation, tollBill and violationLogin
                                                            // paths.
                                                            BaseFragment.isAPICalled = false;
                                                            FragmentActivity mActivity15 = successFragment.getMActivity();
                                                            FragmentManager fragmentManager5 = mActivity15 != null ? mActivity15.getSupportFragmentManager() : null;
                                                            Integer backStackCount5 = fragmentManager5 != null ? Integer.valueOf(fragmentManager5.getBackStackEntryCount()) : null;
                                                            // Example: 2 entries give 1 pop, leaving the bottom
                                                            // entry in place.
                                                            int intValue5 = backStackCount5.intValue() - 1;
                                                            for (int index = 0; index < intValue5; index++) {
                                                                fragmentManager5.popBackStack();
                                                            }
                                                            return;
                                                        }
                                                        FragmentActivity mActivity16 = successFragment.getMActivity();
                                                        // A SignUpActivity host always logs out on back,
                                                        // whatever the source.
                                                        if (mActivity16 instanceof SignUpActivity) {
                                                            // The activity is fetched again; without one the
                                                            // click ends with no logout and no navigation.
                                                            CsBaseActivity mActivity17 = successFragment.getMActivity();
                                                            if (mActivity17 != null) {
                                                                mActivity17.logout();
                                                                return;
                                                            }
                                                            return;
                                                        }
                                                        // Example: From = "avrp" with a host that is none of
                                                        // the three activities finishes it and starts a
                                                        // fresh ViolationsActivity.
                                                        Bundle arguments32 = successFragment.getArguments();
                                                        // Only checked for hosts other than PayBillActivity,
                                                        // ViolationsActivity and SignUpActivity.
                                                        if ("avrp".equals(arguments32 != null ? arguments32.getString("From") : null)) {
                                                            // The same restart as the ViolationsActivity
                                                            // fallback: finish, then a fresh ViolationsActivity
                                                            // with no extras or flags.
                                                            BaseFragment.isAccountUpdate = true;
                                                            Activity mActivity18 = successFragment.getMActivity();
                                                            if (mActivity18 != null) {
                                                                mActivity18.finish();
                                                            }
                                                            successFragment.startActivity(new Intent(successFragment.getMActivity(), ViolationsActivity.class));
                                                            return;
                                                        }
                                                        FragmentActivity mActivity19 = successFragment.getMActivity();
                                                        if (mActivity19 != null) {
                                                            Bundle arguments33 = successFragment.getArguments();
                                                            // While an activity is present, any source other
                                                            // than AVRPVerifications does nothing here.
                                                            if ("AVRPVerifications".equals(arguments33 != null ? arguments33.getString("From") : null)) {
                                                                // Only this restart adds FLAG_ACTIVITY_NEW_TASK with
                                                                // FLAG_ACTIVITY_CLEAR_TASK, so the current task is
                                                                // cleared and ViolationsActivity becomes its root.
                                                                BaseFragment.isAccountUpdate = true;
                                                                mActivity19.finish();
                                                                // The AVRPVerifications restarts of ViolationsActivity
                                                                // set the isVRPPaymentPlan extra; the others omit it.
                                                                successFragment.startActivity(new Intent(successFragment.getMActivity(), ViolationsActivity.class).putExtra("isVRPPaymentPlan", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                                            }
                                                            // Every source other than AVRPVerifications returns
                                                            // here with no flag changed and no navigation.
                                                            return;
                                                        }
                                                        CsBaseActivity mActivity20 = successFragment.getMActivity();
                                                        if (mActivity20 != null) {
                                                            mActivity20.onBackPressed();
                                                            return;
                                                        }
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                        // LoginService, ServiceRequest, RequestTags and lostStolen
                                        // change neither BaseFragment flag before their single
                                        // back press.
                                        CsBaseActivity mActivity21 = successFragment.getMActivity();
                                        if (mActivity21 != null) {
                                            mActivity21.onBackPressed();
                                            return;
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // i starts at 1, and the loop stops once it equals the count read up front, so
                // back is pressed exactly count times. Example: 3 entries give 3 presses, and 0
                // entries skip the loop.
                BaseFragment.isAccountUpdate = true;
                FragmentActivity mActivity22 = successFragment.getMActivity();
                FragmentManager fragmentManager6 = mActivity22 != null ? mActivity22.getSupportFragmentManager() : null;
                // Without an activity or fragment manager the click ends here, with
                // isAccountUpdate already set but no navigation.
                if (fragmentManager6 != null) {
                    int backStackCount6 = fragmentManager6.getBackStackEntryCount();
                    if (i <= backStackCount6) {
                        while (true) {
                            CsBaseActivity mActivity23 = successFragment.getMActivity();
                            if (mActivity23 != null) {
                                // Each press goes through the activity's own onBackPressed rather
                                // than popping the fragment manager directly.
                                mActivity23.onBackPressed();
                            }
                            if (i == backStackCount6) {
                                return;
                            } else {
                                i++;
                            }
                        }
                    }
                }
                return;
            // Action 1 hands off to the fragment's own survey opener; nothing else is read or
            // changed here.
            case 1:
                successFragment.openSurveyActivity();
                return;
            case 2:
                // The key strings, not the field names, are what the receipt fragment receives.
                // Several differ: fromPptl goes under isFromPPTL and isSufficient under
                // isSufficientFlag. capeMay and isSufficient are booleans, the rest are strings.
                Fragment receiptFragment = new PaymentReceiptFragment();
                // A new Bundle is built, so none of this screen's own arguments, From included,
                // reach the receipt.
                Bundle args = new Bundle();
                // Each value is the fragment's field at the moment of the click; a null field is
                // stored as a null string under its key.
                args.putString("referenceNumber", successFragment.referenceNumber);
                args.putString("transactionDate", successFragment.transactionDate);
                args.putString("customerName", successFragment.customerName);
                args.putString("billingAddress", successFragment.billingAddress);
                args.putString("emailAddress", successFragment.emailAddress);
                args.putString("paymentType", successFragment.paymentType);
                args.putString("accountNumber", successFragment.accountNumber);
                args.putString("violationNumber", successFragment.violationNumber);
                // Amounts are passed as the strings the fragment holds, with no parsing or
                // formatting here.
                args.putString("amountPaid", successFragment.amountPaid);
                args.putString("cardType", successFragment.cardType);
                args.putString("cardNumber", successFragment.cardNumber);
                args.putBoolean("capeMay", successFragment.capeMay);
                args.putString("isFromPPTL", successFragment.fromPptl);
                // violationAmount and prepaidAmount are copied on every click, whatever isFromPPTL
                // holds.
                args.putString("violationAmount", successFragment.violationAmount);
                args.putString("prepaidAmount", successFragment.prepaidAmount);
                args.putBoolean("isSufficientFlag", successFragment.isSufficient);
                // The arguments are attached before the fragment is handed to replaceFragment.
                receiptFragment.setArguments(args);
                // Shown in frameLayout under the tag "LoginFragment", the same tag the login
                // screen gets in action 0, with one boolean flag where that call passes two.
                successFragment.replaceFragment(R.id.frameLayout, receiptFragment, "LoginFragment", true);
                return;
            default:
                successFragment.openSurveyActivity();
                return;
        }
    }
}
