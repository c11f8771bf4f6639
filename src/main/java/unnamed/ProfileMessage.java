/*
 * Defines a message holding a presence bitmask, an active flag, an item list and a name, and
 * registers a shared default instance when the class loads. Callers pass dynamicMethod a one-based
 * code to get the initialized flag, schema, a new instance, a builder, the default instance or a
 * lazily created parser.
 */
package unnamed;

public final class ProfileMessage extends GeneratedMessageBase {
    private static final ProfileMessage defaultInstance = new ProfileMessage();
    private static volatile MessageParser parser;
    private int presenceBits;
    private boolean active;
    private ProtoList items = EmptyProtoList.EMPTY;
    private String name = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(ProfileMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Codes are one-based, so 1 reaches case 0 and returns 1 as the initialized byte, and 7
        // reaches case 6 and returns the parser; code 2 and any unknown code throw a
        // NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] fields = {"", "", "", NestedMessage.class, ""};
                return new SchemaInfo(defaultInstance, "", fields);
            case 3:
                return new ProfileMessage();
            case 4:
                return new ProfileBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile field is read without the lock and
                // rechecked inside it, so one parser is built and then shared.
                MessageParser parser = ProfileMessage.parser;
                if (parser == null) {
                    synchronized (ProfileMessage.class) {
                        MessageParser parser1;
                        parser1 = ProfileMessage.parser;
                        if (parser1 == null) {
                            parser1 = new LazyMessageParser(defaultInstance);
                            ProfileMessage.parser = parser1;
                        }
                        return parser1;
                    }
                }
                return parser;
        }
    }

    public final String getName() {
        return this.name;
    }
}
