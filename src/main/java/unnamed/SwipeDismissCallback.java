/*
 * Drives a horizontal swipe-to-dismiss drag for the given SwipeDismissBehavior. Capture records
 * the pointer and the view's starting left edge. The clamp methods keep movement horizontal and
 * within one view width in the allowed direction, and alpha fades with distance. On release the
 * view either slides off or returns, and a DispatchRunnable3 is posted.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCallback extends DragCallback {

    public final SwipeDismissBehavior behavior;

    public int originalLeft;

    /**
     * A value of -1 means no pointer holds the view; it is set on capture and reset on release.
     */
    public int capturedPointerId;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        super(0);
        this.behavior = behavior;
        capturedPointerId = -1;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // A second pointer cannot take the view while another one holds it, and behavior.v must
        // also accept the child.
        return (capturedPointerId == -1 || capturedPointerId == pointerId)
                && behavior.v(child);
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        capturedPointerId = activePointerId;
        originalLeft = capturedChild.getLeft();

        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            // behavior.c is true only while the parent is told to stop intercepting touches, and
            // it is false again afterwards.
            behavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.c = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {}

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        int min, max;

        // Example: with originalLeft 0 and width 300, start-to-end in a left-to-right layout
        // allows 0..300, so a drag to -50 is clamped to 0. The any-direction case allows
        // -300..300.
        if (behavior.d == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {

            if (isRtl) {
                min = originalLeft - child.getWidth();
                max = originalLeft;
            } else {
                min = originalLeft;
                max = originalLeft + child.getWidth();
            }

        } else if (behavior.d == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {

            if (isRtl) {
                min = originalLeft;
                max = originalLeft + child.getWidth();
            } else {
                min = originalLeft - child.getWidth();
                max = originalLeft;
            }

        } else {
            // The view can be swiped either right or left
            min = originalLeft - child.getWidth();
            max = originalLeft + child.getWidth();
        }

        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final void onViewPositionChanged(
            View child, int left, int dy) {
        // Example: with factors 0.5 and 1.0 on the behavior and width 200, alpha stays 1 up to 100
        // px, is 0.5 at 150 px and is 0 from 200 px.
        float startAlphaSwipeDistance = child.getWidth() * behavior.e;
        float endAlphaSwipeDistance = child.getWidth() * behavior.f;
        float distance = Math.abs(left - originalLeft);
        if (distance <= startAlphaSwipeDistance) {
            child.setAlpha(1);
        } else if (distance >= endAlphaSwipeDistance) {
            child.setAlpha(0);
        } else {
            float fraction =
                    (distance - startAlphaSwipeDistance)
                            / (endAlphaSwipeDistance - startAlphaSwipeDistance);
            child.setAlpha(Math.min(Math.max(0f, 1 - fraction), 1));
        }
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Returning the current top keeps the view from moving vertically.
        return child.getTop();
    }

    @Override
    public final void onViewReleased(View child, float xVelocity, float yVelocity) {
        capturedPointerId = -1;
        int childWidth = child.getWidth();
        int targetX;
        boolean dismiss = false;

        // Any non-zero velocity decides the outcome by direction alone. A fling against the
        // allowed direction leaves dismiss false, so the view returns to its start.
        if (xVelocity != 0) {
            boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            if (behavior.d == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
                dismiss = true;
            } else if (behavior.d == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
                dismiss =
                        isRtl ? xVelocity < 0.f : xVelocity > 0.f;
            } else if (behavior.d == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
                dismiss =
                        isRtl ? xVelocity > 0.f : xVelocity < 0.f;
            }
        } else {
            // Without a fling, dismiss once the view was dragged at least half its width
            int distance = child.getLeft() - originalLeft;
            int thresholdDistance = Math.round(child.getWidth() * 0.5f);
            dismiss = Math.abs(distance) >= thresholdDistance;
        }

        if (dismiss) {
            // A dismissed view goes to originalLeft minus its width when the fling is leftward or
            // the view already sits left of its start; otherwise it goes one width to the right.
            // Example: width 300, no fling, left at -160 gives 160 ≥ 150, so it dismisses toward
            // -300.
            final boolean animateRight = xVelocity < 0f || child.getLeft() < originalLeft;
            if (animateRight) {
                targetX = originalLeft - childWidth;
            } else {
                targetX = originalLeft + childWidth;
            }
        } else {
            targetX = originalLeft;
        }
        // The runnable is posted only when behavior.a.n accepts the target, and it carries the
        // dismiss result.
        if (behavior.a.n(targetX, child.getTop())) {
            child.postOnAnimation(
                    new DispatchRunnable3(behavior, child, dismiss));
        }
    }
}
