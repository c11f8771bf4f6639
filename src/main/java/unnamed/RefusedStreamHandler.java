package unnamed;

public final class RefusedStreamHandler extends BaseListener {
    @Override
    public final void handle(StreamHandle stream) {
        // Every incoming stream is closed at once with REFUSED_STREAM and no cause.
        stream.close(StreamErrorCode.REFUSED_STREAM, null);
    }
}
