/*
 * A message type with two int codes and a bitfield int, registered with its default instance when
 * the class loads. handleOperation answers numbered requests with an initialized marker, schema
 * info, a new instance, a builder, the default instance or a lazily created parser.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int primaryValue;
    private int secondaryValue;

    static {
        GeneratedMessageBase.registerDefault(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public final int primaryCount() {
        int primary = TransitionBase.mapCode(primaryValue);
        // A mapped code of 0 is reported as 1, and any other code passes through; secondaryCount
        // does the same with secondaryValue.
        return primary == 0 ? 1 : primary;
    }

    public final int secondaryCount() {
        int secondary = TransitionBase.mapCode(secondaryValue);
        return secondary == 0 ? 1 : secondary;
    }

    @Override
    public final Object handleOperation(int i) {
        // Cases are shifted down by one: i of 1 gives the byte 1, i of 3 to 7 give the items
        // below, and 2 or any other value reaches default and throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumValueCheck.DEFAULT, "", EnumValueCheck.DEFAULT});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProfileBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // Double-checked creation: PARSER is volatile and is checked again under the class
                // lock, so one parser is made even with concurrent callers.
                if (messageParser == null) {
                    synchronized (ProtoMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyMessageParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
