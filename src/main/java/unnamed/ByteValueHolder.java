/*
 * Wraps a single byte as a ValueNode. getValue builds a new ValueNode2 from that byte on every
 * call. Equality and hashing depend on the byte alone.
 */
package unnamed;

public final class ByteValueHolder extends ValueNode {
    public final byte value;

    public ByteValueHolder(byte b) {
        this.value = b;
    }

    @Override
    public final Object getValue() {
        return new ValueNode2(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ByteValueHolder)) {
            return false;
        }
        return this.value == ((ByteValueHolder) obj).value;
    }

    @Override
    public final int hashCode() {
        return Byte.hashCode(this.value);
    }
}
