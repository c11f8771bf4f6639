/*
 * Collects elements into a growable array with initial capacity 4. build turns them into a
 * SortedSnapshot that is sorted by the comparator and has no duplicates.
 */
package unnamed;

import java.util.Arrays;

public final class SortedArraySet extends ArrayBuilderBase {
    public final ElementComparator comparator = ElementComparator.NATURAL_ORDER;

    public SortedArraySet() {
        super(4);
    }

    public final SortedSnapshot build() {
        SortedSnapshot result;
        Object[] elems = this.elements;
        int sz = this.size;
        ElementComparator comp = this.comparator;
        // With no elements, the natural-order comparator gets the shared EMPTY snapshot, and any
        // other comparator gets a fresh empty snapshot.
        if (sz == 0) {
            if (ElementComparator.NATURAL_ORDER != comp) {
                result = new SortedSnapshot(ComparatorSentinel.EMPTY, comp);
            } else {
                result = SortedSnapshot.EMPTY;
            }
        } else {
            ArrayValidator.checkElements(sz, elems);
            Arrays.sort(elems, 0, sz, comp);
            // deleted counts the elements kept so far. For example, sorted [1, 1, 2, 3, 3]
            // compacts in place to [1, 2, 3], with deleted ending at 3.
            int deleted = 1;

            // Drop neighbours that compare equal after sorting
            for(int unique = 1; unique < sz; ++unique) {
                Object current = elems[unique];
                if (comp.compare(current, elems[deleted - 1]) != 0) {
                    elems[deleted++] = current;
                }
            }

            // Nulls the unused tail so dropped references are released, then trims the array when
            // less than half is used; 3 kept out of 8 slots gives a copy of length 3.
            Arrays.fill(elems, deleted, sz, null);
            if (deleted < elems.length / 2) {
                elems = Arrays.copyOf(elems, deleted);
            }

            result = new SortedSnapshot(ArrayFactory.of(deleted, elems), comp);
        }

        // Size comes from the snapshot, and the builder's own array, already sorted and compacted
        // in place, is marked as sorted.
        this.size = result.elements.size();
        this.sorted = true;
        return result;
    }
}
