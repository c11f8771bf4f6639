/*
 * Encodes bytes as uppercase hexadecimal using a 512-entry character table that the constructor
 * fills once.
 */
package unnamed;

import java.io.IOException;

public final class HexEncoding extends EncoderBase {
    /**
     * The first 256 slots hold each byte's high digit and the next 256 its low digit. For example,
     * byte 0x3C gives hexDigits[60] = '3' and hexDigits[316] = 'C'.
     */
    public final char[] hexDigits = new char[512];
    
    public HexEncoding() {
        super(new EncodingAlphabet("base16()", "0123456789ABCDEF".toCharArray()), null);
        char[] cArr = "0123456789ABCDEF".toCharArray();
        int length = cArr.length;
        Checks.checkArgument(length == 16);
        int i = 0;
        while (i < 256) {
            char[] cArr2 = this.hexDigits;
            cArr2[i] = cArr[i >>> 4];
            cArr2[i | 256] = cArr[i & 15];
            i++;
        }
    }

    @Override
    public final void encodeTo(StringBuilder stringBuilder, byte[] bArr, int i) throws IOException {
        int length = bArr.length;
        // Only the first i bytes are encoded, and i must lie between 0 and the array length.
        Checks.checkPositionIndexes(0, i, length);
        for (int i2 = 0; i2 < i; i2++) {
            // Masking with 255 maps negative bytes into 0..255 so they can index the table. For
            // example, -1 becomes 255, which yields "FF".
            int i3 = bArr[i2] & 255;
            char[] cArr = this.hexDigits;
            Appendable appendable = stringBuilder;
            appendable.append(cArr[i3]);
            appendable.append(cArr[i3 | 256]);
        }
    }
}
