/*
 * Presents a range of an existing byte array as a byte string without copying it: offset and
 * length pick out the bytes, and every read adds the offset. substring returns another view over
 * the same array, or the shared empty instance for a zero length. writeTo emits the range as raw
 * bytes, and equalsRange compares contents directly against other array-backed strings while
 * handing any other kind back to the other object.
 */
package unnamed;

import java.io.IOException;

public final class ByteArraySlice extends ZeroedBase {
    public final byte[] bytes;
    public final int length;
    public final int offset;

    public ByteArraySlice(byte[] bArr, int i, int i2) {
        // The start, end and array length are passed to checkRange before the fields are set; its
        // return value is not used here.
        ByteStringUtil.checkRange(i, i + i2, bArr.length);
        this.bytes = bArr;
        this.offset = i;
        this.length = i2;
    }

    @Override // unnamed.ZeroedBase
    public final byte byteAt(int i) {
        // The index is relative to the slice. Only the array's own bounds are enforced, not the
        // slice length.
        return this.bytes[this.offset + i];
    }

    @Override // unnamed.ZeroedBase
    public final int partialHash(int i, int i2) {
        return ArrayHasher.hash(this.bytes, i, this.offset, i2);
    }

    @Override // unnamed.ZeroedBase
    public final void copyTo(int i, byte[] bArr) {
        // Copies the first i bytes of the slice to the start of bArr.
        System.arraycopy(this.bytes, this.offset, bArr, 0, i);
    }

    @Override // unnamed.ZeroedBase
    public final int size() {
        return this.length;
    }

    @Override // unnamed.ZeroedBase
    public final ZeroedBase substring(int i, int i2) {
        // checkRange's result becomes the new length. Example: a slice at offset 4 with length 10
        // gives, for substring(2, 5), a view at offset 6 with length 3.
        int len = ByteStringUtil.checkRange(i, i2, this.length);
        if (len == 0) {
            return ByteStringUtil.EMPTY;
        }
        return new ByteArraySlice(this.bytes, this.offset + i, len);
    }

    @Override // unnamed.ZeroedBase
    public final void writeTo(CodedOutputStream2 codedOutputStream2) throws IOException {
        codedOutputStream2.writeRawBytes(this.bytes, this.offset, this.length);
    }

    @Override // unnamed.ZeroedBase
    public final boolean equalsRange(ByteStringUtil byteStringUtil) {
        // For other string types the comparison is reversed and delegated to the other object.
        if (!(byteStringUtil instanceof ByteRope) && !(byteStringUtil instanceof ByteArraySlice)) {
            return byteStringUtil.equalsRange(this);
        }
        // A slice longer than the other string throws instead of returning false.
        if (this.length > byteStringUtil.size()) {
            int i = this.length;
            StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 18 + String.valueOf(i).length());
            sb.append("Length too large: ");
            sb.append(i);
            sb.append(i);
            throw new IllegalArgumentException(sb.toString());
        } else if (this.length <= byteStringUtil.size()) {
            byte[] bArr = this.bytes;
            int i2 = this.offset;
            if (byteStringUtil instanceof ByteRope) {
                // A ByteRope is compared from its index 0 against this slice's range.
                return ByteStringUtil.rangeEquals(i2, 0, this.length, bArr, ((ByteRope) byteStringUtil).bytes);
            }
            if (!(byteStringUtil instanceof ByteArraySlice)) {
                return byteStringUtil.substring(0, this.length).equals(substring(i2, this.length + i2));
            }
            ByteArraySlice byteArraySlice = (ByteArraySlice) byteStringUtil;
            return ByteStringUtil.rangeEquals(i2, byteArraySlice.offset, this.length, bArr, byteArraySlice.bytes);
        } else {
            int size = byteStringUtil.size();
            int i3 = this.length;
            StringBuilder sb2 = new StringBuilder(String.valueOf(i3).length() + 27 + String.valueOf(size).length());
            sb2.append("Ran off end of other: ");
            sb2.append(0);
            sb2.append(", ");
            sb2.append(i3);
            sb2.append(", ");
            sb2.append(size);
            throw new IllegalArgumentException(sb2.toString());
        }
    }
}
