/*
 * Resolves this integer type to the primitive INT entry of the resolver's type table; a null
 * resolver throws NullPointerException at getClass.
 */
package unnamed;

public final class IntegerTypeResolver extends AbstractIntegerType {
    public IntegerTypeResolver(int i) {
        super(i);
    }

    @Override
    public final Item resolveType(Resolver resolver) {
        resolver.getClass();
        return resolver.typeTable().getPrimitiveType(PrimitiveKind.INT);
    }
}
