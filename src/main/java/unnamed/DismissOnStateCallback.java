/*
 * Drag callback that ignores layout passes and cancels its AnimationController when the drag state
 * becomes 5. Every other state is ignored.
 */
package unnamed;

import android.view.View;

public final class DismissOnStateCallback extends ViewDragCallback {
    public final AnimationController dismisser;

    public DismissOnStateCallback(AnimationController dismisser) {
        this.dismisser = dismisser;
    }

    @Override
    public final void onLayout(View view) {
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        if (newState == 5) {
            dismisser.cancel();
        }
    }
}
