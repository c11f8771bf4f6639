/*
 * Protocol-buffer message for a trigger rule: a behavior enum, a repeated list of Condition, one
 * single Condition, a frequency enum and a conclusion enum. The stream constructor parses the wire
 * format tag by tag, records which optional fields arrived in bitField0 and keeps unrecognized
 * data in unknownFields. getSerializedSize and writeTo use the same bits and field numbers 1 to 5,
 * so parsing and writing agree on the layout. Validity and size are memoized on first use, which
 * relies on the fields not changing afterwards.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class TriggerRule extends AbstractMessage {
    public static final MessageParser2 PARSER = new MessageParser2(12);
    public static final TriggerRule DEFAULT_INSTANCE = new TriggerRule();
    /**
     * Raw bytes of fields this class does not recognize, written back unchanged by writeTo.
     */
    public final UnknownFieldSet unknownFields;
    /**
     * Presence bits: 1 behavior, 2 condition, 4 frequency, 8 conclusion. The conditions list has
     * no bit and is written whenever it has elements.
     */
    public int bitField0;
    public TriggerBehavior behavior;
    public List conditions;
    public Condition condition;
    public Frequency frequency;
    public Conclusion conclusion;
    /**
     * Tri-state cache: -1 not yet checked, 0 invalid, 1 valid.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSize = -1;

    static {
        // Defaults are filled only for DEFAULT_INSTANCE; neither the builder constructor nor the
        // no-argument constructor assigns these fields.
        TriggerRule triggerRule = DEFAULT_INSTANCE;
        triggerRule.behavior = TriggerBehavior.RETURNS_CONSTANT;
        triggerRule.conditions = Collections.EMPTY_LIST;
        triggerRule.condition = Condition.DEFAULT_INSTANCE;
        triggerRule.frequency = Frequency.AT_MOST_ONCE;
        triggerRule.conclusion = Conclusion.CONCLUSION_CONDITION;
    }

    public TriggerRule(MessageBuilder builder) {
        // Only unknownFields is taken from the builder here.
        this.unknownFields = builder.unknownFields;
    }

    public TriggerRule(CodedInputStream input, KeyedCache extensionRegistry) throws InvalidProtocolBufferException {
        // Defaults go in first, so any field absent from the input reads as its default.
        this.behavior = TriggerBehavior.RETURNS_CONSTANT;
        this.conditions = Collections.EMPTY_LIST;
        this.condition = Condition.DEFAULT_INSTANCE;
        this.frequency = Frequency.AT_MOST_ONCE;
        this.conclusion = Conclusion.CONCLUSION_CONDITION;
        UnknownFieldBuilder unknownFieldBuilder = new UnknownFieldBuilder();
        // Unrecognized fields and enum values are copied through this stream into
        // unknownFieldBuilder.
        CodedOutputStream output = CodedOutputStream.newInstance(unknownFieldBuilder, 1);
        // z ends the loop; z2 records that a mutable conditions list has been allocated.
        boolean z = false;
        boolean z2 = false;
        while (!z) {
            try {
                try {
                    // A tag is field number shifted left by 3 plus wire type: 8 is field 1 varint,
                    // 18 field 2 length-delimited, 26 field 3 length-delimited, 32 field 4 varint,
                    // 40 field 5 varint; 0 marks the end of input.
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag != 8) {
                            if (tag != 18) {
                                if (tag != 26) {
                                    if (tag != 32) {
                                        if (tag != 40) {
                                            // Any other tag is copied to the unknown fields; a
                                            // false return also ends parsing.
                                            if (!input.readUnknownField(tag, output)) {
                                                z = true;
                                            }
                                        } else {
                                            int readEnum = input.readEnum();
                                            Conclusion forNumber = Conclusion.valueOf(readEnum);
                                            // An enum number with no matching constant is kept as
                                            // raw tag and value in the unknown fields, and the
                                            // field keeps its default with its bit unset, so the
                                            // value survives re-serialization.
                                            if (forNumber == null) {
                                                output.writeRawVarint32(tag);
                                                output.writeRawVarint32(readEnum);
                                            } else {
                                                this.bitField0 |= 8;
                                                this.conclusion = forNumber;
                                            }
                                        }
                                    } else {
                                        int readEnum2 = input.readEnum();
                                        Frequency forNumber2 = Frequency.valueOf(readEnum2);
                                        if (forNumber2 == null) {
                                            output.writeRawVarint32(tag);
                                            output.writeRawVarint32(readEnum2);
                                        } else {
                                            this.bitField0 |= 4;
                                            this.frequency = forNumber2;
                                        }
                                    }
                                } else {
                                    ConditionBuilder m = null;
                                    // If field 3 was already read, the earlier and new conditions
                                    // are merged through a builder instead of the new one
                                    // replacing the old.
                                    if ((this.bitField0 & 2) == 2) {
                                        m = ConditionBuilder.newBuilder();
                                        m.mergeFrom(this.condition);
                                    }
                                    Condition condition = (Condition) input.readMessage(Condition.PARSER, extensionRegistry);
                                    this.condition = condition;
                                    if (m != null) {
                                        m.mergeFrom(condition);
                                        this.condition = m.buildPartial();
                                    }
                                    this.bitField0 |= 2;
                                }
                            } else {
                                // The list is allocated on the first field-2 element, because the
                                // shared EMPTY_LIST default does not accept additions.
                                if (!z2) {
                                    this.conditions = new ArrayList();
                                    z2 = true;
                                }
                                this.conditions.add(input.readMessage(Condition.PARSER, extensionRegistry));
                            }
                        } else {
                            int readEnum3 = input.readEnum();
                            TriggerBehavior forNumber3 = TriggerBehavior.valueOf(readEnum3);
                            if (forNumber3 == null) {
                                output.writeRawVarint32(tag);
                                output.writeRawVarint32(readEnum3);
                            } else {
                                this.bitField0 |= 1;
                                this.behavior = forNumber3;
                            }
                        }
                    } else {
                        z = true;
                    }
                } catch (InvalidProtocolBufferException e2) {
                    // The partly parsed message is attached to the exception so callers can
                    // inspect what was read.
                    e2.unfinishedMessage = this;
                    throw e2;
                } catch (IOException e) {
                    // Any other I/O failure is rethrown as a protocol exception that also carries
                    // the partial message.
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
                    invalidProtocolBufferException.unfinishedMessage = this;
                    throw invalidProtocolBufferException;
                }
            } catch (Throwable th) {
                // The failure path finalizes the list and unknown fields before rethrowing,
                // leaving the partial message in the same shape as a complete one.
                if (z2 & true) {
                    this.conditions = Collections.unmodifiableList(this.conditions);
                }
                try {
                    output.flush();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = unknownFieldBuilder.build();
                }
                throw th;
            }
        }
        // Normal completion: the list is made read-only and the collected unknown bytes are built
        // into unknownFields.
        if (z2 & true) {
            this.conditions = Collections.unmodifiableList(this.conditions);
        }
        try {
            output.flush();
        } catch (IOException unused2) {
        } finally {
            this.unknownFields = unknownFieldBuilder.build();
        }
    }

    public TriggerRule() {
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    @Override
    public final boolean isInitialized() {
        // Every element of the list is checked, but the single condition only when bit 2 says it
        // was set; the result is cached in either case.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        for (int i = 0; i < this.conditions.size(); i++) {
            if (!((Condition) this.conditions.get(i)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if ((this.bitField0 & 2) != 2 || this.condition.isInitialized()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if ((this.bitField0 & 1) == 1) {
            // With the standard encoding, a field-1 enum whose number is 1 takes one tag byte plus
            // one value byte, so i starts at 2.
            i = CodedOutputStream.computeEnumSize(1, this.behavior.getNumber());
        }
        for (int i2 = 0; i2 < this.conditions.size(); i2++) {
            i += CodedOutputStream.computeMessageSize(2, (Message2) this.conditions.get(i2));
        }
        if ((this.bitField0 & 2) == 2) {
            i += CodedOutputStream.computeMessageSize(3, this.condition);
        }
        if ((this.bitField0 & 4) == 4) {
            i += CodedOutputStream.computeEnumSize(4, this.frequency.getNumber());
        }
        if ((this.bitField0 & 8) == 8) {
            i += CodedOutputStream.computeEnumSize(5, this.conclusion.getNumber());
        }
        // The unknown fields' bytes are added last, and the total is cached for later calls.
        int size = this.unknownFields.size() + i;
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final MessageType newBuilderForType() {
        // Returns a fresh builder, not one filled from this message.
        return MessageBuilder.createAlternateBuilder();
    }

    @Override
    public final MessageType toBuilder() {
        MessageBuilder builder = MessageBuilder.createAlternateBuilder();
        // The builder is filled from this message's fields.
        builder.mergeSecond(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
        // Called first so the size is computed and memoized before any field is written.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeEnum(1, this.behavior.getNumber());
        }
        for (int i = 0; i < this.conditions.size(); i++) {
            output.writeMessage(2, (Message2) this.conditions.get(i));
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeMessage(3, this.condition);
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeEnum(4, this.frequency.getNumber());
        }
        if ((this.bitField0 & 8) == 8) {
            output.writeEnum(5, this.conclusion.getNumber());
        }
        // Unknown fields follow all known ones, in the order they were collected.
        output.writeUnknownFields(this.unknownFields);
    }
}
