/*
 * Holds a byte as an integer constant whose type resolves to the provider's BYTE primitive and
 * prints as its int value plus ".toByte()", e.g. -5 becomes "-5.toByte()".
 */
package unnamed;

public final class ByteConstant extends AbstractIntegerType {

    public ByteConstant(byte b) {
        super(b);
    }

    @Override
    public final Item resolveType(Resolver resolver) {
        ResourceProvider provider = resolver.getProvider();
        return provider.getPrimitiveType(PrimitiveKind.BYTE);
    }

    @Override
    public final String toString() {
        return ((Number) value).intValue() + ".toByte()";
    }
}
