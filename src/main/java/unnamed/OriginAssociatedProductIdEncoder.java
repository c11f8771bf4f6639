package unnamed;

import java.io.IOException;

public final class OriginAssociatedProductIdEncoder implements ObjectEncoder {
    public static final OriginAssociatedProductIdEncoder INSTANCE = new OriginAssociatedProductIdEncoder();
    public static final ContentKey ORIGIN_ASSOCIATED_PRODUCT_ID_DESCRIPTOR = ContentKey.of("originAssociatedProductId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ProductInfo productInfo = (ProductInfo) obj;
        ValueEncoderContext context = (ValueEncoderContext) obj2;
        Integer originAssociatedProductId = ((ProductInfoImpl) productInfo).originAssociatedProductId;
        context.add(ORIGIN_ASSOCIATED_PRODUCT_ID_DESCRIPTOR, originAssociatedProductId);
    }
}
