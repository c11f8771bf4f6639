/*
 * Wraps one value and delegates equality and hashing to it. toString returns a ClosedResult's own
 * text and otherwise prints the value as Value(...).
 */
package unnamed;

public final class ValueHolder {
    public static final SealedResult Companion = new SealedResult();
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ValueHolder) {
            Object other = ((ValueHolder) obj).value;
            // Both sides must be ValueHolder instances with equal wrapped values, so a non-holder
            // object never matches, even one equal to the wrapped value.
            if (this.value.equals(other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        Object value = this.value;
        if (value instanceof ClosedResult) {
            return ((ClosedResult) value).toString();
        }
        return "Value(" + value + ")";
    }
}
