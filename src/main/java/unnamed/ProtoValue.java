/*
 * Protocol-buffer lite style message with an optional text field and a one-of value that holds a
 * long, boolean, double, string or bytes. Setters store into one shared slot and record which case
 * holds it, and getters return a default when another case is set. dynamicMethod supplies the
 * runtime hooks, including a lazily created shared parser.
 */
package unnamed;

public final class ProtoValue extends GeneratedMessageBase {

    /**
     * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser.
     */
    private static volatile MessageParser PARSER;
    private static final ProtoValue DEFAULT_INSTANCE = new ProtoValue();

    public static TaskAdapter newBuilder() {
        return (TaskAdapter) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        // Registers the default instance when the class loads, after DEFAULT_INSTANCE is assigned
        // above.
        GeneratedMessageBase.registerDefaultInstance(ProtoValue.class, DEFAULT_INSTANCE);
    }

    private int bitField0;
    private Object value;
    /**
     * Holds the field number of the stored one-of value (2 to 6), or 0 when none is set; a new
     * setter replaces whatever was stored before.
     */
    private int valueCase = 0;
    private String text_ = "";

    public final void setText(String text) {
        text.getClass();
        // Bit 1 marks the text as explicitly set. getClass rejects null with a
        // NullPointerException before anything changes.
        bitField0 |= 1;
        text_ = text;
    }

    public final void setLongValue(long longValue) {
        valueCase = 2;
        value = longValue;
    }

    public final void setBoolValue(boolean boolValue) {
        valueCase = 3;
        value = boolValue;
    }

    public final void setDoubleValue(double doubleValue) {
        valueCase = 4;
        value = doubleValue;
    }

    public final void setStringValue(String stringValue) {
        stringValue.getClass();
        valueCase = 5;
        value = stringValue;
    }

    public final void setBytesValue(ByteStringUtil bytesValue) {
        bytesValue.getClass();
        valueCase = 6;
        value = bytesValue;
    }

    /**
     * Maps the stored field number to a case index: 2 to 6 become 1 to 5, unset becomes 6. For
     * example, after setDoubleValue the case is 4 and this returns 3.
     */
    public final int getValueCase() {
        switch (valueCase) {
            case 0:
                return 6;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            default:
                return 0;
        }
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The runtime passes 1-based codes. 1 returns the initialized flag, 3 schema info, 4 a new
        // message, 5 a builder, 6 the default instance and 7 the parser.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                String info = "";
                ProtoValue defaultInstance = DEFAULT_INSTANCE;
                return new SchemaInfo(defaultInstance,
                        info, objects);
            case 3:
                return new ProtoValue();
            case 4:
                return new TaskAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The second read inside the lock keeps two threads from each installing their own
                // parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final String getText() {
        return text_;
    }

    /**
     * Getters check the case first, e.g. after setBoolValue this returns 0.
     */
    public final long getLongValue() {
        if (valueCase == 2) return (Long) value;
        return 0L;
    }

    public final boolean getBoolValue() {
        if (valueCase == 3) return (Boolean) value;
        return false;
    }

    public final double getDoubleValue() {
        if (valueCase == 4) return (Double) value;
        return 0.0;
    }

    public final String getStringValue() {
        if (valueCase == 5) return (String) value;
        return "";
    }

    public final ByteStringUtil getBytesValue() {
        if (valueCase == 6) return (ByteStringUtil) value;
        return ByteStringUtil.EMPTY;
    }
}
