/*
 * Reads one region of a CircularFile as a stream. position starts four bytes past the region's x,
 * wrapped by the file, and remaining starts at its y. Each read advances position through
 * wrapPosition and lowers remaining until it is used up.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public final class RegionInputStream extends InputStream {
    public final CircularFile file;
    public int position;
    public int remaining;

    public RegionInputStream(CircularFile circularFile, ViewBounds bounds) {
        this.file = circularFile;
        this.position = circularFile.wrapPosition(bounds.x + 4);
        this.remaining = bounds.y;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (buffer == null) {
            ConstantSupplier.reportNull("buffer");
            return 0;
        }
        if ((offset | length) < 0 || length > buffer.length - offset) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int available = this.remaining;
        if (available <= 0) {
            return -1;
        }
        // Reads are clamped to what is left: with 10 bytes remaining, a request for 16 returns 10,
        // and the next call returns -1.
        if (length > available) {
            length = available;
        }
        this.file.readInto(buffer, this.position, offset, length);
        this.position = this.file.wrapPosition(this.position + length);
        this.remaining -= length;
        return length;
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        CircularFile circularFile = this.file;
        RandomAccessFile raf = circularFile.randomAccessFile;
        if (this.remaining == 0) {
            return -1;
        }
        // Seeks before every byte, because the stream tracks its own position and does not rely on
        // the file pointer.
        raf.seek(this.position);
        int value = raf.read();
        this.position = circularFile.wrapPosition(this.position + 1);
        this.remaining--;
        return value;
    }
}
