/*
 * Reads a Long from the current JSON token. Tokens that match VALUE_NUMBER_INT return the parser's
 * value directly. Any other token is routed by the id from C(): id 6 is parsed from trimmed text,
 * id 8 is accepted through g0() only when ACCEPT_FLOAT_AS_INT is on, and ids 3, 7 and 11 each go
 * to their own call.
 */
package unnamed;

public final class LongDeserializer extends AbstractLongDeserializer {
    /**
     * The two shared instances differ only in the class and the second argument: Long.TYPE with
     * 0L, and Long.class with null.
     */
    public static final LongDeserializer h = new LongDeserializer(Long.TYPE, 0L);
    public static final LongDeserializer i = new LongDeserializer(Long.class, null);

    public LongDeserializer(Class cls, Long l) {
        super(cls, l, 0L);
    }

    @Override
    public final boolean n() {
        return true;
    }

    @Override
    public final Object d(DeserializationContext deserializationContext, JsonParser jsonParser) {
        String trim;
        if (jsonParser.j0(JsonToken.VALUE_NUMBER_INT)) {
            return jsonParser.O();
        }
        int tokenId = jsonParser.C();
        // g is handed to q, t and s as their isPrimitive argument.
        boolean isPrimitive = this.g;
        if (tokenId == 3) {
            return v(deserializationContext, jsonParser);
        }
        if (tokenId != 11) {
            Class cls = this.a;
            if (tokenId != 6) {
                if (tokenId != 7) {
                    if (tokenId != 8) {
                        deserializationContext.b1(cls, jsonParser);
                        throw null;
                    } else if (deserializationContext.h1(DeserializationFeature.ACCEPT_FLOAT_AS_INT)) {
                        return jsonParser.g0();
                    } else {
                        x(jsonParser, deserializationContext, "Long");
                        throw null;
                    }
                } else {
                    return jsonParser.O();
                }
            } else {
                trim = jsonParser.Z().trim();
                // Text of only whitespace trims to empty and goes to q; the exact word null goes
                // to t.
                if (trim.length() == 0) {
                    return q(deserializationContext, isPrimitive);
                }
                if ("null".equals(trim)) {
                    return t(deserializationContext, isPrimitive);
                }
                // P is given the trimmed text before any parsing is tried.
                P(deserializationContext, trim);
                try {
                    String str = NumberParser.referenceText;
                    // Up to nine digits always fit in an int.
                    return trim.length() <= 9 ? (long) NumberParser.parseInt(trim) : Long.parseLong(trim);
                } catch (IllegalArgumentException e) {
                    // Long.parseLong reports bad text with NumberFormatException, which is an
                    // IllegalArgumentException, so text like 12a or a number beyond the long range
                    // ends in e1 with this message.
                    deserializationContext.e1(cls, trim, "not a valid Long value");
                    throw null;
                }
            }
        }
        return s(deserializationContext, isPrimitive);
    }
}
