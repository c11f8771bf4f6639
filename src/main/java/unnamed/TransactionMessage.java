/*
 * Generated message with an int count tracked by a presence bit and a repeated list of longs. A
 * static block registers the default instance. dynamicMethod answers the codes that ask for a
 * builder, a new instance, schema info, the default instance and the parser, and the parser is
 * created once on demand.
 */
package unnamed;

import java.util.List;

public final class TransactionMessage extends GeneratedMessageBase {
    private static volatile MessageParser PARSER;
    private static final TransactionMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int count_;
    private ProtoLongList items_ = PrimitiveLongList.EMPTY;

    static {
        TransactionMessage generatedMessageLite = new TransactionMessage();
        DEFAULT_INSTANCE = generatedMessageLite;
        GeneratedMessageBase.registerDefaultInstance(TransactionMessage.class, generatedMessageLite);
    }

    public static TransactionMessageBuilder newBuilder() {
        return (TransactionMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void addAllItems(List list) {
        ProtoLongList currentItems = this.items_;
        // an immutable list is replaced by a mutable copy with doubled capacity
        if (!((MutabilityFlag) currentItems).isMutable) {
            PrimitiveLongList longList = (PrimitiveLongList) currentItems;
            // For example, a list holding 3 longs is copied with capacity 6; the shared EMPTY
            // list, with count 0, gets capacity 0.
            this.items_ = longList.withCapacity(longList.count + longList.count);
        }
        ProviderRef.addAll(list, this.items_);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted by one: code 1 returns the byte 1, 3 the schema, 4 a new message, 5 a
        // builder, 6 the default instance and 7 the parser; code 2 and any other value throw
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TransactionMessage();
            case 4:
                return new TransactionMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser transactionMessageParser = PARSER;
                if (transactionMessageParser != null) {
                    return transactionMessageParser;
                }
                // Double-checked locking on the volatile PARSER, so concurrent first calls create
                // only one parser.
                synchronized (TransactionMessage.class) {
                    transactionMessageParser = PARSER;
                    if (transactionMessageParser == null) {
                        transactionMessageParser = new LazyMessageParser(DEFAULT_INSTANCE);
                        PARSER = transactionMessageParser;
                    }
                }
                return transactionMessageParser;
            default:
                throw null;
        }
    }

    /**
     * Bit 0 of bitField0_ records whether count was set, so a count explicitly set to 0 still
     * reports true.
     */
    public final boolean hasCount() {
        return (this.bitField0_ & 1) != 0;
    }

    public final int getCount() {
        return this.count_;
    }

    public final List getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        return ((PrimitiveLongList) this.items_).size();
    }

    public final long getItemAt(int i) {
        return ((PrimitiveLongList) this.items_).getLong(i);
    }

    public final void setCount(int i) {
        this.bitField0_ |= 1;
        this.count_ = i;
    }

}
