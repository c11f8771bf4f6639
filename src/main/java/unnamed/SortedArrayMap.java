/*
 * Map from String keys to sorted value ranges, packed into one Object array plus an offset table.
 * Entries sit in key order at the front of values, and each entry's value is a RangeSet over this
 * map and its slot, bounded by offsets. The merging constructor walks two maps like a merge sort,
 * joins the value lists of keys found in both while keeping equal values once, then closes the gap
 * left by entry slots it did not need. hashCode and toString are computed on first use and cached.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SortedArrayMap extends AbstractMap {

    public static final KeyComparator comparator = new KeyComparator(14);
    // The first offsets[0] slots hold the entries, the values of all entries follow them
    public final Object[] values;
    // offsets[0] is the entry count, offsets[k + 1] is where the values of entry k end
    public final int[] offsets;
    public final RangeSet entries = new RangeSet(this, -1);
    public Integer cachedHash = null;
    public String cachedString = null;

    /**
     * Builds the empty map: no entries and offsets of just {0}, so entryAt returns null for every
     * index.
     */
    public SortedArrayMap() {
        List list = Collections.EMPTY_LIST;
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            throw Failures.unexpectedElement(iterator);
        }
        int size = list.size();
        Object[] entryArray = new Object[size];
        Iterator iterator2 = list.iterator();
        if (iterator2.hasNext()) {
            throw Failures.unexpectedElement(iterator2);
        }
        int[] boundaries = {0};
        values = SortedArrayMap.isSparseEnough(size, 0) ? Arrays.copyOf(entryArray, 0) : entryArray;
        offsets = boundaries;
    }

    /**
     * True only when more than 16 slots are allocated and under about 90 percent are used: 40
     * allocated with 30 used gives 360 > 300, so true; 40 with 38 used gives 360 < 380, so false.
     */
    public static boolean isSparseEnough(int i, int i2) {
        return i > 16 && i * 9 > i2 * 10;
    }

    public SortedArrayMap(SortedArrayMap sortedArrayMap, SortedArrayMap sortedArrayMap2) {
        int size = sortedArrayMap.size();
        // values are written after one slot per entry of both maps
        int position = sortedArrayMap2.size() + size;
        // offsets[size] is where the last values end, counting the entry slots, so the sum covers
        // every entry slot and value of both maps. For A = {a:[1,2]} (offsets [1,3]) and B =
        // {a:[2,3], b:[4]} (offsets [2,4,5]) this gives 8, with position starting at 3.
        int capacity = sortedArrayMap.offsets[sortedArrayMap.size()] + sortedArrayMap2.offsets[sortedArrayMap2.size()];
        int offsetCount = position + 1;
        Object[] values = new Object[capacity];
        int[] destValues = new int[offsetCount];
        destValues[0] = position;
        Map.Entry entry = sortedArrayMap.entryAt(0);
        Map.Entry entry2 = sortedArrayMap2.entryAt(0);
        int secondIndex = 0;
        int firstIndex = 0;
        int slot = 0;
        merge:
        while (entry != null || entry2 != null) {
            int nextSlot = slot + 1;
            if (entry != null) {
                if (entry2 != null) {
                    // Keys are ordered by String.compareTo; equal keys merge their values into one
                    // entry.
                    int value = ((String) entry.getKey()).compareTo((String) entry2.getKey());
                    if (value == 0) {
                        secondIndex++;
                        firstIndex++;
                        String key = (String) entry.getKey();
                        values[slot] = new AbstractMap.SimpleImmutableEntry<>(key, new RangeSet(this, slot));
                        RangeSet sortedUniqueList = (RangeSet) entry.getValue();
                        RangeSet sortedUniqueList2 = (RangeSet) entry2.getValue();
                        int i5 = 0;
                        int i6 = 0;
                        // merge both sorted value ranges, keeping equal values once
                        while (true) {
                            int end = sortedUniqueList.end();
                            SortedArrayMap owner = sortedUniqueList.owner;
                            // When both ranges are used up, the entry's end is recorded, both maps
                            // advance, and the outer loop resumes at the next slot, skipping the
                            // code below.
                            if (i5 >= end - sortedUniqueList.start() && i6 >= sortedUniqueList2.end() - sortedUniqueList2.start()) {
                                destValues[nextSlot] = position;
                                entry = sortedArrayMap.entryAt(firstIndex);
                                entry2 = sortedArrayMap2.entryAt(secondIndex);
                                slot = nextSlot;
                                continue merge;
                            }
                            int compare;
                            // An exhausted side is forced to lose: 1 takes from the second range
                            // and -1 from the first, and the comparator is consulted only while
                            // both still hold values.
                            if (i5 == sortedUniqueList.end() - sortedUniqueList.start()) {
                                compare = 1;
                            } else if (i6 == sortedUniqueList2.end() - sortedUniqueList2.start()) {
                                compare = -1;
                            } else {
                                compare = 0;
                            }
                            if (compare == 0) {
                                Object first = owner.values[sortedUniqueList.start() + i5];
                                Object second = sortedUniqueList2.owner.values[sortedUniqueList2.start() + i6];
                                compare = ValueOrdering.comparator.compare(first, second);
                            }
                            Object next;
                            if (compare < 0) {
                                next = owner.values[sortedUniqueList.start() + i5];
                                i5++;
                            } else {
                                next = sortedUniqueList2.owner.values[sortedUniqueList2.start() + i6];
                                i6++;
                                // On equal values both indexes advance, so [1,2] merged with [2,3]
                                // gives 1,2,3.
                                if (compare == 0) {
                                    i5++;
                                }
                            }
                            values[position] = next;
                            position++;
                        }
                    }
                    // Reached only when the keys differ; a positive result means the second map's
                    // key comes first.
                    if (value >= 0) {
                        secondIndex++;
                        position = appendEntry(entry2, slot, position, values, destValues);
                        entry2 = sortedArrayMap2.entryAt(secondIndex);
                    } else {
                        firstIndex++;
                        position = appendEntry(entry, slot, position, values, destValues);
                        entry = sortedArrayMap.entryAt(firstIndex);
                    }
                } else {
                    firstIndex++;
                    position = appendEntry(entry, slot, position, values, destValues);
                    entry = sortedArrayMap.entryAt(firstIndex);
                }
            } else {
                secondIndex++;
                position = appendEntry(entry2, slot, position, values, destValues);
                entry2 = sortedArrayMap2.entryAt(secondIndex);
            }
            slot = nextSlot;
        }
        // In the example, shared key a leaves 2 of 3 reserved slots used: offsets become [2,5,6]
        // and the 4 values move down to start at 2.
        int reserved = destValues[0];
        int unused = reserved - slot;
        if (unused != 0) {
            // drop the unused entry slots and move the values down behind the entries
            for (int k = 0; k <= slot; k++) {
                destValues[k] -= unused;
            }
            int length = destValues[slot];
            int valueCount = length - slot;
            Object[] original;
            // A smaller array is allocated only when enough space is free; otherwise the values
            // shift within the same array and any slots past the new end keep stale values.
            if (SortedArrayMap.isSparseEnough(capacity, length)) {
                original = new Object[length];
                System.arraycopy(values, 0, original, 0, slot);
            } else {
                original = values;
            }
            System.arraycopy(values, reserved, original, slot, valueCount);
            values = original;
        }
        this.values = values;
        int i9 = destValues[0] + 1;
        // offsets keeps entry count + 1 used elements, trimmed to that length only when sparse
        // enough.
        this.offsets = SortedArrayMap.isSparseEnough(offsetCount, i9) ? Arrays.copyOf(destValues, i9) : destValues;
    }

    /**
     * Copies the entry's value slice to position i2, puts a new entry for the same key at slot i
     * whose RangeSet refers to this map, records the end in iArr[i + 1] and returns it as the next
     * free position.
     */
    public final int appendEntry(Map.Entry entry, int i, int i2, Object[] objArr, int[] iArr) {
        RangeSet owner = (RangeSet) entry.getValue();
        int start = owner.end() - owner.start();
        System.arraycopy(owner.owner.values, owner.start(), objArr, i2, start);
        String key = (String) entry.getKey();
        objArr[i] = new AbstractMap.SimpleImmutableEntry<>(key, new RangeSet(this, i));
        int i3 = i2 + start;
        iArr[i + 1] = i3;
        return i3;
    }

    /**
     * Returns null past the last entry, which is how the merge loop detects that a map is
     * exhausted.
     */
    public final Map.Entry entryAt(int i) {
        if (i < this.offsets[0]) {
            return (Map.Entry) this.values[i];
        }
        return null;
    }

    @Override
    public final Set entrySet() {
        return this.entries;
    }

    @Override
    public final int hashCode() {
        // Computed from AbstractMap on the first call only, so the cached result holds as long as
        // the contents do not change.
        if (this.cachedHash == null) {
            this.cachedHash = Integer.valueOf(super.hashCode());
        }
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        // Built once by AbstractMap.toString and reused on later calls.
        if (this.cachedString == null) {
            this.cachedString = super.toString();
        }
        return this.cachedString;
    }
}
