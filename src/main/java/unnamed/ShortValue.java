/*
 * Wraps a short as a value node whose equality and hash depend only on the stored number.
 */
package unnamed;

public final class ShortValue extends ValueNode {

    public final short value;

    @Override
    public final Object getValue() {
        return Short.valueOf(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortValue)) {
            return false;
        }
        ShortValue shortValue = (ShortValue) obj;
        return this.value == shortValue.value;
    }

    @Override
    public final int hashCode() {
        // Boxing then unboxing gives back the same short, so this is Short.hashCode of value.
        return Short.hashCode(Short.valueOf(this.value).shortValue());
    }

    public ShortValue(short s) {
        this.value = s;
    }
}
