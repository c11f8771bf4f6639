/*
 * Rejects every incoming HTTP/2 stream by closing it at once with the REFUSED_STREAM error code.
 */
package unnamed;

public final class RefusedStreamHandler extends okhttp3.internal.http2.Http2Connection.Listener {
    @Override
    public final void onStream(okhttp3.internal.http2.Http2Stream stream) throws java.io.IOException {
        stream.close(okhttp3.internal.http2.ErrorCode.REFUSED_STREAM, null);
    }
}
