/*
 * Smooth scroller that moves a list onto the position its snap helper picks, with speed scaled by
 * screen density and a capped time per step.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public final class DensityScaledSmoothScroller extends LinearSmoothScroller {
    public final SnapHelper recyclerView;

    public DensityScaledSmoothScroller(SnapHelper recyclerView, Context context) {
        super(context);
        this.recyclerView = recyclerView;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel shrink as density grows; 480 dpi gives about 0.21 ms per pixel.
        return 100.0f / displayMetrics.densityDpi;
    }

    @Override
    public final int calculateTimeForScrolling(int dx) {
        // No step takes longer than 100 ms, however long the distance.
        return Math.min(100, super.calculateTimeForScrolling(dx));
    }

    @Override
    public final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        SnapHelper rv = recyclerView;
        int[] snapDistances = rv.calculateDistanceToFinalSnap(getLayoutManager(), targetView);
        int dx = snapDistances[0];
        int dy = snapDistances[1];
        // The longer of the two snap distances is timed, then divided by 0.3356 and rounded up, so
        // a capped 100 ms becomes 298 ms. A zero distance gives 0 and skips the update.
        int rawDuration = calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy)));
        int finalDuration = (int) Math.ceil(rawDuration / 0.3356);
        if (finalDuration > 0) {
            action.update(dx, dy, finalDuration, this.mDecelerateInterpolator);
        }
    }
}
