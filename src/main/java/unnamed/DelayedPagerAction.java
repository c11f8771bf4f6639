package unnamed;

import android.view.View;

/**
 * Posted by ViewFocusRunnable after it moved focus to a view inside a pager and hid the pager from
 * accessibility: makes the pager reachable by the screen reader again. Kind 2 is the add-vehicle
 * pager, kind 4 the payment-method pager.
 */
public final class DelayedPagerAction implements Runnable {
    public final int kind;

    public DelayedPagerAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        View pager = kind == 2 ? AddVehicleFragment.mPager : PaymentMethodFragment.viewPager;
        if (pager != null) {
            pager.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        }
    }
}
