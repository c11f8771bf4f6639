/*
 * Runs one focus or accessibility step on a view, chosen by the action code given at construction.
 * Some codes chain steps: 8 and 10 make the view focusable, request focus and post a follow-up of
 * this class (9 after 600 ms, 11 after 200 ms) that sends the accessibility event. Codes 2 and 7
 * do the same focus work after shielding a pager from accessibility, then post a
 * DelayedPagerAction after 250 ms. Any code not listed shows the soft keyboard.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewFocusRunnable implements Runnable {
    public final int action;
    public final View view;

    public ViewFocusRunnable(View view, int i) {
        this.action = i;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.action;
        View view = this.view;
        // Several codes share a body: 12 to 16 and 18 to 21 only request focus, 1, 6 and 17
        // perform the same accessibility action, and 0, 4, 9 and 11 send the same event.
        switch (i) {
            case 0:
                view.sendAccessibilityEvent(32768);
                return;
            case 1:
                view.performAccessibilityAction(64, null);
                return;
            case 2:
                // mPager is read from a static field; a null value stops this action, either
                // inside throwUninitialized or at the throw null that follows.
                View view2 = AddVehicleFragment.mPager;
                if (view2 == null) {
                    ObjectUtils.throwUninitialized("mPager");
                    throw null;
                }
                // Focus is cleared from whatever the pager holds, and the pager's subtree is
                // hidden from accessibility before this view takes focus, so focus does not stay
                // inside the pager.
                View findFocus = view2.findFocus();
                if (findFocus != null) {
                    findFocus.clearFocus();
                }
                View view3 = AddVehicleFragment.mPager;
                if (view3 == null) {
                    ObjectUtils.throwUninitialized("mPager");
                    throw null;
                }
                view3.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                // The accessibility event is sent right after the focus request, in the same run.
                view.sendAccessibilityEvent(32768);
                // The pager follow-up is posted on this view with code 2, a code of
                // DelayedPagerAction and not of this class.
                view.postDelayed(new DelayedPagerAction(2), 250L);
                return;
            case 3:
                view.requestFocus();
                view.sendAccessibilityEvent(8);
                return;
            case 4:
                view.sendAccessibilityEvent(32768);
                return;
            case 5:
                view.requestFocus();
                return;
            case 6:
                view.performAccessibilityAction(64, null);
                return;
            case 7:
                // Unlike action 2, a null viewPager is allowed here: the pager steps are skipped
                // and the focus steps still run.
                View view4 = PaymentMethodFragment.viewPager;
                if (view4 != null) {
                    View findFocus2 = view4.findFocus();
                    if (findFocus2 != null) {
                        findFocus2.clearFocus();
                    }
                }

                View view5 = PaymentMethodFragment.viewPager;
                if (view5 != null) {
                    view5.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                }

                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                view.sendAccessibilityEvent(32768);
                view.postDelayed(new DelayedPagerAction(4), 250L);
                return;
            case 8:
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                // The event is sent by a second runnable 600 ms later, not in this run.
                view.postDelayed(new ViewFocusRunnable(view, 9), 600L);
                return;
            case 9:
                view.sendAccessibilityEvent(32768);
                return;
            case 10:
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                // Same chain as action 8, with a shorter 200 ms wait before the event.
                view.postDelayed(new ViewFocusRunnable(view, 11), 200L);
                return;
            case 11:
                view.sendAccessibilityEvent(32768);
                return;
            case 12:
                view.requestFocus();
                return;
            case 13:
                view.requestFocus();
                return;
            case 14:
                view.requestFocus();
                return;
            case 15:
                view.requestFocus();
                return;
            case 16:
                view.requestFocus();
                return;
            case 17:
                view.performAccessibilityAction(64, null);
                return;
            case 18:
                view.requestFocus();
                return;
            case 19:
                view.requestFocus();
                return;
            case 20:
                view.requestFocus();
                return;
            case 21:
                view.requestFocus();
                return;
            default:
                // The keyboard request is made with SHOW_IMPLICIT, which marks it as not asked for
                // directly by the user.
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
        }
    }
}
