/*
 * Encodes a request context by writing its origin-associated product id as one named field, using
 * a stateless shared INSTANCE and a single reused field descriptor.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.android.datatransport.cct.internal.ExternalPRequestContext;
import java.io.IOException;

public final class OriginAssociatedProductIdEncoder implements ObjectEncoder {
    public static final OriginAssociatedProductIdEncoder INSTANCE = new OriginAssociatedProductIdEncoder();
    public static final FieldDescriptor ORIGIN_ASSOCIATED_PRODUCT_ID_DESCRIPTOR = FieldDescriptor.of("originAssociatedProductId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ExternalPRequestContext productInfo = (ExternalPRequestContext) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // The boxed id is passed to the context unchanged; both arguments must be the cast types
        // or a ClassCastException is thrown.
        Integer originAssociatedProductId = productInfo.getOriginAssociatedProductId();
        context.add(ORIGIN_ASSOCIATED_PRODUCT_ID_DESCRIPTOR, originAssociatedProductId);
    }
}
