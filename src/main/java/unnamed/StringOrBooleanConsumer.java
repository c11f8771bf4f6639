/*
 * Writes a value to a ValueOutput, choosing the kind of write by kind: 0 writes it as a string,
 * and any other kind writes it as a boolean.
 */
package unnamed;

import java.io.IOException;

public final class StringOrBooleanConsumer implements ValueConsumer {
    public final int kind;

    public StringOrBooleanConsumer(int kind) {
        this.kind = kind;
    }

    @Override public final void accept(Object value, Object output) throws IOException {
        switch (this.kind) {
            case 0:
                ValueOutput stringOutput = (ValueOutput) output;
                stringOutput.writeString((String)value);
                break;

            default:
                ValueOutput booleanOutput = (ValueOutput) output;
                // Casting to Boolean and unboxing throws if the value is null or not a Boolean.
                booleanOutput.writeBoolean((Boolean)value);
        }
    }
}
