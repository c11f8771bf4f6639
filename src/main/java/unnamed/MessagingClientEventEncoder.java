/*
 * Encodes a MessagingClientEventHolder by writing its single event field through the encoder
 * context under one static descriptor.
 */
package unnamed;

import java.io.IOException;

public final class MessagingClientEventEncoder implements ObjectEncoder {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final ContentKey DESCRIPTOR;

    static {
        // The descriptor is built once at class load: name messagingClientEvent, with ProtoField
        // metadata carrying index 1.
        AlertDialogBuilder builder = AlertDialogBuilder.createDefault();
        builder.index = 1;
        DESCRIPTOR = new ContentKey("messagingClientEvent", ViewUtils.toUnmodifiable(ViewUtils.singletonHashMap(ProtoField.class, builder.buildInfo())));
    }

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts fail with ClassCastException for other argument types.
        MessagingClientEventHolder holder = (MessagingClientEventHolder) obj;
        ValueEncoderContext valueEncoderContext = (ValueEncoderContext) obj2;
        valueEncoderContext.add(DESCRIPTOR, holder.event);
    }
}
