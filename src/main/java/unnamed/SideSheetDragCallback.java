/*
 * Supplies side-specific geometry to a SideSheetBehavior. Variant 0 handles one side, and every
 * other variant handles the mirrored side. Each method switches on the variant and reads the
 * behavior's l, m, n, o and k fields, so the hidden, collapsed and slide positions all come from
 * the same values. Variant 0 writes the left margin and accepts positive swipe values; the other
 * variant writes the right margin and accepts negative ones.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends ClassRegistry {

    public final int variant;
    public final SideSheetBehavior sheetBehavior;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior, int i) {
        super();
        this.variant = i;
        this.sheetBehavior = sideSheetBehavior;
    }

    @Override
    public final void applyMarginForOffset(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        switch (this.variant) {
            case 0:
                // Margins change only while the first argument is at most the behavior's m value;
                // beyond it the params are left as they were.
                if (i <= this.sheetBehavior.m) {
                    marginLayoutParams.leftMargin = i2;
                }
                break;
            default:
                int i3 = this.sheetBehavior.m;
                if (i <= i3) {
                    // The margin is how far i falls short of m: m 1080 and i 900 give a right
                    // margin of 180.
                    marginLayoutParams.rightMargin = i3 - i;
                }
                break;
        }
    }

    @Override
    public final float calculateSlideOffset(int i) {
        switch (this.variant) {
            case 0:
                float hiddenOffset = getHiddenOffset();
                // Linear position from hidden to collapsed: hidden -300, collapsed 0 and i -150
                // give 0.5. If both offsets are equal, the float division gives infinity or NaN
                // instead of throwing.
                return (i - hiddenOffset) / (getCollapsedOffset() - hiddenOffset);
            default:
                float sheetEdge = this.sheetBehavior.m;
                // Mirrored form measured from m: m 1080, collapsed 780 and i 930 give (1080 - 930)
                // / (1080 - 780) = 0.5.
                return (sheetEdge - i) / (sheetEdge - getCollapsedOffset());
        }
    }

    @Override
    public final int getCollapsedOffset() {
        switch (this.variant) {
            case 0:
                return Math.max(0, this.sheetBehavior.n + this.sheetBehavior.o);
            default:
                SideSheetBehavior sideSheetBehavior = this.sheetBehavior;
                // m minus l minus o, never below zero: m 1080, l 300 and o 0 give 780.
                return Math.max(0, sideSheetBehavior.m - sideSheetBehavior.l - sideSheetBehavior.o);
        }
    }

    @Override
    public final int getEdgeMargin(View view) {
        switch (this.variant) {
            case 0:
                return view.getRight() + this.sheetBehavior.o;
            default:
                return view.getLeft() - this.sheetBehavior.o;
        }
    }

    @Override
    public final int getHiddenOffset() {
        switch (this.variant) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.sheetBehavior;
                return (-sideSheetBehavior.l) - sideSheetBehavior.o;
            default:
                return this.sheetBehavior.m;
        }
    }

    @Override
    public final int getInnerOffset() {
        switch (this.variant) {
            case 0:
                return this.sheetBehavior.o;
            default:
                return this.sheetBehavior.m;
        }
    }

    @Override
    public final int getOuterOffset() {
        switch (this.variant) {
            case 0:
                return -this.sheetBehavior.l;
            default:
                return getCollapsedOffset();
        }
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.variant) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int getSwipeDirection() {
        switch (this.variant) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final boolean isFlingFast(float f, float f2) {
        switch (this.variant) {
            case 0:
                // A fling counts only when the first value dominates and exceeds 500 in absolute
                // size. Both variants use the same test: 800 and 200 qualify, while 400 and 100 do
                // not.
                if (Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500.0f) {
                    return true;
                }
                break;
            default:
                return Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500.0f;
        }
        return false;
    }

    @Override
    public final boolean isPastHalfway(View view) {
        switch (this.variant) {
            case 0:
                // Integer midpoint of collapsed minus hidden: collapsed 0 and hidden -300 compare
                // the right edge against 150.
                return view.getRight() < (getCollapsedOffset() - getHiddenOffset()) / 2;
            default:
                // Compares the left edge against the integer average of collapsed and m: (780 +
                // 1080) / 2 = 930.
                return view.getLeft() > (getCollapsedOffset() + this.sheetBehavior.m) / 2;
        }
    }

    @Override
    public final boolean isSwipeDirectionValid(float f) {
        switch (this.variant) {
            case 0:
                // Zero is accepted by neither variant.
                return f > 0.0f;
            default:
                return f < 0.0f;
        }
    }

    @Override
    public final int readMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.variant) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final int readMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.variant) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final void setStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        switch (this.variant) {
            case 0:
                marginLayoutParams.leftMargin = i;
                break;
            default:
                marginLayoutParams.rightMargin = i;
                break;
        }
    }

    @Override
    public final boolean shouldSettle(View view, float f) {
        switch (this.variant) {
            case 0:
                float left = view.getLeft();
                SideSheetBehavior sideSheetBehavior = this.sheetBehavior;
                // Adds f times k to the edge and returns true only when the total lies beyond
                // ±0.5, so left 0 with f 0 gives false.
                return Math.abs(left + (f * sideSheetBehavior.k)) > 0.5f;
            default:
                float right = view.getRight();
                SideSheetBehavior sideSheetBehavior2 = this.sheetBehavior;
                return Math.abs(right + (f * sideSheetBehavior2.k)) > 0.5f;
        }
    }
}
