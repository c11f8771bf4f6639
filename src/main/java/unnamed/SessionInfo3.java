/*
 * Holds session data (a username, an enabled flag, a device id and a timestamp), and each setter
 * records its field as present in a bitmask. A shared default instance is registered when the
 * class loads and backs newBuilder. dynamicMethod maps one-based codes to the initialized flag,
 * schema, a new instance, a builder, the default instance or a lazily built parser.
 */
package unnamed;

public final class SessionInfo3 extends GeneratedMessageBase {
    private static final SessionInfo3 defaultInstance = new SessionInfo3();
    private static volatile MessageParser parser;
    private int presenceBits;
    private String username = "";
    private boolean enabled;
    private String deviceId = "";
    private long timestamp;

    public static SessionInfoBuilder newBuilder() {
        // The cast relies on createBuilder on the default instance returning a SessionInfoBuilder.
        return (SessionInfoBuilder) defaultInstance.createBuilder();
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(SessionInfo3.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Subtracting one makes codes one-based; code 2 and any unlisted code throw a
        // NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] fields = {"", "", "", "", ""};
                return new SchemaInfo(defaultInstance, "", fields);
            case 3:
                return new SessionInfo3();
            case 4:
                return new SessionInfoBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // The volatile field is checked once without the lock and again under it, so
                // concurrent first calls share a single parser.
                MessageParser parser = SessionInfo3.parser;
                if (parser == null) {
                    synchronized (SessionInfo3.class) {
                        MessageParser parser1;
                        parser1 = SessionInfo3.parser;
                        if (parser1 == null) {
                            parser1 = new LazyMessageParser(defaultInstance);
                            SessionInfo3.parser = parser1;
                        }
                        return parser1;
                    }
                }
                return parser;
        }
    }

    public final void setUsername(String username) {
        // Bit 1 marks the username; the other setters use bits 2, 4 and 8, so a mask of 15 means
        // all four fields were set.
        this.presenceBits |= 1;
        this.username = username;
    }

    /**
     * This only ever sets the flag to true, and its presence bit stays raised once set.
     */
    public final void enable() {
        this.presenceBits |= 2;
        this.enabled = true;
    }

    public final void setDeviceId(String deviceId) {
        this.presenceBits |= 4;
        this.deviceId = deviceId;
    }

    public final void setTimestamp(long timestamp) {
        this.presenceBits |= 8;
        this.timestamp = timestamp;
    }
}
