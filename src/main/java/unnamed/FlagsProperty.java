/*
 * Singleton property reference for the int flags field of a MetadataFlagsHolder: get boxes it as
 * an Integer and set unboxes any Number.
 */
package unnamed;

public final class FlagsProperty extends MutablePropertyRef {
    public static final FlagsProperty INSTANCE = new FlagsProperty(MetadataFlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);


    public FlagsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((MetadataFlagsHolder) obj).flags);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        MetadataFlagsHolder flagsHolder = (MetadataFlagsHolder) obj;
        // Any Number is accepted and narrowed by intValue, so a Long of 4294967297 stores 1.
        int iIntValue = ((Number) obj2).intValue();
        flagsHolder.flags = iIntValue;
    }
}
