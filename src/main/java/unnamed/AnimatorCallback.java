/*
 * Handles animator lifecycle events for one of three targets chosen by the constructor: a plain
 * View, a ScrollIndicator or a ScrollController. The mode field picks the branch in every
 * callback, and target is cast to the type that matches it, so mode and target must agree. For
 * modes 1 and 2, a cancel sets canceled, so the end event that follows skips its usual hide or
 * state change.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorCallback extends AnimatorListenerAdapter {
    // 0: toggles a view's visibility, 1: drives a ScrollIndicator, 2: drives a ScrollController
    public final int mode;
    /**
     * In mode 0 this holds the constructor flag and no callback changes it. It decides both
     * whether start shows the view and whether end hides it.
     */
    public boolean canceled;
    public final Object target;

    public AnimatorCallback(ScrollController controller) {
        this.mode = 2;
        target = controller;
    }

    /**
     * With initialState true, start makes the view visible (0) and end leaves it visible. With
     * false, start leaves the view untouched and end sets it invisible (4).
     */
    public AnimatorCallback(View view, boolean initialState) {
        this.mode = 0;
        canceled = initialState;
        target = view;
    }

    public AnimatorCallback(ScrollIndicator indicator) {
        this.mode = 1;
        target = indicator;
        canceled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (this.mode) {
            case 1:
            case 2:
                canceled = true;
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Object obj = target;
        switch (this.mode) {
            case 0:
                if (!canceled) {
                    ((View) obj).setVisibility(4);
                }
                return;
            case 1:
                ScrollIndicator scrollIndicator = (ScrollIndicator) obj;
                // Reading the flag here also resets it, so the next run of the same animator ends
                // normally.
                if (canceled) {
                    canceled = false;
                    return;
                } else if (((Float) scrollIndicator.showHideAnimator.getAnimatedValue()).floatValue() == 0.0f) {
                    scrollIndicator.animationState = 0;
                    scrollIndicator.setState(0);
                } else {
                    scrollIndicator.animationState = 2;
                    scrollIndicator.recyclerView.invalidate();
                }
                return;
            default:
                ScrollController scrollController = (ScrollController) obj;
                // The animator bookkeeping is cleared whether or not the run was canceled; only
                // the hide depends on the flag.
                scrollController.animState = 0;
                scrollController.currentAnimator = null;
                if (!canceled) {
                    scrollController.view.internalSetVisibility(4, false);
                    return;
                }
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Object obj = target;
        switch (this.mode) {
            case 0:
                if (canceled) {
                    ((View) obj).setVisibility(0);
                    return;
                }
                return;
            case 2:
                ScrollController scrollController = (ScrollController) obj;
                scrollController.view.internalSetVisibility(0, false);
                scrollController.animState = 1;
                scrollController.currentAnimator = animation;
                // Resetting the flag here clears a cancel left over from an earlier run.
                canceled = false;
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }
}
