/*
 * Lazily creates one CacheEntry per integer key and stores it in the sparse array. Later calls
 * with the same key return that same instance. The size field is not read or changed here.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseEntryCache {
    public SparseArray entries;
    public int size;

    public final CacheEntry getOrCreateEntry(int i) {
        SparseArray sparseArray = this.entries;
        CacheEntry entry = (CacheEntry) sparseArray.get(i);
        if (entry == null) {
            CacheEntry newEntry = new CacheEntry();
            sparseArray.put(i, newEntry);
            return newEntry;
        }
        return entry;
    }
}
