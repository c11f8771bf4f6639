/*
 * A generated protobuf-style message with one presence bit, a boolean flag and four list fields.
 * s() dispatches on a state-change code to return a marker byte, schema info, a new instance, a
 * builder, the shared default instance or a lazily created parser. The getters return the fields
 * directly.
 */
package unnamed;

import java.util.List;

public final class ProtoMessage2 extends GeneratedMessageBase
{
    /**
     * Volatile, so that a parser published by one thread is fully visible to threads that read it
     * without the lock.
     */
    private static volatile MessageParser parser;

    private static final ProtoMessage2 defaultInstance = new ProtoMessage2();

    static {
        // Registers the default instance with the base class when the class loads.
        GeneratedMessageBase.o(ProtoMessage2.class, defaultInstance);
    }

    private int bitField;

    private boolean flag;

    /**
     * All four lists start as the shared i95.e value.
     */
    private ProtoList firstList = i95.e;

    private ProtoList secondList = i95.e;

    private ProtoList thirdList = i95.e;

    private ProtoList fourthList = i95.e;

    public ProtoMessage2() {
    }

    public static ProtoMessage2 getDefaultInstance()
    {
        return defaultInstance;
    }

    @Override
    public final Object s(int stateChange)
    {
        // Codes are 1-based, so code 1 reaches case 0, while code 2 has no case and falls to
        // default.
        switch (stateChange - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", "", TollBillSettings.class, "", kg5.class,
                        "", sg5.class, "", "", TollBillSettings.class};
                return new SchemaInfo(defaultInstance, "", objects);
            }
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProfileBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6: {
                // Lazily create the shared parser with double-checked locking
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ProtoMessage2.class) {
                        result = parser;
                        if (result == null) {
                            result = new LazyMessageParser(defaultInstance);
                            parser = result;
                        }
                    }
                }
                return result;
            }
            default:
                // throw null raises a NullPointerException for unsupported codes.
                throw null;
        }
    }

    public final List getFirstList() {
        return firstList;
    }

    public final List getSecondList() {
        return secondList;
    }

    public final List getThirdList() {
        return thirdList;
    }

    public final boolean hasPresence() {
        return (bitField & 1) != 0;
    }

    public final boolean getFlag() {
        return flag;
    }

    public final ProtoList getFourthList() {
        return fourthList;
    }
}
