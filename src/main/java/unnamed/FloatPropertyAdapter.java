/*
 * Float property accessor that reads and writes the value field of one FloatHolder, ignoring the
 * listener argument passed to both methods.
 */
package unnamed;

public final class FloatPropertyAdapter extends StringResources {
    public final FloatHolder target;

    public FloatPropertyAdapter(FloatHolder floatHolder) {
        this.target = floatHolder;
    }

    @Override
    public final void setFloatValue(ShapeAppearanceListener shapeAppearanceListener, float f) {
        this.target.value = f;
    }

    @Override
    public final float getFloatValue(ShapeAppearanceListener shapeAppearanceListener) {
        return this.target.value;
    }
}
