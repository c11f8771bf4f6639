/*
 * Counts the bytes written to it without keeping them: every write overload adds its length to the
 * public byteCount.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCounterStream extends OutputStream {

    public long byteCount;

    @Override  // java.io.OutputStream
    public final void write(byte[] data, int offset, int length) {
        // The (offset + length) < 0 test catches int overflow: offset 1 with length
        // Integer.MAX_VALUE wraps negative and is rejected.
        if ((offset < 0) || (offset > data.length) || (length < 0)
            || ((offset + length) > data.length) || ((offset + length) < 0)) {
          throw new IndexOutOfBoundsException();
        }
        byteCount = byteCount + length;

    }

    @Override  // java.io.OutputStream
    public final void write(byte[] data) {
        byteCount = byteCount + data.length;
    }

    @Override  // java.io.OutputStream
    public final void write(int x) {
        byteCount++;
    }

}
