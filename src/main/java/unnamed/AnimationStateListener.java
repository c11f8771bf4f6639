/*
 * Animator listener that toggles a fragment's clear control: kind 0 shows it when an animation
 * starts, kind 1 hides it when one ends. Every other kind and event falls through to the adapter's
 * empty handlers.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStateListener extends AnimatorListenerAdapter {
    /**
     * Fixed at construction; only 0 and 1 have any effect.
     */
    public final int kind;
    public final ClearableFragment fragment;

    public AnimationStateListener(ClearableFragment clearableFragment, int i) {
        super();
        this.kind = i;
        this.fragment = clearableFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 1:
                this.fragment.clearHandler.setClearVisible(false);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                this.fragment.clearHandler.setClearVisible(true);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
