/*
 * ZXing ResultPoint that also carries a radius, taken from the size argument, and a corner count.
 */
package unnamed;

import com.google.zxing.ResultPoint;

public final class PointWithSize extends ResultPoint {
    public final float radius;
    public final int cornerCount;

    public PointWithSize(float x, float y, float size, int cornerCount) {
        super(x, y);
        this.radius = size;
        this.cornerCount = cornerCount;
    }
}
