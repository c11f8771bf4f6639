/*
 * Holds eight shared PrimitiveType constants, one for each listed PrimitiveKind, that callers can
 * reference instead of building new instances. Subclasses inherit a final toString that hands the
 * whole object to IntegerAdapters.describe.
 */
package unnamed;

public abstract class PrimitiveTypes {
    public static final PrimitiveType booleanType = new PrimitiveType(PrimitiveKind.BOOLEAN);
    public static final PrimitiveType charType = new PrimitiveType(PrimitiveKind.CHAR);
    public static final PrimitiveType byteType = new PrimitiveType(PrimitiveKind.BYTE);
    public static final PrimitiveType shortType = new PrimitiveType(PrimitiveKind.SHORT);
    public static final PrimitiveType intType = new PrimitiveType(PrimitiveKind.INT);
    public static final PrimitiveType floatType = new PrimitiveType(PrimitiveKind.FLOAT);
    public static final PrimitiveType longType = new PrimitiveType(PrimitiveKind.LONG);
    public static final PrimitiveType doubleType = new PrimitiveType(PrimitiveKind.DOUBLE);

    /**
     * Because this method is final, no subclass can change how it is described.
     */
    @Override
    public final String toString() {
        return IntegerAdapters.describe(this);
    }
}
