package unnamed;

/**
 * A point with a radius and a corner count; size is stored unchanged as the radius.
 */
public final class PointWithSize extends PointBase {
    public final float radius;
    public final int cornerCount;

    public PointWithSize(float x, float y, float size, int cornerCount) {
        super(x, y);
        this.radius = size;
        this.cornerCount = cornerCount;
    }
}
