/*
 * Holds a field map for a protobuf lite message and writes single field values to a coded output.
 * writeElement picks the encoding from the field type's ordinal and puts a tag before the value,
 * or places a group between start and end tags. makeImmutable freezes each nested message in the
 * map, then wraps the map's overflow maps as unmodifiable; after that the instance stays frozen.
 * equals and hashCode compare only the field maps.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class MessageWriter {
    public static final int DEFAULT_FLAGS;
    /**
     * Set once makeImmutable completes; any later call returns at the guard.
     */
    public boolean immutable;
    public final FieldMap fields;

    static {
        DEFAULT_FLAGS = 0;
        new MessageWriter(0);
    }

    /**
     * Leaves the writer frozen: with an empty map, makeImmutable goes straight to the wrapping
     * step, and the second call returns at the guard.
     */
    public MessageWriter(int flags) {
        FieldMap map = new FieldMap();
        fields = map;
        makeImmutable();
        makeImmutable();
    }

    public static void writeElement(CodedOutput output, DescriptorValue type, int number, Object value) throws IOException {
        if (type != DescriptorValue.GROUP) {
            // Writes the tag from the field number and the type's wire type before the payload;
            // groups skip this and get their own tags below.
            output.writeInt32(number, type.getWireType());
            WireJavaType javaType = WireJavaType.INT;
            switch (type.ordinal()) {
                case 0:
                    // Doubles and floats go out as their raw IEEE bits, so NaN payloads are kept
                    // as they are.
                    output.writeInt64NoTag(Double.doubleToRawLongBits((Double) value));
                    return;
                case 1:
                    output.writeInt32NoTag(Float.floatToRawIntBits((Float) value));
                    return;
                case 2:
                    output.writeUInt64NoTag((Long) value);
                    return;
                case 3:
                    output.writeUInt64NoTag((Long) value);
                    return;
                case 4:
                    output.writeRawLittleEndian32((Integer) value);
                    return;
                case 5:
                    output.writeInt64NoTag((Long) value);
                    return;
                case 6:
                    output.writeInt32NoTag((Integer) value);
                    return;
                case 7:
                    // Booleans take one byte, 1 for true and 0 for false.
                    output.writeRawByte(((Boolean) value).booleanValue() ? (byte) 1 : (byte) 0);
                    return;
                case 8:
                    // Accepts either a ByteStringHolder, written as bytes, or a String.
                    if (value instanceof ByteStringHolder) {
                        output.writeBytesNoTag((ByteStringHolder) value);
                        return;
                    }
                    output.writeStringNoTag((String) value);
                    return;
                // Writes the message body through its own writeTo, while case 10 hands the message
                // to writeMessageNoTag.
                case 9:
                    ((GeneratedMessageLite) (MessageLite) value).writeTo(output);
                    return;
                case 10:
                    output.writeMessageNoTag((MessageLite) value);
                    return;
                case 11: {
                    if (value instanceof ByteStringHolder) {
                        output.writeBytesNoTag((ByteStringHolder) value);
                        return;
                    }
                    // A value that is not a ByteStringHolder must be a byte[]; it is written with
                    // its length passed alongside.
                    byte[] bytes = (byte[]) value;
                    output.writeByteArray(bytes.length, bytes);
                    return;
                }
                case 12:
                    output.writeUInt32NoTag((Integer) value);
                    return;
                case 13:
                    // Takes either an enum literal, written as its code, or a bare Integer code.
                    if (value instanceof EnumLiteValue) {
                        output.writeRawLittleEndian32(((EnumLiteValue) value).getCode());
                        return;
                    }
                    output.writeRawLittleEndian32((Integer) value);
                    return;
                case 14:
                    output.writeInt32NoTag((Integer) value);
                    return;
                case 15:
                    output.writeInt64NoTag((Long) value);
                    return;
                case 16: {
                    // ZigZag encoding
                    int intValue = (Integer) value;
                    // Example: 1 gives 0 ^ 2 = 2 and -1 gives -1 ^ -2 = 1, so small values of
                    // either sign stay small when written unsigned.
                    output.writeUInt32NoTag(intValue >> 31 ^ intValue + intValue);
                    return;
                }
                case 17: {
                    // ZigZag encoding
                    long longValue = (Long) value;
                    // The same mapping in 64 bits: -2 gives -1 ^ -4 = 3.
                    output.writeUInt64NoTag(longValue >> 63 ^ longValue + longValue);
                    return;
                }
                default:
                    return;
            }
        }
        // Groups are written between start (3) and end (4) tags
        MessageLite message = (MessageLite) value;
        // The value must be a message; the group carries no length, only the two tags on the same
        // field number around it.
        output.writeInt32(number, 3);
        ((GeneratedMessageLite) message).writeTo(output);
        output.writeInt32(number, 4);
    }

    public final void makeImmutable() {
        if (this.immutable) {
            return;
        }
        FieldMap fields = this.fields;
        int count = fields.entryCount;
        // Entries in the map's array part are frozen first, each nested message through its
        // registered schema and then through itself.
        for (int i = 0; i < count; i++) {
            Object value = fields.getEntryAt(i).value;
            if (value instanceof GeneratedMessageLite) {
                GeneratedMessageLite message = (GeneratedMessageLite) value;
                SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                message.makeImmutable();
            }
        }
        // Entries beyond the array part live in the overflow set and get the same treatment.
        Iterator iterator = fields.overflowEntrySet().iterator();
        while (iterator.hasNext()) {
            Object value = ((Map.Entry) iterator.next()).getValue();
            if (value instanceof GeneratedMessageLite) {
                GeneratedMessageLite message = (GeneratedMessageLite) value;
                SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                message.makeImmutable();
            }
        }
        if (!fields.immutable) {
            if (fields.entryCount > 0) {
                fields.getEntryAt(0).key.getClass();
                ErrorUtils.fail();
                return;
            }
            Iterator overflowIterator = fields.overflowEntrySet().iterator();
            if (overflowIterator.hasNext()) {
                ((Map.Entry) overflowIterator.next()).getKey().getClass();
                ErrorUtils.fail();
                return;
            }
        }
        if (!fields.immutable) {
            // Empty overflow maps are replaced by the shared empty map and the others are wrapped
            // unmodifiable, so writes through these references throw
            // UnsupportedOperationException.
            fields.overflowMap = fields.overflowMap.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fields.overflowMap);
            fields.descendingOverflowMap = fields.descendingOverflowMap.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fields.descendingOverflowMap);
            fields.immutable = true;
        }
        this.immutable = true;
    }

    @Override
    public final Object clone() {
        // Starts from a mutable empty writer, which is returned as is when this writer holds no
        // entries.
        MessageWriter copy = new MessageWriter();
        FieldMap fields = this.fields;
        if (fields.entryCount <= 0) {
            Iterator iterator = fields.overflowEntrySet().iterator();
            if (!iterator.hasNext()) {
                return copy;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            ErrorUtils.fail();
            return null;
        }
        fields.getEntryAt(0).key.getClass();
        ErrorUtils.fail();
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageWriter)) {
            return false;
        }
        MessageWriter otherWriter = (MessageWriter) other;
        // Equality and hashing both come from the field map alone, so the immutable flag does not
        // affect them.
        return fields.equals(otherWriter.fields);
    }

    @Override
    public final int hashCode() {
        return fields.hashCode();
    }

    /**
     * Unlike the int constructor, this one leaves the writer mutable.
     */
    public MessageWriter() {
        fields = new FieldMap();
    }
}
