package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page changes of the app's pagers, by kind. Kind 1: the Home news pager (NewsroomFragment) - the
 * shown page's number is announced to screen readers, since its dots are hidden from them.
 * Kind 0: the sign-up step indicator (CMStepView) marks the shown page. Kind 2: the sign-up steps
 * screen (SignUpStepsFragment) describes the new step and moves the focus to its back button.
 */
public final class StepViewPageListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final Object target;

    public StepViewPageListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 0) {
            ((com.rentatro.apollo.ui.CMStepView) target).setCurrentStep(position);
        } else if (kind == 2) {
            SignUpStepsFragment steps = (SignUpStepsFragment) target;
            steps.updateStepDescription(position);
            steps.focusBackButton();
        } else if (kind == 1) {
            View view = ((NewsroomFragment) target).getView();
            if (view != null) {
                view.announceForAccessibility(String.valueOf(position + 1));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
