/*
 * Defines the Int return-type matcher, shared through the INT constant.
 */
package unnamed;

public final class IntType extends ReturnTypeMatcher {
    public static final IntType INT = new IntType("Int", PrimitiveTypes.INT);
    public IntType(String name, Continuation2 typeId) {
        super(name, typeId);
    }
}
