/*
 * Describes one metadata tag: its name, its numeric tag, the field types it allows, a value
 * decoder and a format code. The format code drives decodeValue. Format 0 decodes text from ASCII
 * fields, or from byte fields led by an 8-byte character-code prefix. Format 26 decodes UTF-16LE
 * bytes. Any other format defers to the entry's field type. encodeText is the write-side
 * counterpart for prefixed text. Every constructor ends in the list constructor, which stores an
 * unmodifiable copy of the types.
 */
package unnamed;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.ImageWriteException;

public class TagInfo
{
    public static final LegacyEdgeController ASCII_PREFIX = new LegacyEdgeController(new byte[] {}, "US-ASCII", 8, false);
    public static final LegacyEdgeController UTF16LE_PREFIX = new LegacyEdgeController(new byte[] {}, "UTF-16LE", 8, false);
    public static final LegacyEdgeController UTF16BE_PREFIX = new LegacyEdgeController(new byte[] {}, "UTF-16BE", 8, false);
    /**
     * PREFIXES lists the entries decodeValue tries, in this order. The ASCII and two UTF-16
     * entries are also the ones encodeText writes.
     */
    public static final LegacyEdgeController[] PREFIXES = new LegacyEdgeController[] {
            ASCII_PREFIX, new LegacyEdgeController(new byte[] {}, "", 8, false), UTF16LE_PREFIX,
            UTF16BE_PREFIX,
            new LegacyEdgeController(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 }, "ISO-8859-1", 8,
                    false) };
    public final String name;
    public final int tag;
    /**
     * An unmodifiable copy of the allowed field types, so the caller's list can change without
     * affecting this tag.
     */
    public final List types;
    public final ValueDecoder decoder;
    /**
     * Selects the decodeValue branch. Several constructors set it after delegating, while the
     * DOUBLE-only, single-type and list constructors leave it at 0.
     */
    public int format;

    public TagInfo(String name, int tag, ValueDecoder valueDecoder, int i, byte b)
    {
        // The same code i sets both the single field type, through typeFor, and the format. For
        // example, 26 gives UNDEFINED and the UTF-16LE branch.
        this(name, tag, typeFor(i), valueDecoder);
        format = i;
    }

    // Maps a tag kind to the field type it is stored as.
    private static BaseDecoder typeFor(int format) {
        int i = format;
        // Codes without a case, including 0, fall to UNKNOWN, and several codes share a type. For
        // example, 10 and 11 both give RATIONAL.
        switch (i) {
            case 0:
            default:
                return BaseDecoder.UNKNOWN;
            case 1:
                return BaseDecoder.BYTE;
            case 2:
                return BaseDecoder.ASCII;
            case 3:
                return BaseDecoder.SHORT;
            case 5:
                return BaseDecoder.UNDEFINED;
            case 7:
                return BaseDecoder.UNDEFINED;
            case 9:
                return BaseDecoder.LONG;
            case 10:
                return BaseDecoder.RATIONAL;
            case 11:
                return BaseDecoder.RATIONAL;
            case 12:
                return BaseDecoder.DOUBLE;
            case 14:
                return BaseDecoder.DOUBLE;
            case 15:
                return BaseDecoder.FLOAT;
            case 16:
                return BaseDecoder.FLOAT;
            case 18:
                return BaseDecoder.SIGNED_SHORT;
            case 19:
                return BaseDecoder.SIGNED_SHORT;
            case 21:
                return BaseDecoder.SIGNED_BYTE;
            case 22:
                return BaseDecoder.SIGNED_LONG;
            case 23:
                return BaseDecoder.SIGNED_RATIONAL;
            case 25:
                return BaseDecoder.SIGNED_BYTE;
            case 26:
                return BaseDecoder.UNDEFINED;
        }
    }

    public static byte[] encodeText(String text, ByteOrder byteOrder) {
        LegacyEdgeController litePrefixEntry;
        try {
            // A null text is rejected with ImageWriteException, which is rethrown unchecked
            // through sneakyThrow. Its message then reports the type as null.
            if (text == null) {
                Object value = text;
                StringBuilder append = new StringBuilder().append("GPS text value not String").append(": ").append(text).append(" (");
                String typeName = "null";
                if (value != null) {
                    if (value instanceof Object[]) {
                        typeName = new StringBuilder().append("[Object[]: ").append(((Object[]) value).length).append("]").toString();
                    } else if (value instanceof char[]) {
                        typeName = new StringBuilder().append("[char[]: ").append(((char[]) value).length).append("]").toString();
                    } else if (value instanceof byte[]) {
                        typeName = new StringBuilder().append("[byte[]: ").append(((byte[]) value).length).append("]").toString();
                    } else if (value instanceof short[]) {
                        typeName = new StringBuilder().append("[short[]: ").append(((short[]) value).length).append("]").toString();
                    } else if (value instanceof int[]) {
                        typeName = new StringBuilder().append("[int[]: ").append(((int[]) value).length).append("]").toString();
                    } else if (value instanceof long[]) {
                        typeName = new StringBuilder().append("[long[]: ").append(((long[]) value).length).append("]").toString();
                    } else if (value instanceof float[]) {
                        typeName = new StringBuilder().append("[float[]: ").append(((float[]) value).length).append("]").toString();
                    } else if (value instanceof double[]) {
                        typeName = new StringBuilder().append("[double[]: ").append(((double[]) value).length).append("]").toString();
                    } else if (value instanceof boolean[]) {
                        typeName = new StringBuilder().append("[boolean[]: ").append(((boolean[]) value).length).append("]").toString();
                    } else {
                        typeName = value.getClass().getName();
                    }
                }
                throw new ImageWriteException(append.append(typeName).append(")").toString());
            }
            try {
                byte[] array = text.getBytes("US-ASCII");
                // Text counts as ASCII only if encoding and decoding it gives back the same
                // string. Java replaces unmappable characters while encoding, so "é" becomes "?"
                // and fails this check.
                if (new String(array, "US-ASCII").equals(text)) {
                    litePrefixEntry = ASCII_PREFIX;
                    byte[] bytes = array;
                    byte[] prefix = (byte[]) litePrefixEntry.prefix;
                    // The result is the text's byte length plus 8 long, with the text starting at
                    // offset 8. For example, "abc" yields 11 bytes.
                    Object bytes2 = new byte[bytes.length + 8];
                    System.arraycopy(prefix, 0, bytes2, 0, 8);
                    System.arraycopy(bytes, 0, bytes2, 8, bytes.length);
                    return (byte[]) bytes2;
                } else {
                    // Non-ASCII text is encoded as UTF-16 in the caller's byte order, under the
                    // prefix entry that matches that order.
                    if (byteOrder == ByteOrder.BIG_ENDIAN) {
                        litePrefixEntry = TagInfo.UTF16BE_PREFIX;
                    } else {
                        litePrefixEntry = UTF16LE_PREFIX;
                    }

                    String encoding = (String) ((LegacyEdgeController) litePrefixEntry).encoding;
                    array = text.getBytes(encoding);
                    byte[] bytes = array;
                    byte[] prefix = (byte[]) ((LegacyEdgeController) litePrefixEntry).prefix;
                    Object encoded = new byte[bytes.length + 8];
                    System.arraycopy(prefix, 0, encoded, 0, 8);
                    System.arraycopy(bytes, 0, encoded, 8, bytes.length);
                    return (byte[]) encoded;
                }
            } catch (UnsupportedEncodingException e) {
                throw new ImageWriteException(e.getMessage(), e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a label from the decimal tag, its hex form and the name; toString uses the same
     * pieces.
     */
    public final String describe()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(tag);
        builder.append("");
        builder.append(Integer.toHexString(tag));
        builder.append(": ");
        builder.append(name);
        builder.append("): ");
        return builder.toString();
    }

    public Object decodeValue(ResponseData entry) throws ImageReadException
    {
        // Determine how to decode based on the specified format and data type.
        switch (format) {
            // For formats other than 0 and 26, only the entry's field type matters, not this tag's
            // format.
            default:
                return entry.fieldType.decode(entry);
            case 0: {
                // Handle ASCII format data.
                if (entry.fieldType == BaseDecoder.ASCII) {
                    // ASCII decoding can return one string or several; when there are several,
                    // only the first is kept.
                    Serializable ascii = BaseDecoder.ASCII.decode(entry);
                    if (ascii instanceof String) {
                        return (String) ascii;
                    }
                    if (ascii instanceof String[]) {
                        return ((String[]) ascii)[0];
                    }
                    // Any other result from the ASCII decoder is treated as malformed.
                    throw new ImageReadException("Unexpected " + "ASCII" + " type decoded");
                }
                // Validate the data type if not ASCII.
                if (entry.fieldType == BaseDecoder.UNKNOWN || entry.fieldType == BaseDecoder.UNDEFINED) {
                    byte[] byteData = entry.rawBytes();
                    if (byteData.length < 8) {
                        // Assume ASCII if the data is too short.
                        return new String(byteData, StandardCharsets.US_ASCII);
                    }
                    // Entries are tried in table order. The first whose 8 bytes match the start of
                    // the data, and whose charset decodes the rest losslessly, wins.
                    for (LegacyEdgeController legacyEdgeController : PREFIXES) {
                        byte[] prefix = (byte[]) legacyEdgeController.prefix;
                        String encoding = (String) legacyEdgeController.encoding;
                        if (ByteArrays.regionMatches(byteData, 0, prefix, 8)) {
                            try {
                                String text1 = new String(byteData, 8,
                                        byteData.length - 8,
                                        encoding);
                                // Re-encoding the decoded text and comparing it with the stored
                                // bytes rejects a charset that cannot represent the data, and the
                                // loop then moves to the next entry.
                                byte[] encodedPrefix = text1.getBytes(encoding);
                                if (ByteArrays.regionMatches(byteData, 8, encodedPrefix, encodedPrefix.length)) {
                                    return text1;
                                }
                            } catch (UnsupportedEncodingException e) {
                                // A charset name the platform does not know stops decoding instead
                                // of moving to the next entry.
                                throw new ImageReadException(e.getMessage(), e);
                            }
                        }
                    }
                    // Assume ASCII if no prefix matches.
                    return new String(byteData, StandardCharsets.US_ASCII);
                }

                // Field types other than ASCII, UNKNOWN and UNDEFINED are logged with the tag's
                // details before the failure.
                DebugLog.log("entry.type: " + entry.fieldType);
                DebugLog.log("entry.directoryType: " + entry.directoryType);
                DebugLog.log("entry.type: " + entry.tag + "" + Integer.toHexString(entry.tag) + ": " + entry.tagInfo.name + "): ");
                DebugLog.log("entry.type: " + entry.fieldType);
                throw new ImageReadException("GPS text field not encoded as bytes.");
            }
            case 26: {
                // Handle data in 16-bit Unicode format.
                if (entry.fieldType != BaseDecoder.UNDEFINED) {
                    // Format 26 accepts only UNDEFINED fields.
                    throw new ImageReadException("Text field not encoded as bytes.");
                } else {
                    byte[] byteData = entry.rawBytes();
                    int size = byteData.length;

                    // Only a trailing pair of zero bytes is cut off. [0x41,0,0,0] gives a size of
                    // 2 and "A", while [0x41,0] keeps both bytes and also gives "A".
                    if (byteData.length >= 2 && byteData[byteData.length - 1] == 0) {
                        if (byteData[byteData.length - 2] == 0) {
                            size = byteData.length - 2;
                        }
                    }
                    return new String(byteData, 0, size, StandardCharsets.UTF_16LE);
                }
                }
        }
    }

    @Override
    public final String toString()
    {
        // Produces the same tag, hex tag and name pieces as describe, in a bracketed form.
        StringBuilder builder = new StringBuilder();
        builder.append("[TagInfo. tag: ");
        builder.append(tag);
        builder.append("");
        builder.append(Integer.toHexString(tag));
        builder.append(", name: ");
        builder.append(name);
        builder.append("]");
        return builder.toString();
    }

    public TagInfo( String str, int i, ValueDecoder valueDecoder, int i2, short s)
    {
        // Always allows only DOUBLE and leaves the format at 0.
        this(str, i, Arrays.asList(BaseDecoder.DOUBLE), valueDecoder);
    }

    public TagInfo( String str, int i, BaseDecoder tiffDataType, ValueDecoder valueDecoder)
    {
        this(str, i, Arrays.asList( tiffDataType), valueDecoder);
    }

    public TagInfo( String str, int i, BaseDecoder tiffDataType, ValueDecoder valueDecoder, int i2)
    {
        // Behaves like the single-type constructor, but with an explicit format code.
        this(str, i, tiffDataType, valueDecoder);
        this.format = i2;
    }

    public TagInfo( String str, int i, ValueDecoder valueDecoder, boolean z)
    {
        this(str, i, valueDecoder, 0, (short) 0);
        // Starts from the DOUBLE-only constructor and then sets format 14, which decodeValue
        // handles like any non-text format.
        this.format = 14;
    }

    public TagInfo( String str, int i, List list, ValueDecoder valueDecoder, int i2)
    {
        // Behaves like the list constructor, but with an explicit format code.
        this(str, i, list, valueDecoder);
        this.format = i2;
    }

    public TagInfo( String str, int i, ValueDecoder valueDecoder, int i2)
    {
        this(str, i, valueDecoder, 0, (short) 0);
        // Starts from the DOUBLE-only constructor and then sets format 12, which also falls to the
        // field type's own decoding.
        this.format = 12;
    }

    public TagInfo( String str, int i, List list, ValueDecoder valueDecoder)
    {
        this.name = str;
        this.tag = i;
        // The types are copied into a new list and wrapped, so later changes to the caller's list
        // have no effect and the stored list cannot be modified.
        this.types = Collections.unmodifiableList( new ArrayList(list));
        this.decoder = valueDecoder;
    }

    /**
     * Throws any Throwable as is. The generic cast lets checked image exceptions escape methods
     * that do not declare them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
