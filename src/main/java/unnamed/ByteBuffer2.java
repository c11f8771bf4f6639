/*
 * Declares the contract of a byte buffer: slicing and duplicating, single-byte reads and writes,
 * bulk copies to and from arrays and streams, comparison, and size queries.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface ByteBuffer2 extends Cloneable {
    ByteBuffer2 slice(int offset, int length);

    ByteBuffer2 duplicate();

    boolean isFull();

    boolean hasRemaining();

    boolean contentEquals(ByteBuffer2 other);

    byte[] toByteArray();

    int compareTo(int offset, ByteBuffer2 buf2);

    byte byteAt(int index);

    void setByte(int index, byte b);

    void writeTo(OutputStream os);

    /**
     * Only this method declares IOException, so stream read failures reach the caller.
     */
    int readFrom(InputStream is, int maxRead) throws IOException;

    void reset();

    void clear();

    int writeBytes(byte[] data, int offset, int maxWrite);

    int copyTo(byte[] dst, int offset, int srcOffset, int maxBytes);

    byte get();

    int size();

    int readableBytes();
}
