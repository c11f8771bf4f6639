/*
 * Wraps a long as a value node whose equality and hash depend only on that long.
 */
package unnamed;

public final class LongValue extends ValueNode {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        // Creates a new LongHolder on every call, so two calls return distinct holder objects.
        return new LongHolder(this.value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LongValue)) {
            return false;
        }
        LongValue longValue = (LongValue) other;
        return this.value == longValue.value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

}
