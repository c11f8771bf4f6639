/*
 * Holds five static ClassValueMap instances, each built from its own CacheEntryFactory constant.
 * adapterFor looks up a per-class TypeAdapter2 through the first map. Both the class passed in and
 * the looked-up value must be non-null.
 */
package unnamed;

public abstract class TypeAdapters {
    public static final ClassValueMap primaryAdapter;
    public static final ClassValueMap secondaryAdapter;
    public static final ClassValueMap tertiaryAdapter;
    public static final ClassValueMap quaternaryAdapter;
    public static final ClassValueMap quinaryAdapter;

    static {
        CacheEntryFactory primaryFactory = CacheEntryFactory.PRIMARY;
        // reading the field makes sure CacheConfig is initialized first
        int cacheMode = CacheConfig.mode;
        primaryAdapter = new ClassValueMap(primaryFactory);
        CacheEntryFactory secondaryFactory = CacheEntryFactory.SECONDARY;
        secondaryAdapter = new ClassValueMap(secondaryFactory);
        CacheEntryFactory tertiaryFactory = CacheEntryFactory.TERTIARY;
        tertiaryAdapter = new ClassValueMap(tertiaryFactory);
        CacheEntryFactory quaternaryFactory = CacheEntryFactory.QUATERNARY;
        quaternaryAdapter = new ClassValueMap(quaternaryFactory);
        CacheEntryFactory quinaryFactory = CacheEntryFactory.QUINARY;
        quinaryAdapter = new ClassValueMap(quinaryFactory);
    }

    public static final TypeAdapter2 adapterFor(Class clazz) {
        clazz.getClass();
        Object objectClass = primaryAdapter.get(clazz);
        // A null lookup result throws a NullPointerException here instead of being returned to the
        // caller as null.
        objectClass.getClass();
        return (TypeAdapter2) objectClass;
    }
}
