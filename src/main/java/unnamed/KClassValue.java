/*
 * Wraps a string as a constant value, with equality and hashing by that string.
 */
package unnamed;

public final class KClassValue extends ConstantValueBase {
    public final String value;

    public KClassValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KClassValue)) {
            return false;
        }
        KClassValue kClassValue = (KClassValue) other;
        if (!Checks.areEqual(this.value, kClassValue.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // value must be non-null here or hashCode throws NullPointerException. Equal values give
        // equal hashes, matching equals.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "KClassValue(" + this.value + ')';
    }
}
