/*
 * Drives a predictive-back effect for a bottom container: as back progress grows, the view shrinks
 * horizontally and vertically toward its bottom edge. Each shrink is capped by a dimension
 * resource read once in the constructor. Children are counter-scaled so their content keeps the
 * horizontal ratio. createRestoreAnimator returns an AnimatorSet that scales everything back to 1,
 * undoing what applyBackProgress set.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.rentatro.ezpassnj.R;

public final class BackProgressBottomContainerAnimation extends BackAnimationHelper {
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BackProgressBottomContainerAnimation(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public final AnimatorSet createRestoreAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        Property property = View.SCALE_X;
        View view = this.view;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, (Property<View, Float>) property, 1.0f),
                ObjectAnimator.ofFloat(view, (Property<View, Float>) View.SCALE_Y, 1.0f));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                // Only SCALE_Y is reset on children because applyBackProgress changes only their
                // vertical scale.
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), (Property<View, Float>) View.SCALE_Y, 1.0f));
            }
        }
        animatorSet.setInterpolator(new SmoothInterpolator());
        return animatorSet;
    }

    public final void applyBackProgress(float f) {
        float interpolation = this.interpolator.getInterpolation(f);
        View view = this.view;
        float width = view.getWidth();
        float height = view.getHeight();
        // Skips the frame when the view has no size yet, such as before layout, because both
        // distances are divided by width and height below.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // Turns a pixel distance into a scale fraction. For example, a 24px cap on a 240px-wide
        // view gives f2 = 0.1, so full progress scales X to 0.9.
        float f2 = this.maxScaleXDistance / width;
        float f3 = this.maxScaleYDistance / height;
        // Both shrink fractions grow from 0 at no progress toward their caps as the interpolated
        // progress rises, so scale starts at exactly 1.
        float a = MathHelper.lerp(0.0f, f2, interpolation);
        float a2 = MathHelper.lerp(0.0f, f3, interpolation);
        float f4 = 1.0f - a;
        float f5 = 1.0f - a2;
        if (Float.isNaN(f4) || Float.isNaN(f5)) {
            return;
        }
        view.setScaleX(f4);
        // Pivoting at the bottom edge makes the vertical shrink pull the top down while the bottom
        // stays put.
        view.setPivotY(height);
        view.setScaleY(f5);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                // A pivot of -top puts each child's pivot on the parent's top edge in the child's
                // own coordinates.
                childAt.setPivotY(-childAt.getTop());
                // Child scale f4/f5 times parent scale f5 gives f4 on screen, so children shrink
                // vertically by the same factor as horizontally. For example, with f4 = 0.9 and f5
                // = 0.95, a child gets about 0.947. A zero parent scale falls back to 1.
                childAt.setScaleY(f5 != 0.0f ? f4 / f5 : 1.0f);
            }
        }
    }
}
