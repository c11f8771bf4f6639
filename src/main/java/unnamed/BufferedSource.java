package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * Buffered source that can also be read as a NIO channel.
 */
public interface BufferedSource extends ByteSource, ReadableByteChannel {
    /**
     * require throws when the bytes cannot be supplied; request reports the same as false.
     */
    void require(long j) throws EOFException;

    boolean request(long j);

    byte readByte() throws EOFException;

    ImmutableBytes readByteString(long j) throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;

    String readUtf8(long j) throws EOFException;

    long readAll(Buffer2 sink);

    int select(SelectOptions options);

    Buffer2 buffer();

    void skip(long byteCount) throws EOFException;

    String readString(Charset charset);

    InputStream inputStream();
}
