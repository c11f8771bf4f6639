/*
 * Wraps a FieldSet and writes single protobuf fields in wire format. writeField writes a tag and
 * then the encoding chosen by the FieldType; a group is instead bracketed by start-group and
 * end-group tags (wire types 3 and 4). makeImmutable freezes nested message values and then the
 * field set's maps, but a non-empty field set reaches FieldSetErrors.unsupported first and the
 * holder stays mutable. clone, equals and hashCode all depend only on the wrapped field set.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.CodedOutputStream$OutOfSpaceException;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSetHolder {
    public static final int DEFAULT_FLAGS;
    public boolean immutable;
    public final FieldSet fields;

    static {
        DEFAULT_FLAGS = 0;
        // The static initializer builds one frozen instance and discards it.
        new FieldSetHolder(0);
    }

    /**
     * Gives an empty field set that is frozen at once. The second makeImmutable call returns
     * immediately because the flag is already set.
     */
    public FieldSetHolder(int i) {
        this.fields = FieldSet.emptyInstance();
        makeImmutable();
        makeImmutable();
    }

    public static void writeField(CodedWriter writer, FieldType fieldType, int fieldNumber, Object value) throws CodedOutputStream$OutOfSpaceException {
        // Groups are handled before the general tag is written, so their body sits between the two
        // group tags and never gets a length prefix.
        if (fieldType == FieldType.GROUP) {
            androidx.datastore.preferences.protobuf.a group = (androidx.datastore.preferences.protobuf.a) value;
            writer.writeTag(fieldNumber, 3);
            group.b(writer);
            writer.writeTag(fieldNumber, 4);
            return;
        }
        writer.writeTag(fieldNumber, fieldType.getWireType());
        switch (fieldType) {
            case DOUBLE:
                // Writes the raw IEEE 754 bit pattern, so NaN payloads and negative zero keep
                // their exact bits.
                writer.writeFixed64NoTag(Double.doubleToRawLongBits((Double) value));
                return;
            case FLOAT:
                writer.writeFixed32NoTag(Float.floatToRawIntBits((Float) value));
                return;
            case INT64:
                // INT64 and UINT64 share the same unsigned varint of the 64-bit pattern.
                writer.writeUInt64NoTag((Long) value);
                return;
            case UINT64:
                writer.writeUInt64NoTag((Long) value);
                return;
            case INT32:
                writer.writeInt32NoTag((Integer) value);
                return;
            case FIXED64:
                writer.writeFixed64NoTag((Long) value);
                return;
            case FIXED32:
                writer.writeFixed32NoTag((Integer) value);
                return;
            case BOOL:
                // A bool is a single byte, 1 for true and 0 for false.
                writer.writeRawByte((byte) (((Boolean) value).booleanValue() ? 1 : 0));
                return;
            case GROUP:
                ((androidx.datastore.preferences.protobuf.a) value).b(writer);
                return;
            case MESSAGE: {
                androidx.datastore.preferences.protobuf.a message = (androidx.datastore.preferences.protobuf.a) value;
                // Length prefix followed by the message body
                writer.writeUInt32NoTag(((androidx.datastore.preferences.protobuf.e) message).a(null));
                message.b(writer);
                return;
            }
            case STRING:
                // A value already held as ByteStringValue is written as length-delimited bytes
                // without re-encoding; otherwise it must be a String.
                if (value instanceof ByteStringValue) {
                    writer.writeBytesNoTag((ByteStringValue) value);
                    return;
                }
                writer.writeStringNoTag((String) value);
                return;
            case BYTES: {
                if (value instanceof ByteStringValue) {
                    writer.writeBytesNoTag((ByteStringValue) value);
                    return;
                }
                byte[] bArr = (byte[]) value;
                int length = bArr.length;
                // A plain array is written as a varint length and then the bytes.
                writer.writeUInt32NoTag(length);
                writer.writeRawBytes(bArr, 0, length);
                return;
            }
            case UINT32:
                writer.writeUInt32NoTag((Integer) value);
                return;
            case SFIXED32:
                writer.writeFixed32NoTag((Integer) value);
                return;
            case SFIXED64:
                writer.writeFixed64NoTag((Long) value);
                return;
            case SINT32: {
                // Example: -1 gives (-1) ^ (-2) = 1, 1 gives 2 and -2 gives 3, so small magnitudes
                // of either sign stay short varints.
                int intValue = (Integer) value;
                // ZigZag encoding
                writer.writeUInt32NoTag((intValue >> 31) ^ (intValue << 1));
                return;
            }
            case SINT64: {
                long longValue = (Long) value;
                // The 64-bit form of the same mapping uses an arithmetic shift of 63.
                writer.writeUInt64NoTag((longValue >> 63) ^ (longValue << 1));
                return;
            }
            case ENUM:
                // An enum is written as its int32 number.
                writer.writeInt32NoTag((Integer) value);
                return;
            // Any other type leaves only the tag already written above.
            default:
                return;
        }
    }

    public final void makeImmutable() {
        // Repeat calls do nothing once the holder is frozen.
        if (this.immutable) {
            return;
        }
        FieldSet fieldSet = this.fields;
        int size = fieldSet.entries.size();
        // For each indexed entry whose value is a message of type e, the schema registry freezes
        // it and h() is called on it.
        for (int i = 0; i < size; i++) {
            Map.Entry entry = fieldSet.getEntry(i);
            if (entry.getValue() instanceof androidx.datastore.preferences.protobuf.e) {
                androidx.datastore.preferences.protobuf.e value = (androidx.datastore.preferences.protobuf.e) entry.getValue();
                SchemaRegistry.INSTANCE.schemaFor(value.getClass()).makeImmutable(value);
                value.h();
            }
        }
        // An unfrozen field set with any entry, indexed or overflow, triggers unsupported and
        // returns early, so neither the maps nor this.immutable change.
        if (!fieldSet.isImmutable) {
            if (fieldSet.entries.size() > 0) {
                fieldSet.getEntry(0).getKey().getClass();
                FieldSetErrors.unsupported();
                return;
            }
            Iterator it = fieldSet.overflowEntries().iterator();
            if (it.hasNext()) {
                ((Map.Entry) it.next()).getKey().getClass();
                FieldSetErrors.unsupported();
                return;
            }
        }
        if (!fieldSet.isImmutable) {
            // Empty maps become the shared EMPTY_MAP and the others unmodifiable wrappers;
            // isImmutable is set last.
            fieldSet.map = fieldSet.map.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fieldSet.map);
            fieldSet.reversedMap = fieldSet.reversedMap.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fieldSet.reversedMap);
            fieldSet.isImmutable = true;
        }
        this.immutable = true;
    }

    @Override
    public final Object clone() {
        // The copy starts as an empty, unfrozen holder and is returned only when the source has no
        // entries. An entry with a null key throws, and any other entry reaches unsupported and
        // returns null.
        FieldSetHolder holder = new FieldSetHolder();
        FieldSet fieldSet = this.fields;
        if (fieldSet.entries.size() <= 0) {
            Iterator it = fieldSet.overflowEntries().iterator();
            if (!it.hasNext()) {
                return holder;
            }
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            FieldSetErrors.unsupported();
            return null;
        }
        Map.Entry entry = fieldSet.getEntry(0);
        if (entry.getKey() == null) {
            entry.getValue();
            throw null;
        }
        FieldSetErrors.unsupported();
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSetHolder)) {
            return false;
        }
        // The immutable flag plays no part in equality or hashing.
        return this.fields.equals(((FieldSetHolder) obj).fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    /**
     * Unlike the int-argument constructor, this one leaves the holder mutable.
     */
    public FieldSetHolder() {
        this.fields = FieldSet.emptyInstance();
    }
}
