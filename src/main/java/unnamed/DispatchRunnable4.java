/*
 * Runs one of several UI tasks, chosen by the kind number given at construction, on three untyped
 * slots. Kinds 0 and 9 move focus inside an AlertDialog: they clear focus on the dialog's decor
 * view, focus one text view, send it an accessibility event, and after one second post a
 * ViewFocusRunnable for a second view. Kind 8 and every other value wrap up a payment: they press
 * back with chat briefly enabled, then show a payment error when no reference number is present,
 * or else open a SuccessFragment whose HTML subtitle carries the reference and dispute numbers.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Picks the branch in run; 0, 8 and 9 have their own cases and any other value falls to the
     * default branch.
     */
    public final int kind;
    /**
     * The dialog or fragment the chosen branch acts on, cast to the type that branch expects.
     */
    public final Object target;
    /**
     * In kind 9 this is the view that gets focus now; in kind 0 it is the view focused later; in
     * the payment kinds it is the dispute number.
     */
    public final Object secondArg;
    /**
     * In kind 9 this is the view focused later; in kind 0 it is the view that gets focus now and
     * must be a CMTextView; in the payment kinds it is the reference number.
     */
    public final Object firstArg;

    /**
     * Fixes kind 9 and stores focusView in secondArg and delayedView in firstArg, which is the
     * order case 9 reads them back in.
     */
    public DispatchRunnable4(androidx.appcompat.app.AlertDialog dialog, TextView focusView, TextView delayedView) {
        this.kind = 9;
        this.target = dialog;
        this.secondArg = focusView;
        this.firstArg = delayedView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.appcompat.app.AlertDialog alertDialogWrapper = (androidx.appcompat.app.AlertDialog) this.target;
                CMTextView focusTextView = (CMTextView) this.firstArg;
                TextView textView = (TextView) this.secondArg;
                Window window = alertDialogWrapper.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        decorView.clearFocus();
                        // Unlike kind 9, this branch also sends an accessibility event from the
                        // decor view after clearing its focus.
                        decorView.sendAccessibilityEvent(65536);
                    }
                }
                // The focused view is used even when the window is null, so it must not be null;
                // only the delayed view may be null.
                focusTextView.requestFocus();
                focusTextView.sendAccessibilityEvent(32768);
                if (textView != null) {
                    // Refocuses the second view after 1000 ms, using ViewFocusRunnable variant 0
                    // where kind 9 uses variant 1.
                    textView.postDelayed(new ViewFocusRunnable(textView, 0), 1000L);
                    return;
                }
                return;
            case 8:
                PaymentMethodFragment.AvrpNavigationFragment avrpNavigationFragment = (PaymentMethodFragment.AvrpNavigationFragment) this.target;
                String referenceNumber = (String) this.firstArg;
                String disputeNumber = (String) this.secondArg;
                CsBaseActivity mActivity = avrpNavigationFragment.getMActivity();
                // isChatEnabled is true only while onBackPressed runs and is set back to false
                // afterwards; each step is skipped when the fragment has no activity.
                if (mActivity != null) {
                    mActivity.isChatEnabled = true;
                }
                CsBaseActivity mActivity2 = avrpNavigationFragment.getMActivity();
                if (mActivity2 != null) {
                    mActivity2.onBackPressed();
                }
                CsBaseActivity mActivity3 = avrpNavigationFragment.getMActivity();
                if (mActivity3 != null) {
                    mActivity3.isChatEnabled = false;
                }
                // A null or empty reference number shows the payment error and no success screen.
                if (referenceNumber == null || referenceNumber.equals("")) {
                    CsBaseActivity mActivity4 = avrpNavigationFragment.getMActivity();
                    if (mActivity4 != null) {
                        mActivity4.showPaymentError();
                        return;
                    }
                    return;
                }
                SuccessFragment successFragment = new SuccessFragment();
                Bundle bundle = ViewLabelUtils.bundleOf("hideGreenBox", true);
                String title = StringResources.get("global_violation_resolution_confirmation");
                String itemLabel = "violation(s)";
                // A null static dispute violation list switches the title and the item label to
                // the toll-bill wording; otherwise the violation wording stays.
                if (PaymentMethodFragment.disputeViolationList == null) {
                    title = StringResources.get("global_toll_bill_resolution_confirmation");
                    itemLabel = "toll bill(s)";
                }
                bundle.putString("msgTitle", title);
                bundle.putString("msgSubTitle", "");
                bundle.putString("btnTitle", StringResources.get("global_ok"));
                bundle.putString("From", PaymentMethodFragment.fromScreen);
                bundle.putString("success_screen", "payment_success");
                successFragment.setArguments(bundle);
                String thankYou = StringResources.get("global_thank_you_for_your_payment");
                String willBeProcessed = StringResources.get("global_and_the_request_will_be_processed");
                String referenceLabel = StringResources.get("global_your_reference_number_for_this_payment_is");
                String disputeLabel = StringResources.get("global_your_service_request_number_for_dispute_is");
                String description = StringResources.get("payment_success_description2");
                // The subtitle parts are passed in reading order: thanks, item label, processing
                // note, reference label, the reference number in bold blue, the dispute label, the
                // dispute number in bold blue, then the description.
                StringBuilder sb = ViewLabelUtils.builderOf(thankYou, itemLabel, willBeProcessed, referenceLabel, "<b><font color='#477DF7'> ");
                ViewLabelUtils.appendParts(sb, referenceNumber, " </font></b>.<br>", disputeLabel, "<b><font color='#477DF7'> ");
                successFragment.subTitleOverride = ViewLabelUtils.appendAndBuild(sb, disputeNumber, " </font></b>.<br><br>", description);
                // A MainActivity shows the success screen through showDetailsFragment; any other
                // activity adds it into R.id.frameLayout. Both use the tag "SuccessMsgFragment",
                // and with no activity nothing is shown.
                if (avrpNavigationFragment.getMActivity() instanceof MainActivity) {
                    CsBaseActivity mActivity5 = avrpNavigationFragment.getMActivity();
                    mActivity5.getClass();
                    ((MainActivity) mActivity5).showDetailsFragment(successFragment, "SuccessMsgFragment", true);
                    return;
                }
                CsBaseActivity mActivity6 = avrpNavigationFragment.getMActivity();
                if (mActivity6 != null) {
                    mActivity6.addFragment(R.id.frameLayout, successFragment, "SuccessMsgFragment", true);
                    return;
                }
                return;
            case 9:
                androidx.appcompat.app.AlertDialog alertDialogWrapper2 = (androidx.appcompat.app.AlertDialog) this.target;
                TextView focusView = (TextView) this.secondArg;
                TextView delayedView = (TextView) this.firstArg;
                Window window2 = alertDialogWrapper2.getWindow();
                if (window2 != null) {
                    View decorView2 = window2.getDecorView();
                    if (decorView2 != null) {
                        decorView2.clearFocus();
                    }
                }
                focusView.requestFocus();
                focusView.sendAccessibilityEvent(32768);
                if (delayedView != null) {
                    delayedView.postDelayed(new ViewFocusRunnable(delayedView, 1), 1000L);
                    return;
                }
                return;
            default:
                // Same payment flow as kind 8, except that the dispute list comes from this
                // fragment instance and two line breaks follow the reference number; "From" is
                // still read from PaymentMethodFragment.fromScreen.
                TollDisputeVerificationFragment tollDisputeVerificationFragment = (TollDisputeVerificationFragment) this.target;
                String referenceNumber2 = (String) this.firstArg;
                String disputeNumber2 = (String) this.secondArg;
                CsBaseActivity mActivity7 = tollDisputeVerificationFragment.getMActivity();
                if (mActivity7 != null) {
                    mActivity7.isChatEnabled = true;
                }
                CsBaseActivity mActivity8 = tollDisputeVerificationFragment.getMActivity();
                if (mActivity8 != null) {
                    mActivity8.onBackPressed();
                }
                CsBaseActivity mActivity9 = tollDisputeVerificationFragment.getMActivity();
                if (mActivity9 != null) {
                    mActivity9.isChatEnabled = false;
                }
                if (referenceNumber2 == null || referenceNumber2.equals("")) {
                    CsBaseActivity mActivity10 = tollDisputeVerificationFragment.getMActivity();
                    if (mActivity10 != null) {
                        mActivity10.showPaymentError();
                        return;
                    }
                    return;
                }
                SuccessFragment successFragment2 = new SuccessFragment();
                Bundle bundle2 = ViewLabelUtils.bundleOf("hideGreenBox", true);
                String title2 = StringResources.get("global_violation_resolution_confirmation");
                String itemLabel2 = "violation(s)";
                // Toll-bill wording is used when this fragment's dispute violation list is null.
                if (tollDisputeVerificationFragment.getDisputeViolationList() == null) {
                    title2 = StringResources.get("global_toll_bill_resolution_confirmation");
                    itemLabel2 = "toll bill(s)";
                }
                bundle2.putString("msgTitle", title2);
                bundle2.putString("msgSubTitle", "");
                bundle2.putString("btnTitle", StringResources.get("global_ok"));
                bundle2.putString("From", PaymentMethodFragment.fromScreen);
                bundle2.putString("success_screen", "payment_success");
                successFragment2.setArguments(bundle2);
                String thankYou2 = StringResources.get("global_thank_you_for_your_payment");
                String willBeProcessed2 = StringResources.get("global_and_the_request_will_be_processed");
                String referenceLabel2 = StringResources.get("global_your_reference_number_for_this_payment_is");
                String disputeLabel2 = StringResources.get("global_your_service_request_number_for_dispute_is");
                String description2 = StringResources.get("payment_success_description2");
                StringBuilder sb2 = ViewLabelUtils.builderOf(thankYou2, itemLabel2, willBeProcessed2, referenceLabel2, "<b><font color='#477DF7'> ");
                ViewLabelUtils.appendParts(sb2, referenceNumber2, " </font></b>.<br><br>", disputeLabel2, "<b><font color='#477DF7'> ");
                successFragment2.subTitleOverride = ViewLabelUtils.appendAndBuild(sb2, disputeNumber2, " </font></b>.<br><br>", description2);
                if (tollDisputeVerificationFragment.getMActivity() instanceof MainActivity) {
                    CsBaseActivity mActivity11 = tollDisputeVerificationFragment.getMActivity();
                    mActivity11.getClass();
                    ((MainActivity) mActivity11).showDetailsFragment(successFragment2, "SuccessMsgFragment", true);
                    return;
                }
                CsBaseActivity mActivity12 = tollDisputeVerificationFragment.getMActivity();
                if (mActivity12 != null) {
                    mActivity12.addFragment(R.id.frameLayout, successFragment2, "SuccessMsgFragment", true);
                    return;
                }
                return;
        }
    }

    /**
     * Stores obj2 in firstArg and obj3 in secondArg, so callers must pass the reference number
     * before the dispute number for the payment kinds.
     */
    public DispatchRunnable4(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
    }
}
