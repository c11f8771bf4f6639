/*
 * Wraps a TextSizeMeasurer and adds a constant offset to its result, clamped at zero, with nested
 * wrappers collapsed into one.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetShape implements TextSizeMeasurer {
    public final TextSizeMeasurer wrapped;
    public final float offset;

    public OffsetShape(float f, TextSizeMeasurer textSizeMeasurer) {
        // flatten nested offsets into a single one
        while (textSizeMeasurer instanceof OffsetShape) {
            OffsetShape offsetShape = (OffsetShape) textSizeMeasurer;
            textSizeMeasurer = offsetShape.wrapped;
            f += offsetShape.offset;
        }
        // Example: OffsetShape(2, OffsetShape(3, m)) stores m with offset 5, so equality and
        // hashing see the flattened form.
        this.wrapped = textSizeMeasurer;
        this.offset = f;
    }

    @Override
    public final float measureTextSize(RectF rectF) {
        // Negative sums clamp to zero; a wrapped size of 4 with offset -6 returns 0.
        return Math.max(0.0f, this.wrapped.measureTextSize(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetShape)) {
            return false;
        }
        OffsetShape offsetShape = (OffsetShape) obj;
        return this.wrapped.equals(offsetShape.wrapped) && this.offset == offsetShape.offset;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.wrapped, Float.valueOf(this.offset)});
    }
}
