/*
 * An optional that holds a value: get and getOrNull both return it, and isPresent is always true.
 */
package unnamed;

public final class PresentOptional extends OptionalValue {
    public final Object value;

    public PresentOptional(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final Object getOrNull() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        // It is equal only to another PresentOptional holding an equal value. A null value makes
        // equals and hashCode throw NullPointerException.
        if (obj instanceof PresentOptional) {
            return this.value.equals(((PresentOptional) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        return "Optional.of(" + this.value + ")";
    }
}
