/*
 * Finishes a fragment view's animated transition. When the animator ends, it releases the view
 * from the container's pending transition. It then applies the operation's final visibility state
 * to the view, but only for pops or when that state is GONE. Finally it reports the effect
 * complete to the effect's controller.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOperation;
import androidx.fragment.app.FragmentOperationEffect;

import java.util.Objects;

public final class FragmentTransitionEndListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final FragmentOperation operation;
    public final FragmentOperationEffect operationEffect;
    public final View view;
    public final boolean isPop;

    public FragmentTransitionEndListener(ViewGroup viewGroup, View view, boolean bl, FragmentOperation runner, FragmentOperationEffect onCompletionListener) {
        this.container = viewGroup;
        this.view = view;
        this.isPop = bl;
        this.operation = runner;
        this.operationEffect = onCompletionListener;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Ending the view transition comes first so the container no longer treats the view as
        // transitioning before its state is applied.
        this.container.endViewTransition(this.view);
        boolean bl = this.isPop;
        FragmentOperation runner = this.operation;
        if (bl || FragmentVisibility.GONE == runner.finalState) {
            View view = this.view;
            runner.finalState.applyState(view, this.container);
        }
        FragmentOperationEffect effect = this.operationEffect;
        // Completion is reported whether or not the final state was applied above.
        effect.info.controller.completeEffect(effect);
        if (FragmentManager.isLoggingEnabled(2)) {
            FragmentOperation operate = this.operation;
            Objects.toString(operate);
        }
    }
}
