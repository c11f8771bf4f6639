/*
 * Holds one float and boxes it when getValue is called.
 */
package unnamed;

public final class FloatValue
extends BaseValue {
    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloatValue)) {
            return false;
        }
        FloatValue otherValue = (FloatValue) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which agrees
        // with Float.hashCode below.
        return Float.compare(value, otherValue.value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(value);
    }
}
