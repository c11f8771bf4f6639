/*
 * Key that pairs an id with two ResultPoints on a shared y coordinate and an int array. Equality
 * and hashing use only the id.
 */
package unnamed;

import com.google.zxing.ResultPoint;

public final class ItemKey {
    public final int id;
    public final ResultPoint[] pairs;
    public final int[] values;

    public ItemKey(final int id, final int first, final int second, final int value, final int[] values) {
        this.id = id;
        this.values = values;
        this.pairs = new ResultPoint[2];
        // Both points take value as y; first and second become their x coordinates.
        ResultPoint point = new ResultPoint(first, (float) value);
        this.pairs[0] = point;
        point = new ResultPoint(second, (float) value);
        this.pairs[1] = point;
    }

    @Override
    public final boolean equals(final Object object) {
        if (!(object instanceof ItemKey)) {
            return false;
        }
        // The points and values are ignored, so keys with equal ids are equal and share a hash.
        return this.id == ((ItemKey) object).id;
    }

    @Override
    public final int hashCode() {
        return this.id;
    }
}
