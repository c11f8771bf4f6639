/*
 * Reads ObjectValue instances from a parser, either as new values or into an existing one, and
 * rejects input when the parser lacks the expected token.
 */
package unnamed;

public final class ObjectValueDeserializer extends ValueDeserializerBase {
    public static final ObjectValueDeserializer INSTANCE = new ObjectValueDeserializer(ObjectValue.class, Boolean.TRUE);

    public ObjectValueDeserializer(Class cls, Boolean flag) {
        super(cls, flag);
    }

    @Override
    public final Object deserialize(yo0 deserializationContext, l12 jsonParser) {
        if (jsonParser.hasExpectedToken()) {
            // New values start from the defaultValue in the context's config.
            return deserializeValue(jsonParser, deserializationContext, deserializationContext.config.defaultValue);
        }
        deserializationContext.reportWrongToken(ObjectValue.class, jsonParser);
        // Raises NullPointerException if reportWrongToken returns, so this path never yields a
        // value.
        throw null;
    }

    @Override
    public final Object deserializeInto(l12 jsonParser, yo0 deserializationContext, Object obj) {
        // The target must already be an ObjectValue; it is filled in place and the same instance
        // is returned.
        ObjectValue objectValue = (ObjectValue) obj;
        if (jsonParser.hasExpectedToken()) {
            deserializeIntoValue(jsonParser, deserializationContext, objectValue);
            return objectValue;
        }
        deserializationContext.reportWrongToken(ObjectValue.class, jsonParser);
        throw null;
    }
}
