/*
 * Property reference that reads outerClassId from an OuterClassKey. A single shared instance is
 * built statically with the property's name and signature.
 */
package unnamed;

public final class OuterClassIdReference extends PropertyReferenceBase {
    public static final OuterClassIdReference outerClassIdProperty;

    @Override
    public final Object get(final Object o) {
        return ((OuterClassKey) o).getOuterClassId();
    }

    static {
        outerClassIdProperty = new OuterClassIdReference(OuterClassKey.class, "outerClassId",
                "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;", 0);
    }

    public OuterClassIdReference(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
