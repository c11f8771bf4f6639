/*
 * Maps keys built from a descriptor number and an owning message type to cache entries. The
 * no-argument constructor gives a writable HashMap. The int constructor backs the cache with an
 * immutable empty map, so put on that instance throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class KeyedCache {
    public static final int NONE;

    public final Map entries;

    static {
        NONE = 0;
        // Builds an empty-map instance during class loading and discards it.
        new KeyedCache(0);
    }

    public KeyedCache() {
        entries = new HashMap<>();
    }

    /**
     * Creates a cache backed by an immutable empty map.
     */
    public KeyedCache(int ignored) {
        this.entries = Collections.emptyMap();
    }

    public final void put(CacheEntry entry) {
        MessageType prototype = entry.owner;
        int number = entry.descriptor.number;
        // The key pairs the descriptor number with the owner. An entry whose key equals an
        // existing key replaces the earlier entry.
        entries.put(
            new EntryKey(number, prototype), entry);
    }
}
