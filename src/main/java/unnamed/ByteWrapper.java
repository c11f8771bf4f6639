/*
 * Wraps a single byte as a ValueNode. Equality and hashing follow the byte value, so two wrappers
 * of the same byte compare equal and hash alike.
 */
package unnamed;

public final class ByteWrapper extends ValueNode {

    public final byte value;

    public ByteWrapper(byte value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj || (obj instanceof ByteWrapper && value == ((ByteWrapper) obj).value)) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Byte.hashCode(value);
    }
}
