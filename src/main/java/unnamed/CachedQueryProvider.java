/*
 * Looks up nested descriptors by pairing an outer and inner key into a CacheKey and querying a
 * cache made from the dependencies' storage. A static set holds a single outer key built from the
 * built-in names' qualified name.
 */
package unnamed;

import java.util.Set;

public final class CachedQueryProvider {

    public static final Set reservedIds;
    public final Dependencies dependencies;
    public final ValueCache cache;

    static {
        QualifiedName name = BuiltInNames.instance.qualifiedName();
        reservedIds = CollectionFactory.setOf(new OuterClassKey(name.parent(), name.path.lastSegment()));
    }

    public CachedQueryProvider(Dependencies dependencies) {
        this.dependencies = dependencies;
        this.cache = dependencies.storage.createCache(new CallbackWrapper(8, this));
    }

    public final NestedDescriptor getCachedResult(OuterClassKey key, InnerClassKey subKey) {
        CacheKey cacheKey = new CacheKey(key, subKey);
        // The cast expects the cache to hold NestedDescriptor values; any other type throws
        // ClassCastException.
        return (NestedDescriptor) cache.get(cacheKey);
    }

}
