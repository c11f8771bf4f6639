package unnamed;

import java.io.IOException;

/**
 * Stateless singleton that writes a ContentHolder's content under the key "content".
 */
public final class ContentKeyEncoder implements ObjectEncoder {
    public static final ContentKeyEncoder INSTANCE = new ContentKeyEncoder();
    public static final ContentKey CONTENT_KEY = ContentKey.of("content");

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        String str = ((ContentHolder) obj).content;
        ((ValueEncoderContext) obj2).add(CONTENT_KEY, str);
    }
}
