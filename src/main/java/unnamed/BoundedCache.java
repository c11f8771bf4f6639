/*
 * Wraps a ConcurrentHashMap that is emptied whole, not trimmed, once it holds maxSize entries.
 * Both write methods check the size before inserting.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

public final class BoundedCache implements Serializable {
    public final transient ConcurrentHashMap cache;
    public final transient int maxSize;

    public BoundedCache(int initialCapacity, int currentSize) {
        this.cache = new ConcurrentHashMap(initialCapacity, 0.8f, 4);
        this.maxSize = currentSize;
    }

    public final void put(Serializable newIndex, Object editModel) {
        // The second check inside the lock skips the clear if another thread already emptied the
        // map. Example: with maxSize 3 and three entries, the next put clears the map and leaves
        // only its own entry.
        if (this.cache.size() >= this.maxSize) {
            synchronized (this) {
                if (this.cache.size() >= this.maxSize) {
                    this.cache.clear();
                }
            }
        }
        this.cache.put(newIndex, editModel);
    }

    public final void putIfAbsentReversed(Serializable index, Object data) {
        if (cache.size() >= maxSize) {
            synchronized (this) {
                if (cache.size() >= maxSize) {
                    cache.clear();
                }
            }
        }
        // Here data is the key and index the value, and an existing mapping for data is kept.
        cache.putIfAbsent(data, index);
    }
}
