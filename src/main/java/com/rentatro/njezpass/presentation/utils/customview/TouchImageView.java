package com.rentatro.njezpass.presentation.utils.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that fits its picture to the view and lets the user pinch to zoom (between minScale
 * and maxScale of the fitted size) and drag the zoomed picture. A pinch may overshoot the limits a
 * little; on release the zoom eases back inside them (ZoomGestureListener, AnimatedZoom).
 */
public class TouchImageView extends AppCompatImageView {

    /** What the current touch gesture is doing. */
    public enum State {
        NONE, DRAG, ZOOM
    }

    /** Zoom relative to the fitted picture: 1 is fitted. */
    public float currentZoom = 1f;
    public float minScale = 1f;
    public float maxScale = 3f;
    public int viewWidth;
    public int viewHeight;

    private float superMinScale = 0.75f * minScale;
    private float superMaxScale = 1.25f * maxScale;
    private State state = State.NONE;
    private final Matrix imageMatrix = new Matrix();
    private final float[] values = new float[9];
    private final PointF lastTouch = new PointF();
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scaleDetector = new ScaleGestureDetector(context, new ZoomGestureListener(this));
        setScaleType(ScaleType.MATRIX);
    }

    public static void setState(TouchImageView view, State state) {
        view.state = state;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fitImageToView();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        fitImageToView();
    }

    /**
     * Zooms by deltaScale around (focusX, focusY). With stretchImageToSuper the zoom may go a
     * quarter beyond the limits, as during a pinch.
     */
    public void scaleImage(float deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lower = stretchImageToSuper ? this.superMinScale : this.minScale;
        float upper = stretchImageToSuper ? this.superMaxScale : this.maxScale;
        float original = this.currentZoom;
        this.currentZoom *= deltaScale;
        if (this.currentZoom > upper) {
            this.currentZoom = upper;
            deltaScale = upper / original;
        } else if (this.currentZoom < lower) {
            this.currentZoom = lower;
            deltaScale = lower / original;
        }
        this.imageMatrix.postScale(deltaScale, deltaScale, focusX, focusY);
        fixTranslation();
        setImageMatrix(this.imageMatrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.scaleDetector.onTouchEvent(event);
        PointF current = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.lastTouch.set(current);
                if (this.state == State.NONE) {
                    this.state = State.DRAG;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.state == State.DRAG) {
                    this.imageMatrix.postTranslate(current.x - this.lastTouch.x, current.y - this.lastTouch.y);
                    fixTranslation();
                    this.lastTouch.set(current);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                if (this.state == State.DRAG) {
                    this.state = State.NONE;
                }
                break;
            default:
                break;
        }
        setImageMatrix(this.imageMatrix);
        return true;
    }

    /** Centres the picture scaled to fit the view, at zoom 1. */
    private void fitImageToView() {
        // ImageView's constructor sets an XML src before this class's fields exist.
        if (this.imageMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        this.currentZoom = 1f;
        this.imageMatrix.reset();
        if (drawable == null || this.viewWidth == 0 || this.viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            setImageMatrix(this.imageMatrix);
            return;
        }
        float scale = Math.min((float) this.viewWidth / drawable.getIntrinsicWidth(),
                (float) this.viewHeight / drawable.getIntrinsicHeight());
        this.imageMatrix.setScale(scale, scale);
        this.imageMatrix.postTranslate((this.viewWidth - scale * drawable.getIntrinsicWidth()) / 2f,
                (this.viewHeight - scale * drawable.getIntrinsicHeight()) / 2f);
        setImageMatrix(this.imageMatrix);
    }

    /**
     * Keeps the picture on screen: a side smaller than the view is centred, a larger one may not
     * leave a gap at its edges.
     */
    private void fixTranslation() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        this.imageMatrix.getValues(this.values);
        float scale = this.values[Matrix.MSCALE_X];
        float imageWidth = scale * drawable.getIntrinsicWidth();
        float imageHeight = scale * drawable.getIntrinsicHeight();
        float dx = correction(this.values[Matrix.MTRANS_X], this.viewWidth, imageWidth);
        float dy = correction(this.values[Matrix.MTRANS_Y], this.viewHeight, imageHeight);
        this.imageMatrix.postTranslate(dx, dy);
    }

    private static float correction(float translation, float viewSize, float imageSize) {
        if (imageSize <= viewSize) {
            return (viewSize - imageSize) / 2f - translation;
        }
        if (translation > 0) {
            return -translation;
        }
        if (translation < viewSize - imageSize) {
            return viewSize - imageSize - translation;
        }
        return 0f;
    }
}
