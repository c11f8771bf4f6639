/*
 * Sink interface whose write methods return the sink itself so calls can be chained, adding byte,
 * integer, short, UTF-8, byte string, byte range and whole-source writes on top of DataSink and a
 * writable byte channel.
 */
package unnamed;

import okio.Buffer;
import okio.ByteString;
import okio.Source;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends DataSink, WritableByteChannel {
    BufferedSink writeByteString(ByteString byteString);

    Buffer buffer();

    long writeAll(Source source);

    BufferedSink writeRange(int offset, byte[] source);

    BufferedSink write(byte[] source);

    BufferedSink writeByte(int b);

    BufferedSink writeInt(int i);

    BufferedSink writeShort(int s);

    BufferedSink writeUtf8(String string);

    @Override
    void flush();
}
