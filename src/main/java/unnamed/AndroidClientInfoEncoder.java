/*
 * Serializes a ClientInfo for the Firebase encoders framework. It writes the client type and the
 * Android client info under two named fields, always in that order.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.android.datatransport.cct.internal.ClientInfo;
import java.io.IOException;

public final class AndroidClientInfoEncoder implements ObjectEncoder {
    /**
     * One shared instance is enough because the encoder keeps no per-call state.
     */
    public static final AndroidClientInfoEncoder INSTANCE = new AndroidClientInfoEncoder();
    public static final FieldDescriptor clientTypeKey = FieldDescriptor.of("clientType");
    public static final FieldDescriptor androidClientInfoKey = FieldDescriptor.of("androidClientInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException when given another type, so the first argument must
        // be a ClientInfo and the second the encoder context.
        ClientInfo clientInfo = (ClientInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(clientTypeKey, clientInfo.getClientType());
        objectEncoderContext.add(androidClientInfoKey, clientInfo.getAndroidClientInfo());
    }
}
