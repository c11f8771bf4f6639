/*
 * A ZXing ResultPoint that also carries a fixed float weight alongside its coordinates.
 */
package unnamed;

import com.google.zxing.ResultPoint;

public final class WeightedPoint extends ResultPoint {

    public final float weight;

    public WeightedPoint(float x, float y, float weight) {
        super(x, y);
        this.weight = weight;
    }
}
