/*
 * Converts ByteBuffers to and from JSON binary values: reading decodes the parser's binary data
 * with the default encoding and wraps the bytes, and writing streams the buffer through a
 * FileWriteAction using the context's configured Base64 variant.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferSerializer extends ScalarCodec {
    public ByteBufferSerializer(Class cls) {
        super(cls);
    }

    @Override
    public final Object deserialize(DeserializationContext deserializationContext, JsonParser jsonParser) {
        // Dereferences the parser so a null one fails here.
        jsonParser.getClass();
        return ByteBuffer.wrap(jsonParser.readBinary(EncodingDefaults.DEFAULT));
    }

    @Override
    public final Object serialize(JsonParser jsonParser, DeserializationContext deserializationContext, Object obj) {
        try {
            ByteBuffer byteBuffer = (ByteBuffer) obj;
            FileWriteAction fileWriteAction = new FileWriteAction(1, byteBuffer);
            Base64Variant base64Variant = deserializationContext.config.baseSettings.base64Variant;
            jsonParser.writeBinary(base64Variant, fileWriteAction);
            // Closed only after writeBinary returns; an exception skips the close and goes
            // straight to rethrow.
            fileWriteAction.close();
            return byteBuffer;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable escapes unchanged instead of being
        // wrapped.
        throw (T) thrown;
    }
}
