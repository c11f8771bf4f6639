/*
 * Protocol-buffer-lite style message with three stored int fields. Its getters map the stored
 * numbers to values counted from 1. dispatchMethod answers the runtime's numbered requests for
 * metadata, new instances, a writer, the default instance and a parser created on first use. The
 * default instance is built and registered when the class loads.
 */
package unnamed;

public final class TollBillSettings extends GeneratedMessageLite {
    private static final TollBillSettings DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int kind;
    private int level;
    private int scope;

    public TollBillSettings() {
    }

    public final int getKind() {
        int kind = this.kind;
        // The conversion is done by TransitionBase.fromNumber; a result of 0 is reported as 1.
        int z = TransitionBase.fromNumber(kind);
        return z == 0 ? 1 : z;
    }

    public final int getLevel() {
        int i = this.level;
        // Maps stored 0, 1, 2 to 1, 2, 3. Any other stored value gives 0, which becomes 1, so a
        // stored 5 reads as 1.
        int p = i != 0 ? i != 1 ? i != 2 ? 0 : 3 : 2 : 1;
        if (p == 0) {
            return 1;
        }
        return p;
    }

    public final int getScope() {
        int i = this.scope;
        // Same mapping as the level getter: 0→1, 1→2, 2→3, anything else→1.
        int p = i != 0 ? i != 1 ? i != 2 ? 0 : 3 : 2 : 1;
        if (p == 0) {
            return 1;
        }
        return p;
    }

    @Override
    public final Object dispatchMethod(int method) {
        // The request number is shifted down by one. Request 1 returns byte 1, 3 the message info,
        // 4 a new instance, 5 a writer, 6 the default instance and 7 the parser. Request 2 and any
        // other number reach throw null, which raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Field table passed to RawMessageInfo, with the verifiers for kind, level and
                // scope at positions 2, 4 and 6.
                Object[] objects = new Object[7];
                objects[0] = "";
                objects[1] = "";
                objects[2] = FieldVerifiers.kindVerifier;
                objects[3] = "";
                objects[4] = FieldVerifiers.levelVerifier;
                objects[5] = "";
                objects[6] = FieldVerifiers.scopeVerifier;
                TollBillSettings tollBillSettings2 = DEFAULT_INSTANCE;
                return new RawMessageInfo(tollBillSettings2, "", objects);
            case 3:
                return new TollBillSettings();
            case 4:
                return new ReflectiveWriter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile field lets a thread that skips the lock
                // see a fully built parser, and the second read under the lock keeps a single
                // instance.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (TollBillSettings.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ParserSingleton(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
    static {
        // Runs once at class load, so DEFAULT_INSTANCE is set before any dispatch request can
        // return it.
        TollBillSettings defaultInstance = new TollBillSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TollBillSettings.class, defaultInstance);
    }
}
