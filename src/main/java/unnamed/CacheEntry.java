package unnamed;

/**
 * Holds a key, its value and the size recorded for them.
 */
public final class CacheEntry
{
    public final CacheKey key;
    public final CacheValue value;
    public final int size;
    
    public CacheEntry(final CacheKey key, final CacheValue value, final int size) {
        this.key = key;
        this.value = value;
        this.size = size;
    }
}
