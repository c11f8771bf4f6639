/*
 * Protobuf-lite message with two repeated int fields and two repeated message-style lists. Every
 * list starts as a shared immutable empty list. Each addAll method swaps in a mutable copy first
 * and then appends, and each clear method resets the field to the shared empty list. dynamicMethod
 * is the runtime's entry point for building, parsing and schema lookup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NumberSeries extends GeneratedMessageLite {
    private static volatile Parser PARSER;
    private static final NumberSeries DEFAULT_INSTANCE = new NumberSeries();
    private IntList integers_;
    /**
     * Both int fields start as the shared immutable IntArrayList.EMPTY_LIST and are replaced
     * rather than edited until an addAll makes a mutable copy.
     */
    private IntList otherIntegers_ = integers_ = IntArrayList.EMPTY_LIST;
    private ProtobufList fieldTypes_;
    /**
     * Both message lists likewise start as the shared immutable ProtobufArrayList.EMPTY_LIST.
     */
    private ProtobufList transactions_ = fieldTypes_ = ProtobufArrayList.EMPTY_LIST;

    static {
        // Registers the default instance so the protobuf runtime can look it up by class.
        GeneratedMessageLite.registerDefaultInstance(NumberSeries.class, DEFAULT_INSTANCE);
    }

    public final int getIntegersCount() {
        return ((IntArrayList) this.integers_).size();
    }

    public final List getIntegersList() {
        return this.integers_;
    }

    public final int getOtherIntegersCount() {
        return ((IntArrayList) this.otherIntegers_).size();
    }

    public final List getOtherIntegersList() {
        return this.otherIntegers_;
    }

    public final int getFieldTypesCount() {
        return this.fieldTypes_.size();
    }

    public final ProtobufList getFieldTypesList() {
        return this.fieldTypes_;
    }

    public final int getTransactionsCount() {
        return this.transactions_.size();
    }

    public final ProtobufList getTransactionsList() {
        return this.transactions_;
    }

    public final void addAllIntegers(Iterable iterable) {
        IntList integerList = this.integers_;
        // Copy-on-write: an immutable list, such as the shared empty one, is replaced by a mutable
        // copy with double its size as capacity. For example, a 3-element list gets a copy with
        // capacity 6.
        if (!((AbstractProtobufList) integerList).isMutable) {
            IntArrayList arrayList = (IntArrayList) integerList;
            int size = arrayList.size;
            this.integers_ = arrayList.mutableCopyWithCapacity(size + size);
        }
        // Appends through the field, not the local, so the freshly made copy is the one that gets
        // filled.
        AbstractMessageLite.addAll(iterable, this.integers_);
    }

    public final void clearIntegers() {
        this.integers_ = IntArrayList.EMPTY_LIST;
    }

    public final void addAllOtherIntegers(List list) {
        IntList integerList = this.otherIntegers_;
        if (!((AbstractProtobufList) integerList).isMutable) {
            IntArrayList arrayList = (IntArrayList) integerList;
            int size = arrayList.size;
            this.otherIntegers_ = arrayList.mutableCopyWithCapacity(size + size);
        }
        AbstractMessageLite.addAll(list, this.otherIntegers_);
    }

    public final void clearOtherIntegers() {
        this.otherIntegers_ = IntArrayList.EMPTY_LIST;
    }

    public final void addAllFieldTypes(ArrayList list) {
        ProtobufList protoList = this.fieldTypes_;
        if (!((AbstractProtobufList) protoList).isMutable) {
            // Message lists are copied with ProtoLists.mutableCopy instead of the doubled-capacity
            // copy used for the int lists.
            this.fieldTypes_ = ProtoLists.mutableCopy(protoList);
        }
        AbstractMessageLite.addAll(list, this.fieldTypes_);
    }

    public final void clearFieldTypes() {
        this.fieldTypes_ = ProtobufArrayList.EMPTY_LIST;
    }

    public final void addAllTransactions(Iterable iterable) {
        ProtobufList protoList = this.transactions_;
        if (!((AbstractProtobufList) protoList).isMutable) {
            this.transactions_ = ProtoLists.mutableCopy(protoList);
        }
        AbstractMessageLite.addAll(iterable, this.transactions_);
    }

    public final void clearTransactions() {
        this.transactions_ = ProtobufArrayList.EMPTY_LIST;
    }

    public static NumberSeries getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NumberSeriesBuilder newBuilder() {
        return (NumberSeriesBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The runtime passes a 1-based code, and subtracting one maps it onto these cases. Case 0
        // reports the message as initialized (1), case 2 the schema info, 3 a new instance, 4 a
        // builder, 5 the default instance and 6 the parser. Any other value, including case 1,
        // reaches throw null and raises a NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Schema info ties the default instance to its field metadata; the two class
                // objects are referenced by that metadata.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", NumberFieldType.class, "", TransactionMessage.class});
            case 3:
                return new NumberSeries();
            case 4:
                return new NumberSeriesBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read outside the lock and again
                // inside it, so only one parser is created even when threads race.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (NumberSeries.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
