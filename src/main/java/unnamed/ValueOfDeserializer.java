/*
 * Turns a string key into a value by buffering the string as a JSON text token and running the
 * wrapped deserializer over it, reporting failures through the context's weird-key handler with
 * the target type.
 */
package unnamed;

import java.io.Serializable;

public final class ValueOfDeserializer extends BaseDeserializer implements Serializable
{
    public final Class<?> type;
    public final NullValueProvider2 deserializer;
    
    public ValueOfDeserializer(final Class<?> type, final NullValueProvider2 deserializer) {
        super(0);
        this.type = type;
        this.deserializer = deserializer;
    }
    
    @Override
    public final Object deserialize(final DeserializationContext deserializationContext, final String s) {
        // A null key maps to null without calling the deserializer.
        if (s == null) {
            return null;
        }
        final TextParser parser = new TextParser(deserializationContext, deserializationContext.h);
        parser.writeString(s);
        final Object result;
        try {
            final ParsedNode node = parser.asParser(parser.codec);
            // The parser is advanced onto the written string token before the deserializer reads
            // it.
            node.nextToken();
            result = this.deserializer.deserialize(deserializationContext, node);
        }
        catch (Exception ex) {
            return deserializationContext.handleWeirdKey(this.type, s, "not a valid representation: %s", ex.getMessage());
        }
        // A null result counts as invalid and is reported once.
        if (result == null) {
            return deserializationContext.handleWeirdKey(this.type, s, "not a valid representation");
        }
        return result;
    }
}
