/*
 * Turns ints into 4-byte arrays and decodes response bytes back into ints, using the byte order
 * the caller gives.
 */
package unnamed;

import java.io.Serializable;
import java.nio.ByteOrder;

public final class IntBytesConverter extends BaseDecoder {
    public IntBytesConverter(String str, int i, int i2) {
        super(str, i, i2);
    }

    public static byte[] toBytes(Integer num, ByteOrder byteOrder) {
        final int intValue = num.intValue();
        // Exactly four bytes, written from offset 0.
        final byte[] bArr = new byte[4];
        AccessibilityUtils.writeInt(intValue, byteOrder, bArr, 0);
        return bArr;
    }

    @Override
    public final Serializable decode(ResponseData responseData) {
        final byte[] bytes = responseData.getBytes();
        final long size = responseData.count;
        final ByteOrder byteOrder = responseData.byteOrder;
        // a single value is returned unboxed, several values as an int array
        if (size == 1L) {
            // The boxed Integer is the returned Serializable.
            return AccessibilityUtils.readInt(bytes, 0, byteOrder);
        }
        // Integer division drops trailing bytes. With 10 bytes, length is 2 and reads happen at
        // offsets 0 and 4.
        final int length = bytes.length / 4;
        final int[] iArr = new int[length];
        for (int i = 0; i < length; i++) {
            iArr[i] = AccessibilityUtils.readInt(bytes, i * 4, byteOrder);
        }
        return iArr;
    }
}
