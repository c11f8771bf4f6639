/*
 * A protocol-buffer message with two optional fields: an int32 in field 1, stored in bits, and a
 * nested ArgumentValue in field 2, stored in payload. Presence bits 1 and 2 record which of them
 * were set. The stream constructor reads wire tags, merges repeated payload occurrences and keeps
 * unrecognised fields in an UnknownFieldSet so writeTo can emit them again. isInitialized and
 * getSerializedSize cache their results in the memoized fields, and writeTo computes the size
 * first so those caches are filled before writing.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class MetadataMessage extends AbstractMessage
{
    public static final MessageParser2 PARSER = new MessageParser2(6);
    public static final MetadataMessage DEFAULT_INSTANCE;
    public final UnknownFieldSet unknownFields;
    /**
     * -1 means not yet computed, 0 means false and 1 means true; only isInitialized sets it.
     */
    public byte memoizedIsInitialized;
    /**
     * Stays -1 until getSerializedSize caches the encoded length.
     */
    public int memoizedSize;
    public int bits;
    public ArgumentValue payload;
    /**
     * Bit 1 marks field 1 as read and bit 2 marks field 2; getSerializedSize, writeTo and
     * isInitialized all test these bits.
     */
    public int presence;

    static {
        // The default instance has a presence of 0, so it serializes no fields and reports itself
        // uninitialized.
        MetadataMessage defaultInstance = new MetadataMessage();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.bits = 0;
        DEFAULT_INSTANCE.payload = ArgumentValue.DEFAULT_INSTANCE;
    }

    /**
     * Reads fields until tag 0 or a field that skipField refuses, leaving presence describing what
     * was found.
     */
    public MetadataMessage( CodedInputStream input, KeyedCache extensions) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        try {
            this.bits = 0;
            this.payload = ArgumentValue.DEFAULT_INSTANCE;
            // Unrecognised fields are re-encoded into this buffer so that writeTo can reproduce
            // them later.
            UnknownFieldBuilder fieldsOutput = new UnknownFieldBuilder();
            CodedOutputStream fieldsStream = CodedOutputStream.newInstance(fieldsOutput, 1);
            boolean done = false;
            try {
                while (!done) {
                    try {
                        // A tag is the field number shifted left by 3, ORed with the wire type,
                        // and 0 marks the end of input. For example, 8 is field 1 as a varint and
                        // 18 is field 2 length-delimited.
                        int tag = input.readTag();
                        int i;
                        if (tag != 0) {
                            if (tag == 8) {
                                this.presence |= 1;
                                i = input.readInt32();
                                bits = i;
                            } else if (tag == 18) {
                                ArgumentValueBuilder valueBuilder;
                                // If a payload was already read, the new one is merged into it
                                // through a builder instead of replacing it.
                                if ((this.presence & 2) == 2) {
                                    ArgumentValue current = this.payload;
                                    current.getClass();
                                    valueBuilder = ArgumentValue.newBuilder(current);
                                } else {
                                    valueBuilder = null;
                                }
                                ArgumentValue parsed = (ArgumentValue) input.readMessage(ArgumentValue.PARSER, extensions);
                                payload = parsed;
                                if (valueBuilder != null) {
                                    valueBuilder.mergeFrom(parsed);
                                    payload = valueBuilder.buildPartial();
                                }
                                i = this.presence;
                                this.presence = i | 2;
                            } else if (!input.skipField(tag, fieldsStream)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message so a caller can inspect what was read
                        // before the failure.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e4) {
                        // Other I/O failures are rewrapped as InvalidProtocolBufferException, with
                        // the partial message attached.
                        InvalidProtocolBufferException e5 = new InvalidProtocolBufferException(e4.getMessage());
                        e5.unfinishedMessage = this;
                        throw e5;
                    }
                }
            } finally {
                try {
                    // This runs even when parsing fails, so unknown fields are always captured. A
                    // flush error is ignored, and the final unknownFields field is still assigned.
                    fieldsStream.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = fieldsOutput.build();
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any Throwable unchecked, so this constructor declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Both fields are required. The result is true only when field 1 and field 2 are present
        // and payload is itself initialized, and either outcome is cached.
        if ((this.presence & 1) == 1) {
            if ((this.presence & 2) == 2) {
                if (!this.payload.isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    @Override
    public final int getSerializedSize() {
        int i;
        // For example, with only field 1 set to 150, the size is 1 tag byte plus 2 varint bytes,
        // which is 3, plus the unknown fields' size.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        if ((this.presence & 1) == 1) {
            i = CodedOutputStream.computeInt32Size(1, this.bits) + 0;
        } else {
            i = 0;
        }
        if ((this.presence & 2) == 2) {
            i += CodedOutputStream.computeMessageSize(2, this.payload);
        }
        this.memoizedSize = this.unknownFields.size() + i;
        return this.memoizedSize;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        // Both builder factories start from the default payload; toBuilder then merges this
        // message's values in.
        MetadataMessageBuilder builder = new MetadataMessageBuilder(0);
        builder.value = ArgumentValue.DEFAULT_INSTANCE;
        return builder;
    }

    @Override
    public final MessageBuilder toBuilder() {
        MetadataMessageBuilder builder = new MetadataMessageBuilder(0);
        builder.value = ArgumentValue.DEFAULT_INSTANCE;
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo( CodedOutputStream output) {
        // Called for its side effect of filling the memoized size before any bytes are written.
        getSerializedSize();
        if ((this.presence & 1) == 1) {
            output.writeInt32(1, this.bits);
        }
        if ((this.presence & 2) == 2) {
            output.writeMessage(2, this.payload);
        }
        // Unknown fields captured during parsing are written back unchanged, after the known
        // fields.
        output.writeRawBytes(this.unknownFields);
    }

    /**
     * Only the builder's unknown fields are taken here; bits, payload and presence keep their Java
     * defaults in this constructor.
     */
    public MetadataMessage( MetadataMessageBuilder builder) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Used for DEFAULT_INSTANCE, with an empty set of unknown fields.
     */
    public MetadataMessage() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    /**
     * The generic cast lets a checked Throwable escape without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
