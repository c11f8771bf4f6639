/*
 * A schema for generated messages that deals only with their unknown-field store. It sizes that
 * store as a series of items and caches the total in the store. It bases hashing and equality on
 * the store alone. The unknown-field support and the default message are fixed at construction,
 * and the default message supplies new instances.
 */
package unnamed;

public final class GeneratedMessageSchema implements ProtoSchema {
    public final UnknownFieldSupport unknownFields;
    public final ProtoMessage defaultInstance;

    public GeneratedMessageSchema(UnknownFieldSupport unknownFieldSupport, ProtoMessage message) {
        ExtensionLookup extensionLookup = SchemaDefaults.extensions;
        this.unknownFields = unknownFieldSupport;
        this.defaultInstance = message;
    }

    @Override
    public final void merge(Object message, Object other) {
        SchemaHelpers.mergeFields(message, other);
    }

    @Override
    public final int getSerializedSize(ProtoMessage message) {
        UnknownFieldStore fields = ((GeneratedMessageBase) message).unknownFields;
        // A memoizedSize of -1 means the size has not been computed yet. Any other value is
        // returned directly, so repeated calls skip the loop.
        int size = fields.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int i = 0; i < fields.count; i++) {
            // The low three bits of a tag hold the wire type, and shifting them out leaves the
            // field number. For example, tag 42 (binary 101010) >>> 3 gives 5, which is then sized
            // as a varint.
            int fieldNumber = fields.tags[i] >>> 3;
            // Every stored object is cast to ByteStringUtil, so an object of any other type here
            // throws ClassCastException.
            ByteStringUtil bytes = (ByteStringUtil) fields.objects[i];
            int itemTagSize = CodedSizes.varintSize(8);
            int typeIdTagSize = CodedSizes.varintSize(16);
            int typeIdSize = CodedSizes.varintSize(fieldNumber) + typeIdTagSize;
            int messageTagSize = CodedSizes.varintSize(24);
            int length = bytes.size();
            // Each entry adds the first tag size twice, the second tag size plus the field-number
            // varint, and the payload length passed with the third tag size through
            // SizeArithmetic.lengthDelimited.
            total += itemTagSize + itemTagSize + typeIdSize + SizeArithmetic.lengthDelimited(length, length, messageTagSize);
        }
        // The total is cached in the store before returning, so the next call takes the early
        // return.
        fields.memoizedSize = total;
        return total;
    }

    @Override
    public final boolean isInitialized(Object message) {
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void makeImmutable(Object message) {
        UnknownFieldSupport support = this.unknownFields;
        support.getClass();
        GeneratedMessageBase generatedMessageBase = (GeneratedMessageBase) message;
        UnknownFieldStore fields = generatedMessageBase.unknownFields;
        if (fields.isMutable) {
            fields.isMutable = false;
        }
        ExtensionLookup extensionLookup = SchemaDefaults.extensions;
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void parseFrom(Object message, byte[] bytes, int start, int end, DecodeRegisters registers) {
        GeneratedMessageBase generatedMessageBase = (GeneratedMessageBase) message;
        // A message still holding the shared EMPTY store is given the store from
        // UnknownFieldStore.create() before decoding goes on.
        if (generatedMessageBase.unknownFields == UnknownFieldStore.EMPTY) {
            generatedMessageBase.unknownFields = UnknownFieldStore.create();
        }
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void writeTo(Object message, TypedCallbackHolder typedCallbackHolder) {
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void mergeFrom(Object message, FieldReader reader, ExtensionRegistryRef registry) {
        UnknownFieldSupport support = this.unknownFields;
        support.getClass();
        UnknownFieldSupport.unknownFieldsOf(message);
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final int computeHashCode(GeneratedMessageBase generatedMessageBase) {
        // Only the unknown-field store feeds the hash, which keeps it in line with equalsSchema.
        return generatedMessageBase.unknownFields.hashCode();
    }

    @Override
    public final boolean equalsSchema(GeneratedMessageBase generatedMessageBase, GeneratedMessageBase generatedMessageBase2) {
        // Two messages match exactly when their unknown-field stores are equal, whatever else they
        // hold.
        if (!generatedMessageBase.unknownFields.equals(generatedMessageBase2.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final GeneratedMessageBase newInstance() {
        ProtoMessage message = this.defaultInstance;
        // When the default is a GeneratedMessageBase, it is asked for a new mutable instance, and
        // the default itself is not returned on this path.
        if (message instanceof GeneratedMessageBase) {
            return ((GeneratedMessageBase) message).newMutableInstance();
        }
        BaseTaskHandler baseTaskHandler = (BaseTaskHandler) ((GeneratedMessageBase) message).dynamicMethod(5);
        boolean mutable = baseTaskHandler.instance.isMutable();
        GeneratedMessageBase generatedMessageBase = baseTaskHandler.instance;
        if (!mutable) {
            return generatedMessageBase;
        }
        generatedMessageBase.getClass();
        SchemaCache.INSTANCE.schemaFor(generatedMessageBase.getClass()).makeImmutable(generatedMessageBase);
        generatedMessageBase.markImmutable();
        return baseTaskHandler.instance;
    }
}
