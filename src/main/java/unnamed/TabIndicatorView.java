/*
 * Lays out the tab views in a row and draws the TabLayout's indicator drawable behind them,
 * keeping its state in the TabLayout. Position changes come through onLayout or
 * animateIndicatorTo. They reach setIndicatorPosition or a ValueAnimatorListener, which set the
 * drawable's left and right edges, and draw then sets its top and bottom from this view's height.
 * Bounds with left and right both -1 mark an indicator that has no usable start view.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorView extends LinearLayout {
    public static final int DEFAULT_OFFSET = 0;

    public ValueAnimator animator;
    public final TabLayout tabLayout;

    public TabIndicatorView(TabLayout layout, Context ctx) {
        super(ctx);
        tabLayout = layout;
        setWillNotDraw(false);
    }

    public final void setIndicatorPosition(int selectedPosition) {
        TabLayout tabLayout = this.tabLayout;
        // The new bounds are applied only when tabLayout.t0 is 0 or the drawable carries the -1/-1
        // marker. Otherwise nothing changes, not even tabLayout.a.
        if (tabLayout.t0 == 0
                || (tabLayout.getTabSelectedIndicator().getBounds().left == -1
                && tabLayout.getTabSelectedIndicator().getBounds().right == -1)) {
            View selectedTitle = getChildAt(selectedPosition);
            Drawable activityIndicator = tabLayout.o;
            RectF inc = FlagValueProvider.getIndicatorBounds(tabLayout, selectedTitle);
            activityIndicator.setBounds(
                    (int) inc.left,
                    activityIndicator.getBounds().top,
                    (int) inc.right,
                    activityIndicator.getBounds().bottom);
            tabLayout.a = selectedPosition;
        }
    }

    public final void setIndicatorHeight(int height) {
        TabLayout tabLayout = this.tabLayout;
        Rect bounds = tabLayout.o.getBounds();
        tabLayout.o.setBounds(bounds.left, 0, bounds.right, height);
        requestLayout();
    }

    public final void updateIndicator(View startView, View endView, float positionOffset) {
        TabLayout tabLayout = this.tabLayout;
        // A missing or zero-width start view sets left and right to -1. The width is then 0, so
        // draw skips the indicator, and the marker lets setIndicatorPosition place it on the next
        // layout.
        if (startView != null && startView.getWidth() > 0) {
            tabLayout.I.updateIndicatorBounds(
                    tabLayout, startView, endView, positionOffset, tabLayout.o);
        } else {
            Drawable drawable = tabLayout.o;
            drawable.setBounds(-1, drawable.getBounds().top, -1, tabLayout.o.getBounds().bottom);
        }
        postInvalidateOnAnimation();
    }

    public final void animateIndicatorTo(int position, boolean z, int duration) {
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout.a == position) {
            return;
        }
        // The animation starts from the currently selected tab. If the target tab has no view, the
        // indicator jumps to the selected tab instead.
        View startTitle = getChildAt(tabLayout.getSelectedTabPosition());
        View endTitle = getChildAt(position);
        if (endTitle == null) {
            setIndicatorPosition(tabLayout.getSelectedTabPosition());
            return;
        }
        tabLayout.a = position;
        ValueAnimatorListener aug = new ValueAnimatorListener(this, startTitle, endTitle);

        // When z is false, the existing animator keeps its timing and only its listener moves to
        // the new start and end views. This needs an animator to exist already, as it does when
        // onLayout calls here.
        if (!z) {
            ValueAnimator animator = this.animator;
            animator.removeAllUpdateListeners();
            animator.addUpdateListener(aug);
            return;
        }
        ValueAnimator animator = new ValueAnimator();
        this.animator = animator;
        TimeInterpolator interpolator = tabLayout.J;
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.setFloatValues(0.0f, 1.0f);
        animator.addUpdateListener(aug);
        animator.start();
    }

    @Override
    public final void draw(Canvas canvas) {
        TabLayout tabLayout = this.tabLayout;
        int indicatorHeight = tabLayout.o.getBounds().height();
        if (indicatorHeight < 0) {
            indicatorHeight = tabLayout.o.getIntrinsicHeight();
        }

        int top = 0;
        // The local height becomes the bottom edge. Example: with view height 48 and indicator
        // height 4, case 0 gives 44..48, case 1 gives 22..26, case 2 gives 0..4 and case 3 gives
        // 0..48. Any other value sets the bottom to 0.
        switch (tabLayout.B) {
            case 0:
                top = getHeight() - indicatorHeight;
                indicatorHeight = getHeight();
                break;
            case 1:
                top = (getHeight() - indicatorHeight) / 2;
                indicatorHeight = (getHeight() + indicatorHeight) / 2;
                break;
            case 2:
                top = 0;
                break;
            case 3:
                top = 0;
                indicatorHeight = getHeight();
                break;
            default:
                indicatorHeight = 0;
                break;
        }

        // A zero width, including the -1/-1 marker, skips the indicator; super.draw then draws the
        // tabs over it.
        if (tabLayout.o.getBounds().width() > 0) {
            Rect drawable = tabLayout.o.getBounds();
            tabLayout.o.setBounds(drawable.left, top, drawable.right, indicatorHeight);
            tabLayout.o.draw(canvas);
        }
        super.draw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ValueAnimator indicatorAnimator = this.animator;
        TabLayout tabLayout = this.tabLayout;
        // A running animation is retargeted to the selected tab without restarting, because false
        // reuses the animator and the -1 duration is not read.
        if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
            int duration = -1;
            animateIndicatorTo(tabLayout.getSelectedTabPosition(), false, duration);
            return;
        }
        int i = tabLayout.a;
        if (i == -1) {
            i = tabLayout.getSelectedTabPosition();
            tabLayout.a = i;
        }
        setIndicatorPosition(i);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY; equal tab widths are worked out only for an exact
        // width.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != 1073741824) {
            return;
        }
        TabLayout tabLayout = this.tabLayout;
        boolean z = tabLayout.z == 1 || tabLayout.C == 2;
        if (z) {
            int n = getChildCount();
            int i = 0;
            for (int index = 0; index < n; index++) {
                View child = getChildAt(index);
                if (child.getVisibility() == View.VISIBLE) {
                    i = Math.max(i, child.getMeasuredWidth());
                }
            }
            if (i <= 0) {
                return;
            }
            // The tabs fit when the count times the widest visible tab leaves 16 dp on each side.
            // Example: three tabs, widest 100 px, measured 400 px and density 2 give 300 ≤ 336, so
            // each gets 100 px. Hidden tabs still count in n.
            if (i * n <= getMeasuredWidth() - (((int) FileUtils.dpToPx(getContext(), 16)) * 2)) {
                // Give every tab the width of the widest one
                z = false;
                int i2 = 0;
                while (i2 < n) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getChildAt(i2).getLayoutParams();
                    if (lp.width != i || lp.weight != 0.0f) {
                        lp.width = i;
                        lp.weight = 0.0f;
                        z = true;
                    }
                    i2++;
                }
            } else {
                // When the tabs do not fit, tabLayout.z is set to 0 and tabLayout.m(false) runs.
                // The local z is still true here, so measuring is repeated.
                tabLayout.z = 0;
                tabLayout.m(false);
            }
            if (!z) {
                return;
            }
            // The second measure pass applies the changed layout params. It is skipped when every
            // tab already had the widest width and zero weight.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
