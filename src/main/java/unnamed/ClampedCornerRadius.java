/*
 * Value object that returns its stored size clamped to between zero and half the shorter side of
 * the given bounds; equality and hash use only that size.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class ClampedCornerRadius implements TextSizeMeasurer {

    public final float percent;

    public ClampedCornerRadius(float percent) {
        this.percent = percent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClampedCornerRadius)) return false;
        ClampedCornerRadius that = (ClampedCornerRadius) other;
        return this.percent == that.percent;
    }

    @Override
    public final int hashCode() {
        Object[] fields = {Float.valueOf(percent)};
        return Arrays.hashCode(fields);
    }

    @Override
    public final float measureTextSize(RectF bounds) {
        // For a 100 by 40 rectangle maxSize is 20, so a stored 30 yields 20, -5 yields 0 and 10
        // stays 10.
        float maxSize = Math.min(bounds.width() / 2.0F, bounds.height() / 2.0F);
        float size = percent;
        if (size < 0.0F) {
            return 0.0F;
        }
        if (size > maxSize) {
            return maxSize;
        }
        return size;
    }
}
