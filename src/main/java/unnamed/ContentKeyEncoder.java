/*
 * Encodes a Crashlytics log event by writing its content text under a single field named content,
 * using one shared instance.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Log;
import java.io.IOException;

public final class ContentKeyEncoder implements ObjectEncoder {
    public static final ContentKeyEncoder INSTANCE = new ContentKeyEncoder();
    public static final FieldDescriptor CONTENT_KEY = FieldDescriptor.of("content");

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // The first argument must be a Log and the second an ObjectEncoderContext; any other types
        // throw ClassCastException.
        String str = ((Log) obj).getContent();
        ((ObjectEncoderContext) obj2).add(CONTENT_KEY, str);
    }
}
