/*
 * One-shot pre-draw listener that reapplies an expandable behavior's state to a child without
 * animation, provided the behavior is still in the state captured at creation.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandOnPreDraw implements ViewTreeObserver.OnPreDrawListener
{
    public final ExpandableBehavior behavior;
    public final View anchor;
    public final int expandedState;
    public final ExpandableChild child;

    public ExpandOnPreDraw(final ExpandableBehavior behavior, final View anchor, final int expandedState, final ExpandableChild child) {
        this.behavior = behavior;
        this.anchor = anchor;
        this.expandedState = expandedState;
        this.child = child;
    }

    @Override
    public final boolean onPreDraw() {
        final View anchor = this.anchor;
        // Removing itself first makes this run only for the first draw after it is registered.
        anchor.getViewTreeObserver().removeOnPreDrawListener(this);
        if (this.behavior.currentState == this.expandedState) {
            final ExpandableChild child = this.child;
            this.behavior.onExpandedStateChange(child, anchor, child.expansionHelper.expanded, false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}
