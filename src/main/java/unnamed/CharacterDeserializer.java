package unnamed;

/**
 * Reads a char from a one-character string or from an int in the char range. PRIMITIVE defaults to
 * char 0, WRAPPER to null.
 */
public final class CharacterDeserializer extends AbstractLongDeserializer {
    public static final CharacterDeserializer PRIMITIVE = new CharacterDeserializer(Character.TYPE, (char) 0);
    public static final CharacterDeserializer WRAPPER = new CharacterDeserializer(Character.class, null);

    public CharacterDeserializer(Class cls, Character ch) {
        super(cls, ch, (char) 0);
    }

    @Override
    public final Object deserialize(DeserializationContext context, JsonParser parser) {
        int tokenId = parser.getCurrentTokenId();
        if (tokenId == 3) {
            return (Character) handleArrayToken(context, parser);
        }
        boolean primitive = this.primitive;
        if (tokenId == 11) {
            return (Character) getNullValue(context, primitive);
        }
        if (tokenId == 6) {
            String text = parser.getText();
            // Text longer than one character falls through to the unexpected-token handler.
            if (text.length() == 1) {
                return Character.valueOf(text.charAt(0));
            }
            if (text.length() == 0) {
                return (Character) getEmptyValue(context, primitive);
            }
        } else if (tokenId == 7) {
            skipChildren(context, parser);
            int intValue = parser.getIntValue();
            // Accepts only 0 to 65535, the full char range; anything outside falls through to the
            // unexpected-token handler.
            if (intValue >= 0 && intValue <= 65535) {
                return Character.valueOf((char) intValue);
            }
        }
        context.handleUnexpectedToken(this.valueClass, parser);
        throw null;
    }
}
