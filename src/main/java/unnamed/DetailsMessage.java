/*
 * Holds a boolean flag, two nested messages and a text value, and records which of them are
 * present in bitField0. A single default instance is registered with the base class when the class
 * loads. dynamicMethod answers numbered requests by creating new instances or builders, returning
 * the default instance, or returning a parser that is built once and shared.
 */
package unnamed;

public final class DetailsMessage extends GeneratedMessageBase {
    private static volatile MessageParser PARSER;
    private static final DetailsMessage DEFAULT_INSTANCE = new DetailsMessage();
    /**
     * Presence bits: 1 for detail, 2 for info, 4 for enabled and 8 for text. Each has* method
     * tests one bit, and setText sets bit 8.
     */
    private int bitField0;
    private boolean enabled;
    private DetailMessage detail;
    private InfoMessage info;
    private String text = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(DetailsMessage.class, DEFAULT_INSTANCE);
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean hasEnabled() {
        return (this.bitField0 & 4) != 0;
    }

    public final InfoMessage getInfo() {
        // An unset nested field yields the nested type's default instance instead of null, so a
        // caller can chain getters without null checks.
        InfoMessage infoMessage = this.info;
        return infoMessage == null ? InfoMessage.getDefaultInstance() : infoMessage;
    }

    public final boolean hasInfo() {
        return (this.bitField0 & 2) != 0;
    }

    public final DetailMessage getDetail() {
        DetailMessage detailMessage = this.detail;
        return detailMessage == null ? DetailMessage.getDefaultInstance() : detailMessage;
    }

    public final boolean hasDetail() {
        return (this.bitField0 & 1) != 0;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String str) {
        this.bitField0 |= 8;
        this.text = str;
    }

    public static DetailsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Request codes are one-based: i = 1 reaches case 0 and i = 7 reaches case 6, the parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new DetailsMessage();
            case 4:
                return new DetailsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and is read once outside the lock, then read again inside it,
                // so racing threads still create only one LazyMessageParser.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (DetailsMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyMessageParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }
}
