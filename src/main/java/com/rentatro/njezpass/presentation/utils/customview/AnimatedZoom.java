/*
 * Each run turns the time since construction into a fraction of 300 ms, eases it, and asks the
 * view to scale by the ratio of the eased zoom to its current zoom. It posts itself again until
 * that fraction reaches 1.
 */
package com.rentatro.njezpass.presentation.utils.customview;

import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Eases a TouchImageView from its current zoom to targetZoom around (focusX, focusY) over a short
 * time, one animation frame per run.
 */
public final class AnimatedZoom implements Runnable {
    private static final float DURATION_MS = 300f;

    private final TouchImageView view;
    private final float startZoom;
    private final float targetZoom;
    private final float focusX;
    private final float focusY;
    private final boolean stretchImageToSuper;
    /**
     * The clock starts when the object is built, not at its first run.
     */
    private final long startTime = SystemClock.uptimeMillis();
    private final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public AnimatedZoom(TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretchImageToSuper) {
        this.view = view;
        this.startZoom = view.currentZoom;
        this.targetZoom = targetZoom;
        this.focusX = focusX;
        this.focusY = focusY;
        this.stretchImageToSuper = stretchImageToSuper;
    }

    @Override
    public void run() {
        // After 150 ms, t is 0.5; the cap at 1 makes a late frame land on targetZoom and end the
        // animation.
        float t = Math.min(1f, (SystemClock.uptimeMillis() - this.startTime) / DURATION_MS);
        float zoom = this.startZoom + this.interpolator.getInterpolation(t) * (this.targetZoom - this.startZoom);
        // scaleImage multiplies currentZoom by its factor, so zoom / currentZoom sets the zoom
        // outright: going from 2 toward 1.5 gives a factor of 0.75.
        this.view.scaleImage(zoom / this.view.currentZoom, this.focusX, this.focusY, this.stretchImageToSuper);
        if (t < 1f) {
            this.view.postOnAnimation(this);
        }
    }
}
