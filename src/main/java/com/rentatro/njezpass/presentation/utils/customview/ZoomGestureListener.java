/*
 * Handles pinch gestures for a TouchImageView. Each scale step passes the step's factor and focus
 * point to scaleImage. The start of a pinch puts the view into the ZOOM state, and the end of a
 * pinch returns it to NONE. At the end of a pinch, a zoom that has drifted past maxScale or below
 * minScale is not clamped at once; an AnimatedZoom is posted that carries it back to the nearest
 * limit, centred on the view.
 */
package com.rentatro.njezpass.presentation.utils.customview;

import android.view.ScaleGestureDetector;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final TouchImageView touchImageView;

    public ZoomGestureListener(TouchImageView touchImageView) {
        this.touchImageView = touchImageView;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        this.touchImageView.scaleImage(scaleGestureDetector.getScaleFactor(), scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY(), true);
        // Returning true tells the detector the step was consumed, so the next scale factor is
        // measured from this step rather than from the start of the pinch.
        return true;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        TouchImageView.setState(this.touchImageView, TouchImageView.State.ZOOM);
        // Returning true lets the detector go on with the gesture; false would make it ignore the
        // pinch.
        return true;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        super.onScaleEnd(scaleGestureDetector);
        TouchImageView.setState(this.touchImageView, TouchImageView.State.NONE);
        TouchImageView touchImageView = this.touchImageView;
        float targetZoom = touchImageView.currentZoom;
        boolean outOfRange = false;
        // For example, with minScale 1 and maxScale 3, a zoom of 3.4 targets 3 and 0.8 targets 1;
        // a zoom of 2 posts no animation.
        if (targetZoom > touchImageView.maxScale) {
            targetZoom = touchImageView.maxScale;
            outOfRange = true;
        } else {
            if (targetZoom < touchImageView.minScale) {
                targetZoom = touchImageView.minScale;
                outOfRange = true;
            }
        }
        // Animate the zoom back into the allowed range
        if (outOfRange) {
            // The animation centres on the middle of the view, not on the last pinch focus point.
            touchImageView.postOnAnimation(new AnimatedZoom(touchImageView, targetZoom, touchImageView.viewWidth / 2, touchImageView.viewHeight / 2, true));
        }
    }
}
