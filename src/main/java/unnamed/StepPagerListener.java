/*
 * Page-change listener shared by two step-based screens and chosen by switching_field; only
 * onPageSelected does any work. Mode 0 serves AddVehicleFragment: it queues work on the static
 * step view, updates the step description and posts a runnable on the back view. Any other mode
 * serves PaymentMethodFragment: it refreshes the steps, selects the step for the new page and
 * updates the root view's layout. The fragment field is cast to the type that matches the mode.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import android.view.View;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMViewPager;

public final class StepPagerListener implements ViewPager.OnPageChangeListener {
    public final int switching_field;
    public final Fragment fragment;
    public final View rootView;

    public StepPagerListener(Fragment appBaseFragment, View view, int i) {
        this.switching_field = i;
        this.fragment = appBaseFragment;
        this.rootView = view;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // Scroll-state changes are ignored in both modes.
        int i2 = this.switching_field;
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.switching_field) {
            case 0:
                AddVehicleFragment addVehicleFragment = (AddVehicleFragment) this.fragment;
                // mStepView is static on AddVehicleFragment; when it is null, the name is reported
                // and an exception is thrown before anything else runs.
                View view = AddVehicleFragment.mStepView;
                if (view == null) {
                    ObjectUtils.reportMissingView("mStepView");
                    throw null;
                }
                // Queued on the step view so it runs later, not during this callback.
                view.post(new StepRunnable(1));
                addVehicleFragment.updateStepDescription(i);
                // The back view may be absent from the root, in which case nothing is posted.
                View findViewById = this.rootView.findViewById(R.id.back);
                if (findViewById != null) {
                    findViewById.post(new ViewFocusRunnable(findViewById, 2));
                }
                return;
            default:
                PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) this.fragment;
                CMViewPager viewPager = PaymentMethodFragment.viewPager;
                // The order is refresh, then select the step for the new page index, then update
                // the layout of the root view.
                paymentMethodFragment.refreshSteps();
                paymentMethodFragment.onStepSelected(i);
                PaymentMethodFragment.updateLayout(this.rootView);
                return;
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int offsetPixels) {
        // Scroll offsets are ignored in both modes.
        int i2 = this.switching_field;
    }
}
