/*
 * Map with Comparable keys kept in two tiers: a sorted list of at most 16 entries, searched by
 * binary search, and a sorted overflow map for the rest. putEntry and removeAt keep every list key
 * below every overflow key. A full list pushes its largest entry into the overflow, and a removal
 * from the list pulls the smallest overflow entry back. create() starts both tiers as shared empty
 * collections, which are swapped for an ArrayList and a TreeMap on first insert. While immutable
 * is set, the mutating methods here throw.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class FieldSet extends AbstractMap {

    public static final int DEFAULT_FLAGS = 0;

    public List<SortedEntry> entries;
    public Map overflow;
    public boolean immutable;
    public volatile ValueWrapper entrySetCache;
    public Map descendingOverflow;

    /**
     * Leaves entries and overflow null, and every map method here reads both, so instances should
     * come from create().
     */
    public FieldSet() {

    }

    /**
     * Binary search over the sorted entries; returns the index when found,
     * otherwise -(insertion point + 1).
     */
    public final int indexOf(final Comparable fieldDescriptorType) {
        int mid;
        int lo = 0;
        int hi = this.entries.size() - 1;
        // Checks the last entry first, so a key above all others costs one comparison: with 3
        // entries and a larger key, hi is 2 and the result is -4, meaning insertion point 3.
        if (hi >= 0) {
            final int i = fieldDescriptorType.compareTo(this.entries.get(hi).key);
            if (i > 0) {
                return -(hi + 2);
            }
            if (i == 0) {
                return hi;
            }
        }
        while (lo <= hi) {
            mid = (hi + lo) / 2;
            final int j = fieldDescriptorType.compareTo(this.entries.get(mid).key);
            if (j < 0) {
                hi = mid - 1;
            } else if (j > 0) {
                lo = mid + 1;
            } else {
                return mid;
            }
        }
        // lo is the insertion point; -(lo + 1) keeps a miss at position 0 distinct from a hit at
        // index 0.
        return -(lo + 1);
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final Entry entryAt(final int idx) {
        return this.entries.get(idx);
    }

    @Override
    public final void clear() {
        this.checkMutable();
        if (!this.entries.isEmpty()) {
            this.entries.clear();
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    public final Object putEntry(final Comparable key, final Object obj) {
        this.checkMutable();
        final int idx = this.indexOf(key);
        if (idx >= 0) {
            // A key found in the list is replaced in place; a key held in the overflow gets
            // insertion point 16 and is replaced through the overflow put below.
            return this.entries.get(idx).setValue(obj);
        }
        this.checkMutable();
        // Swaps the shared empty list from create() for a writable ArrayList sized for the
        // 16-entry limit.
        if (this.entries.isEmpty() && !(this.entries instanceof ArrayList)) {
            this.entries = new ArrayList(16);
        }
        final int insertionPoint = -(idx + 1);
        // Insertion point 16 can only occur when the list is full and the key exceeds all its
        // keys, so the key belongs in the overflow.
        if (insertionPoint >= 16) {
            return this.sortedOverflow().put(key, obj);
        }
        // the array part holds at most 16 entries; the last one moves to the overflow map
        if (this.entries.size() == 16) {
            final SortedEntry remove = this.entries.remove(15);
            this.sortedOverflow().put(remove.key, remove.value);
        }
        // Example: with 16 entries and insertion point 3, entry 15 moves to the overflow first,
        // then the new entry lands at index 3, so the list stays at 16.
        this.entries.add(insertionPoint, new SortedEntry(this, key, obj));
        return null;
    }

    public final SortedMap sortedOverflow() {
        this.checkMutable();
        // Replaces the empty map from create() with a TreeMap on first use and keeps
        // descendingOverflow as its reverse view.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            this.descendingOverflow = ((TreeMap) (this.overflow = new TreeMap())).descendingMap();
        }
        return (SortedMap) this.overflow;
    }

    @Override
    public Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new ValueWrapper(2, this);
        }
        return this.entrySetCache;
    }

    public final Object removeAt(final int idx) {
        this.checkMutable();
        final Object value = this.entries.remove(idx).value;
        // Refills the list with the first overflow entry in key order, which exceeds every list
        // key, so appending at the end keeps the list sorted and full.
        if (!this.overflow.isEmpty()) {
            final Iterator iterator = this.sortedOverflow().entrySet().iterator();
            final Entry next = (Entry) iterator.next();
            this.entries.add(new SortedEntry(this, (Comparable) next.getKey(), next.getValue()));
            iterator.remove();
        }
        return value;
    }

    public static FieldSet create() {
        final FieldSet fieldSet = new FieldSet();
        fieldSet.entries = Collections.emptyList();
        fieldSet.descendingOverflow = (fieldSet.overflow = Collections.emptyMap());
        return fieldSet;
    }

    @Override
    public boolean containsKey(Object k) {
        Comparable comparable = (Comparable) k;
        return this.indexOf(comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    public final Set overflowEntrySet() {
        if (this.overflow.isEmpty()) {
            return Collections.emptySet();
        }
        return this.overflow.entrySet();
    }

    @Override
    public Object get(final Object o) {
        final Comparable key = (Comparable) o;
        final int idx = this.indexOf(key);
        if (idx >= 0) {
            return this.entries.get(idx).value;
        }
        return this.overflow.get(key);
    }

    @Override
    public int hashCode() {
        int size = this.entries.size();
        int hash = 0;
        for (int i = 0; i < size; ++i) {
            // Summing per-entry hashes gives the same total whichever tier holds an entry.
            hash += this.entries.get(i).hashCode();
        }
        if (this.overflow.size() > 0) {
            hash += this.overflow.hashCode();
        }
        return hash;
    }

    @Override
    public Object put(Object key, Object value) {
        return this.putEntry((Comparable) key, value);
    }

    @Override
    public Object remove(Object o) {
        this.checkMutable();
        Comparable key = (Comparable) o;
        int idx = this.indexOf(key);
        if (idx >= 0) {
            return this.removeAt(idx);
        }
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(key);
    }

    @Override
    public int size() {
        return this.entries.size() + this.overflow.size();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldSet)) {
            // Any other Map is compared through AbstractMap.equals.
            return super.equals(o);
        }
        final FieldSet fieldSet = (FieldSet) o;
        final int size = this.size();
        if (size != fieldSet.size()) {
            return false;
        }
        final int size2 = this.entries.size();
        // Different list sizes mean the tiers are split differently, so the entry sets are
        // compared whole.
        if (size2 != fieldSet.entries.size()) {
            return this.entrySet().equals(fieldSet.entrySet());
        }
        // Equal list sizes allow a pairwise check, since both lists are sorted by key.
        for (int i = 0; i < size2; ++i) {
            if (!this.entryAt(i).equals(fieldSet.entryAt(i))) {
                return false;
            }
        }
        if (size2 != size) {
            return this.overflow.equals(fieldSet.overflow);
        }
        return true;
    }
}
