/*
 * Declares buffered reads over a byte source that is also an NIO ReadableByteChannel. It covers
 * typed and length-bounded reads, skipping, option selection, and access to its Buffer and an
 * InputStream view.
 */
package unnamed;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Source;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    void require(long j) throws EOFException;

    /**
     * Unlike require, which declares EOFException, request reports through its boolean result, so
     * callers can check without catching.
     */
    boolean request(long j);

    byte readByte() throws EOFException;

    ByteString readByteString(long j) throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;

    String readUtf8(long j) throws EOFException;

    long readAll(Buffer sink);

    int select(Options options);

    Buffer buffer();

    void skip(long byteCount) throws EOFException;

    String readString(Charset charset);

    InputStream inputStream();
}
