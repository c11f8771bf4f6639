/*
 * Lays out a child through the CoordinatorLayout, then records where it landed in an OffsetTracker
 * and shifts the view back to that recorded position.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

public abstract class ViewOffsetBehavior extends LayoutBehavior {
    public OffsetTracker offsetTracker;

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    @Override // unnamed.LayoutBehavior
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (this.offsetTracker == null) {
            // The tracker is created for the first child laid out and is never replaced, even if a
            // different child is laid out later.
            this.offsetTracker = new OffsetTracker(child);
        }
        OffsetTracker tracker = this.offsetTracker;
        View view = (View) tracker.view;
        tracker.layoutTop = view.getTop();
        tracker.layoutLeft = view.getLeft();
        OffsetTracker tracker2 = this.offsetTracker;
        View view2 = (View) tracker2.view;
        // The top and left were recorded from the view just above, so both offsets come out as
        // zero. For example, a view at top 40 with layoutTop 40 moves by 0 - (40 - 40) = 0.
        int top = 0 - (view2.getTop() - tracker2.layoutTop);
        WeakHashMap weakHashMap = ViewTagStore.viewMap;
        view2.offsetTopAndBottom(top);
        view2.offsetLeftAndRight(0 - (view2.getLeft() - tracker2.layoutLeft));
        return true;
    }
}
