/*
 * Writes a value as its hashCode formatted in hexadecimal, using this writer's own format options.
 */
package unnamed;

public final class HashCodeHexWriter extends ValueWriter {
    public HashCodeHexWriter(FormatOptions options, int i) {
        super(options, i);
    }

    public final void writeValue(OutputBuffer buffer, Object value) {
        buffer.writeInt(value.hashCode(), IntFormat.HEX, (FormatOptions) this.options);
    }
}
