/*
 * Writes and sizes a single map entry in protobuf wire format, with the key as field 1 and the
 * value as field 2, their types taken from the descriptor's first and second parts.
 * computeSerializedSize sums, for each field, its tag size and the size of its encoded payload.
 * Each switch picks the payload size from the type's ordinal: fixed-width types count 4, 8 or 1
 * bytes, varint types their encoded length, and length-delimited types their length plus a varint
 * prefix for it. A key or value of the wrong class fails with ClassCastException, and a null one
 * fails with NullPointerException.
 */
package unnamed;

import java.io.IOException;

public final class MapEntryCodec {
    public final FieldDescriptor mapEntry;

    public static void writeTo(CodedOutputStream2 output, FieldDescriptor mapEntryDefaultInstance, Object key, Object value) throws IOException {
        // The key is written before the value, in field-number order.
        MessageWriter.writeField(output, (FieldType) mapEntryDefaultInstance.first, 1, key);
        MessageWriter.writeField(output, (FieldType) mapEntryDefaultInstance.second, 2, value);
    }

    public MapEntryCodec(FieldType keyType, FieldType valueType, Object defaultValue) {
        this.mapEntry = new FieldDescriptor(keyType, valueType, defaultValue, 1);
    }

    public static int computeSerializedSize(FieldDescriptor mapEntryDefaultInstance, Object key, Object value) {
        FieldType keyType = (FieldType) mapEntryDefaultInstance.first;
        FieldType valueType = (FieldType) mapEntryDefaultInstance.second;
        int config = MessageWriter.config;
        // The tag for field 1 is 1 shifted left by 3, which is 8, a one-byte varint.
        int tagSize = CodedOutputStream2.computeUInt32Size(8);
        // A group is framed by a start tag and an end tag.
        if (keyType == FieldType.GROUP) {
            // For example, the one-byte tag counts as 2.
            tagSize += tagSize;
        }
        JavaType2 javaType2 = JavaType2.INT;
        int keySize;
        switch (keyType.ordinal()) {
            case 0:
                ((Double) key).getClass();
                keySize = 8;
                break;
            case 1:
                ((Float) key).getClass();
                keySize = 4;
                break;
            case 2:
                keySize = CodedOutputStream2.computeUInt64Size(((Long) key).longValue());
                break;
            case 3:
                keySize = CodedOutputStream2.computeUInt64Size(((Long) key).longValue());
                break;
            case 4:
                // A negative int is sign-extended to 64 bits before sizing, so -1 takes 10 bytes
                // rather than 5.
                keySize = CodedOutputStream2.computeUInt64Size(((Integer) key).intValue());
                break;
            case 5:
                ((Long) key).getClass();
                keySize = 8;
                break;
            case 6:
                ((Integer) key).getClass();
                keySize = 4;
                break;
            case 7:
                ((Boolean) key).getClass();
                keySize = 1;
                break;
            case 8: {
                int length = key instanceof ByteStringUtil ? ((ByteStringUtil) key).size() : Utf8Utils.encodedLength((String) key);
                // Length-delimited payloads add the varint size of their length: a 200-byte
                // payload needs a 2-byte prefix, 202 bytes in all.
                keySize = length + CodedOutputStream2.computeUInt32Size(length);
                break;
            }
            case 9:
                // Unlike case 10, the message's own size is counted with no length prefix.
                keySize = ((GeneratedMessageBase) ((ProviderRef) key)).getSerializedSize();
                break;
            case 10: {
                int length = ((GeneratedMessageBase) ((ProviderRef) key)).getSerializedSize();
                keySize = length + CodedOutputStream2.computeUInt32Size(length);
                break;
            }
            case 11: {
                int length = key instanceof ByteStringUtil ? ((ByteStringUtil) key).size() : ((byte[]) key).length;
                keySize = length + CodedOutputStream2.computeUInt32Size(length);
                break;
            }
            case 12:
                keySize = CodedOutputStream2.computeUInt32Size(((Integer) key).intValue());
                break;
            case 13:
                // Enum-like values may come as a CodeProvider, sized by its code, or as a bare
                // Integer.
                if (key instanceof CodeProvider) {
                    keySize = CodedOutputStream2.computeUInt64Size(((CodeProvider) key).getCode());
                } else {
                    keySize = CodedOutputStream2.computeUInt64Size(((Integer) key).intValue());
                }
                break;
            case 14:
                ((Integer) key).getClass();
                keySize = 4;
                break;
            case 15:
                ((Long) key).getClass();
                keySize = 8;
                break;
            case 16: {
                int i = (Integer) key;
                // ZigZag encoding keeps small negatives short: for -1, (-1 >> 31) ^ (-2) = 1, one
                // byte; for 1, 0 ^ 2 = 2.
                keySize = CodedOutputStream2.computeUInt32Size((i >> 31) ^ (i + i));
                break;
            }
            case 17: {
                long l = (Long) key;
                // The same ZigZag mapping in 64 bits, shifting by 63.
                keySize = CodedOutputStream2.computeUInt64Size((l >> 63) ^ (l + l));
                break;
            }
            default:
                // Ordinals outside 0 to 17 are reported, and the whole size comes back as 0.
                ErrorReporter.reportUnreachable("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        // The tag for field 2 is 2 shifted left by 3, which is 16, also one byte.
        int tagSize2 = CodedOutputStream2.computeUInt32Size(16);
        if (valueType == FieldType.GROUP) {
            tagSize2 += tagSize2;
        }
        int valueSize;
        switch (valueType.ordinal()) {
            case 0:
                ((Double) value).getClass();
                valueSize = 8;
                break;
            case 1:
                ((Float) value).getClass();
                valueSize = 4;
                break;
            case 2:
                valueSize = CodedOutputStream2.computeUInt64Size(((Long) value).longValue());
                break;
            case 3:
                valueSize = CodedOutputStream2.computeUInt64Size(((Long) value).longValue());
                break;
            case 4:
                valueSize = CodedOutputStream2.computeUInt64Size(((Integer) value).intValue());
                break;
            case 5:
                ((Long) value).getClass();
                valueSize = 8;
                break;
            case 6:
                ((Integer) value).getClass();
                valueSize = 4;
                break;
            case 7:
                ((Boolean) value).getClass();
                valueSize = 1;
                break;
            case 8: {
                int length = value instanceof ByteStringUtil ? ((ByteStringUtil) value).size() : Utf8Utils.encodedLength((String) value);
                valueSize = length + CodedOutputStream2.computeUInt32Size(length);
                break;
            }
            case 9:
                valueSize = ((GeneratedMessageBase) ((ProviderRef) value)).getSerializedSize();
                break;
            case 10: {
                int length = ((GeneratedMessageBase) ((ProviderRef) value)).getSerializedSize();
                valueSize = length + CodedOutputStream2.computeUInt32Size(length);
                break;
            }
            case 11: {
                int length = value instanceof ByteStringUtil ? ((ByteStringUtil) value).size() : ((byte[]) value).length;
                valueSize = length + CodedOutputStream2.computeUInt32Size(length);
                break;
            }
            case 12:
                valueSize = CodedOutputStream2.computeUInt32Size(((Integer) value).intValue());
                break;
            case 13:
                if (value instanceof CodeProvider) {
                    valueSize = CodedOutputStream2.computeUInt64Size(((CodeProvider) value).getCode());
                } else {
                    valueSize = CodedOutputStream2.computeUInt64Size(((Integer) value).intValue());
                }
                break;
            case 14:
                ((Integer) value).getClass();
                valueSize = 4;
                break;
            case 15:
                ((Long) value).getClass();
                valueSize = 8;
                break;
            case 16: {
                int i2 = (Integer) value;
                valueSize = CodedOutputStream2.computeUInt32Size((i2 >> 31) ^ (i2 + i2));
                break;
            }
            case 17: {
                long l2 = (Long) value;
                valueSize = CodedOutputStream2.computeUInt64Size((l2 >> 63) ^ (l2 + l2));
                break;
            }
            default:
                ErrorReporter.reportUnreachable("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        // For an ordinal-4 key of 5 and an ordinal-5 value, the sum is 1 + 1 + 1 + 8 = 11 bytes.
        return valueSize + tagSize2 + keySize + tagSize;
    }

    public FieldDescriptor getMapEntry() {
        return this.mapEntry;
    }
}
