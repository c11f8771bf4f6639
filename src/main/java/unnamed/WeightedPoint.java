package unnamed;

/**
 * A PointBase with an extra weight. All three values are fixed at construction.
 */
public final class WeightedPoint extends PointBase {

    public final float weight;

    public WeightedPoint(float x, float y, float weight) {
        super(x, y);
        this.weight = weight;
    }
}
