/*
 * Declares the callbacks a parent view implements for nested scrolling: start, accept, pre-scroll
 * through a consumed array, scroll reporting and stop, each with a type argument.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallbacks {
    void onNestedScroll(View target, int dxConsumed,int dyConsumed, int dxUnconsumed,int dyUnconsumed, int type);

    boolean onStartNestedScroll(View child, View target, int axes, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
}
