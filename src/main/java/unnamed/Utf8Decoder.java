/*
 * Converts between Java strings and UTF-8 bytes in two ways chosen by mode. Mode 0 writes into and
 * reads from arrays by index with its own validation. Any other mode writes through
 * ByteWriter.putByte at long positions and decodes with the JDK String constructor plus a
 * round-trip check. Encoding returns the position after the last byte written, throwing
 * InvalidSurrogateException for an unpaired surrogate or ArrayIndexOutOfBoundsException when the
 * bytes will not fit; decoding throws InvalidProtocolBufferException for malformed input.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class Utf8Decoder extends ParcelAndBarcodeUtils {

    /**
     * Fixed at construction: 0 selects the array-index paths, and every other value selects the
     * default paths of both methods.
     */
    public final int mode;

    public Utf8Decoder(int forceJava) {
        super();
        this.mode = forceJava;
    }

    @Override
    public final int encodeBytes(String text, byte[] dest, int offset, int length) {
        switch (this.mode) {
            case 0: {
                int textLength = text.length();
                // limit is exclusive; each branch below checks that its 1, 2, 3 or 4 bytes end at
                // or before it.
                int limit = length + offset;
                int i;
                // ASCII prefix
                for (i = 0; i < textLength; i++) {
                    int pos = i + offset;
                    if (pos >= limit) {
                        break;
                    }
                    char c = text.charAt(i);
                    if (c >= '\u0080') {
                        break;
                    }
                    dest[pos] = (byte) c;
                }
                int pos;
                // When the whole text was ASCII, pos is offset plus the text length; otherwise the
                // slower loop resumes at the first non-ASCII char or the first char that did not
                // fit.
                if (i == textLength) {
                    pos = offset + textLength;
                } else {
                    pos = offset + i;
                    for (; i < textLength; i++) {
                        char c = text.charAt(i);
                        if (c < '\u0080' && pos < limit) {
                            dest[pos] = (byte) c;
                            pos++;
                        } else if (c < '\u0800' && pos <= limit - 2) {
                            // The 0x3c0 and 0x1e0 masks leave only 0xC0 and 0xE0 in the low byte,
                            // which gives two-byte and three-byte lead bytes; for example, é
                            // (U+00E9) becomes C3 A9.
                            dest[pos] = (byte) (c >>> 6 | 0x3c0);
                            dest[pos + 1] = (byte) (c & 0x3f | 0x80);
                            pos += 2;
                        } else {
                            // Entered for any surrogate, and for any char when fewer than three
                            // bytes remain. A non-surrogate with no room skips the pair path and
                            // ends in the bounds exception.
                            if (c >= '\ud800' && '\udfff' >= c || pos > limit - 3) {
                                // four-byte sequence from a surrogate pair
                                if (pos <= limit - 4) {
                                    int next = i + 1;
                                    if (next != text.length()) {
                                        char low = text.charAt(next);
                                        // The pair D83D DE00 gives code point U+1F600, which is
                                        // written as F0 9F 98 80.
                                        if (Character.isSurrogatePair(c, low)) {
                                            int codePoint = Character.toCodePoint(c, low);
                                            dest[pos] = (byte) (codePoint >>> 18 | 0xf0);
                                            dest[pos + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                                            dest[pos + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                                            dest[pos + 3] = (byte) (codePoint & 0x3f | 0x80);
                                            pos += 4;
                                            // Moves onto the low surrogate so that the loop
                                            // increment steps past it.
                                            i = next;
                                            continue;
                                        }
                                        i = next;
                                    }
                                    throw new InvalidSurrogateException(--i, textLength);
                                }
                                // When room is short, an unpaired surrogate is still reported as a
                                // surrogate error rather than a bounds error.
                                if ('\ud800' <= c && c <= '\udfff') {
                                    int next = i + 1;
                                    if (next == text.length() || !Character.isSurrogatePair(c, text.charAt(next))) {
                                        throw new InvalidSurrogateException(i, textLength);
                                    }
                                }
                                throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + pos);
                            }
                            // For example, € (U+20AC) is written as E2 82 AC.
                            dest[pos] = (byte) (c >>> 12 | 0x1e0);
                            dest[pos + 1] = (byte) (c >>> 6 & 0x3f | 0x80);
                            dest[pos + 2] = (byte) (c & 0x3f | 0x80);
                            pos += 3;
                        }
                    }
                }
                return pos;
            }
            default: {
                long pos = offset;
                long limit = length + pos;
                int textLength = text.length();
                // The check requires no more chars than length, and offset + length within dest.
                // The ASCII prefix then writes without a limit check, since each ASCII char takes
                // one byte.
                if (textLength > length || dest.length - length < offset) {
                    throw new ArrayIndexOutOfBoundsException("Failed writing " + text.charAt(textLength - 1) + " at index " + (offset + length));
                }
                int i = 0;
                // ASCII prefix
                while (i < textLength) {
                    char c = text.charAt(i);
                    if (c >= '\u0080') {
                        break;
                    }
                    ByteWriter.putByte(dest, pos, (byte) c);
                    i++;
                    pos += 1L;
                }
                if (i != textLength) {
                    for (; i < textLength; i++) {
                        char c = text.charAt(i);
                        // Past the prefix, every write is checked against limit as in mode 0,
                        // because non-ASCII chars take more bytes than they have chars.
                        if (c < '\u0080' && pos < limit) {
                            ByteWriter.putByte(dest, pos, (byte) c);
                            pos += 1L;
                        } else if (c < '\u0800' && pos <= limit - 2L) {
                            ByteWriter.putByte(dest, pos, (byte) (c >>> 6 | 0x3c0));
                            ByteWriter.putByte(dest, pos + 1L, (byte) (c & 0x3f | 0x80));
                            pos += 2L;
                        } else {
                            if (c >= '\ud800' && '\udfff' >= c || pos > limit - 3L) {
                                int start = i;
                                // four-byte sequence from a surrogate pair
                                if (pos <= limit - 4L) {
                                    i = start + 1;
                                    if (i != textLength) {
                                        char low = text.charAt(i);
                                        if (Character.isSurrogatePair(c, low)) {
                                            int codePoint = Character.toCodePoint(c, low);
                                            ByteWriter.putByte(dest, pos, (byte) (codePoint >>> 18 | 0xf0));
                                            ByteWriter.putByte(dest, pos + 1L, (byte) (codePoint >>> 12 & 0x3f | 0x80));
                                            ByteWriter.putByte(dest, pos + 2L, (byte) (codePoint >>> 6 & 0x3f | 0x80));
                                            ByteWriter.putByte(dest, pos + 3L, (byte) (codePoint & 0x3f | 0x80));
                                            pos += 4L;
                                            continue;
                                        }
                                    } else {
                                        i = start;
                                    }
                                    throw new InvalidSurrogateException(--i, textLength);
                                }
                                if ('\ud800' <= c && c <= '\udfff') {
                                    int next = start + 1;
                                    if (next == textLength || !Character.isSurrogatePair(c, text.charAt(next))) {
                                        throw new InvalidSurrogateException(start, textLength);
                                    }
                                }
                                throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + pos);
                            }
                            ByteWriter.putByte(dest, pos, (byte) (c >>> 12 | 0x1e0));
                            ByteWriter.putByte(dest, pos + 1L, (byte) (c >>> 6 & 0x3f | 0x80));
                            ByteWriter.putByte(dest, pos + 2L, (byte) (c & 0x3f | 0x80));
                            pos += 3L;
                        }
                    }
                }
                // pos started from an int offset and stays at or below limit, so the narrowing
                // keeps its value.
                return (int) pos;
            }
        }
    }

    @Override
    public final String decodeBytes(byte[] bytes, int index, int size) throws InvalidProtocolBufferException {

        // Each mode returns the string decoded from size bytes starting at index.
        switch (this.mode) {
            default: {
                Charset charset = TextEncoding.UTF_8;
                String text = new String(bytes, index, size, charset);
                // a replacement character may mean malformed input, so check the round trip
                if (text.indexOf(65533) >= 0) {
                    byte[] original = Arrays.copyOfRange(bytes, index, index + size);
                    if (!Arrays.equals(text.getBytes(charset), original)) {
                        throw InvalidProtocolBufferException.a();
                    }
                }

                return text;
            }
            case 0: {
                // ORing index, size and the bytes left after the range gives a negative value if
                // any of them is negative. For example, length 6, index 2 and size 5 leave 6 - 2 -
                // 5 = -1, so the call throws.
                if ((index | size | bytes.length - index - size) < 0) {
                    throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d",
                            Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(size)));
                }
                int limit = index + size;
                // size chars are always enough: one to three bytes yield one char, and four bytes
                // yield two.
                char[] chars = new char[size];
                int count = 0;

                // ASCII prefix
                while (index < limit) {
                    byte b = bytes[index];
                    if (b < 0) {
                        break;
                    }

                    index++;
                    chars[count] = (char) b;
                    count++;
                }

                while (index < limit) {
                    byte b = bytes[index];
                    index++;
                    if (b >= 0) {
                        chars[count] = (char) b;
                        count++;
                        // After an ASCII byte, the run of ASCII bytes that follows is copied
                        // without going through the branches.
                        while (index < limit) {
                            byte next = bytes[index];
                            if (next < 0) {
                                break;
                            }
                            index++;
                            chars[count] = (char) next;
                            count++;
                        }
                    } else if (b < -32) {
                        // two-byte sequence
                        if (index >= limit) {
                            throw InvalidProtocolBufferException.a();
                        }
                        byte b1 = bytes[index];
                        index++;
                        // b below -62 means 0x80 through 0xC1, which is a stray trailing byte or
                        // an overlong lead; both are rejected. C3 A9 passes and gives 0xE9.
                        if (b < -62 || Utf8Bytes.isNotTrailingByte(b1)) {
                            throw InvalidProtocolBufferException.a();
                        }
                        chars[count] = (char) (b1 & 0x3f | (b & 0x1f) << 6);
                        count++;
                    } else if (b < -16) {
                        // three-byte sequence
                        if (index >= limit - 1) {
                            throw InvalidProtocolBufferException.a();
                        }
                        byte b1 = bytes[index];
                        byte b2 = bytes[index + 1];
                        index += 2;
                        // Lead 0xE0 with a second byte below 0xA0 would be overlong, and lead 0xED
                        // with 0xA0 or above would encode a surrogate, so both are rejected.
                        if (Utf8Bytes.isNotTrailingByte(b1) || b == -32 && b1 < -96 || b == -19 && b1 >= -96
                                || Utf8Bytes.isNotTrailingByte(b2)) {
                            throw InvalidProtocolBufferException.a();
                        }
                        // For example, E2 82 AC gives 0x2000 | 0x80 | 0x2C = 0x20AC.
                        chars[count] = (char) ((b1 & 0x3f) << 6 | (b & 0xf) << 12 | b2 & 0x3f);
                        count++;
                    } else {
                        // four-byte sequence, stored as a surrogate pair
                        if (index >= limit - 2) {
                            throw InvalidProtocolBufferException.a();
                        }
                        byte b1 = bytes[index];
                        byte b2 = bytes[index + 1];
                        byte b3 = bytes[index + 2];
                        index += 3;
                        // The arithmetic check rejects lead 0xF0 with a second byte below 0x90,
                        // lead 0xF4 with 0x90 or above, and leads 0xF5 through 0xFF, which keeps
                        // code points within U+10000 to U+10FFFF.
                        if (Utf8Bytes.isNotTrailingByte(b1) || (b1 + 112 + (b << 28)) >> 30 != 0
                                || Utf8Bytes.isNotTrailingByte(b2) || Utf8Bytes.isNotTrailingByte(b3)) {
                            throw InvalidProtocolBufferException.a();
                        }
                        int codePoint = (b1 & 0x3f) << 12 | (b & 7) << 18 | (b2 & 0x3f) << 6 | b3 & 0x3f;
                        // 55232 is 0xD7C0 and 56320 is 0xDC00, so U+1F600 becomes high 0x7D +
                        // 0xD7C0 = 0xD83D and low 0x200 + 0xDC00 = 0xDE00.
                        chars[count] = (char) ((codePoint >>> 10) + 55232);
                        chars[count + 1] = (char) ((codePoint & 0x3ff) + 56320);
                        count += 2;
                    }
                }

                return new String(chars, 0, count);
            }
        }
    }
}
