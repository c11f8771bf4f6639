/*
 * Mutable property reference to the int flags field of FlagsHolder, boxing the value to Integer on
 * get.
 */
package unnamed;

public final class FlagsPropertyReference2 extends MutablePropertyRef {
    public static final int KIND;

    static {
        KIND = 0;
        new FlagsPropertyReference2(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((FlagsHolder) obj).flags);
    }

    /**
     * Any Number is narrowed with intValue, so a Long outside int range keeps only its low 32
     * bits.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((FlagsHolder) obj).flags = ((Number) obj2).intValue();
    }

    public FlagsPropertyReference2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
