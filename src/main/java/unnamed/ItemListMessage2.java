/*
 * Protocol-buffer message with an optional int32 field 1, a repeated message field 2 of
 * ListItemMessage, extensions and preserved unknown fields. The parsing constructor reads tags
 * until end of input, the builder constructor copies from a builder, and the no-argument
 * constructor backs DEFAULT_INSTANCE. isInitialized and getSerializedSize each memoize their
 * result in a field, and writeTo emits fields in the same order in which the size is summed.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class ItemListMessage2 extends ExtensibleMessage {

    public static final ItemListMessage2 DEFAULT_INSTANCE;

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final UnknownFields unknownFields;

    /**
     * Bit 0 records whether field 1 was present; writing and sizing skip value when it is clear.
     */
    public int presenceBits;
    public int value;

    public List items;

    /**
     * Tri-state cache: -1 not yet checked, 0 known uninitialized, 1 known initialized.
     */
    public byte memoizedIsInitialized = -1;


    // Checks that all required fields are initialized.
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Any uninitialized nested item fails the whole message and the failure is cached.
        for (int i = 0; i < items.size(); i++) {
            if (!((ListItemMessage) items.get(i)).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }

        if (!extensionsAreInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSerializedSize = -1;

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if ((presenceBits & 1) == 1)        // has_value
            size += CodedOutput.computeInt32Size(1, value);

        for (int i = 0; i < items.size(); i++) {
            // Each item is sized with its field-2 tag and length prefix.
            size += CodedOutput.computeMessageSize(2, (ProtoMessage) items.get(i));
        }

        size += extensionsSerializedSize();

        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }


    // Parsing constructor
    public ItemListMessage2(CodedInput input, KeyedCache extensionRegistry) {
        try {
            // Bit 2 marks that items has been replaced by a private mutable list during this
            // parse.
            int mutable_bitField0_ = 0;
            this.value = 0;
            this.items = Collections.emptyList();
            UnknownFieldBuilder unknownFields = new UnknownFieldBuilder();
            CodedOutput unknownFieldsOutput = CodedOutput.newInstance(unknownFields, 1);


            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                boolean done = false;
                while (!done) {
                    // Tags combine field number and wire type: 8 is field 1 varint (1<<3|0), 18 is
                    // field 2 length-delimited (2<<3|2); 0 means end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            presenceBits |= 0x1;
                            this.value = input.readInt32();
                            break;
                        case 18:
                            // The first item swaps the shared empty list for a new ArrayList
                            // before anything is added.
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.items = new ArrayList();
                                mutable_bitField0_ |= 2;
                            }
                            items.add(input.readMessage(ListItemMessage.PARSER, extensionRegistry));
                            break;
                        default:
                            // Unrecognised tags go to the extension and unknown-field handling; a
                            // false result ends parsing.
                            if (parseUnknownField(input, unknownFieldsOutput, extensionRegistry, tag)) {
                                break;
                            } else {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly built message is attached to the exception so callers can inspect
                // what was read.
                e.unfinishedMessage = this;
                throw e;
            } catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                wrapped.unfinishedMessage = this;
                throw wrapped;
            } finally {
                // Runs even on failure, so items is never left as a mutable list.
                if ((mutable_bitField0_ & 2) == 2)
                    this.items = Collections.unmodifiableList(this.items);
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Buffered unknown-field bytes must be flushed before the builder is built, or
                    // they would be missing.
                    unknownFieldsOutput.flush();
                } catch (IOException e) {
                } finally {
                    this.unknownFields = unknownFields.build();
                }

                makeImmutable();
            }
        } catch (Throwable thrown) {
            // Passes the original throwable on without wrapping or declaring it.
            throw rethrow(thrown);
        }
    }


    // Builder constructor
    public ItemListMessage2(ItemListMessageBuilder builder) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }


    // Default instance constructor
    public ItemListMessage2() {
        // Caches start empty and unknown fields are empty, so the instance reports all defaults.
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = UnknownFields.EMPTY;
    }

    public static final MessageParser2 PARSER;

    static {
        PARSER = new MessageParser2(13);
        // DEFAULT_INSTANCE is created after PARSER and then given its default field values.
        DEFAULT_INSTANCE = new ItemListMessage2();

        DEFAULT_INSTANCE.value = 0;
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    // Builder-design pattern
    @Override
    public final MessageBuilder newBuilderForType() {
        ItemListMessageBuilder builder = new ItemListMessageBuilder();
        // The builder starts with an empty item list; toBuilder then merges this message's
        // contents into it.
        builder.itemList = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final MessageBuilder toBuilder() {
        ItemListMessageBuilder builder = new ItemListMessageBuilder();
        builder.itemList = Collections.EMPTY_LIST;
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Fills the size cache before writing; the returned value itself is discarded.
        getSerializedSize();
        AdapterFactory extensionWriter = new AdapterFactory(this);
        if ((this.presenceBits & 1) == 1) output.writeInt32(1, this.value);
        for (int i = 0; i < items.size(); i++)
            output.writeMessage(2, (ProtoMessage) items.get(i));

        // Extensions are written after fields 1 and 2 and before unknown fields, matching the
        // order summed in getSerializedSize.
        extensionWriter.writeExtensions(200, output);

        output.writeUnknownFields(unknownFields);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
