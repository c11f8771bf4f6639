/*
 * Iterates one of two set views chosen by kind: kind 0 walks a RangeSet's slice of its backing
 * map's values array, any other kind walks the entries of the PackedBitSet held by a ValueWrapper.
 * index counts elements already returned, and remove is unsupported for both kinds.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class SetIterator implements Iterator {
    public final int kind;

    public final AbstractSet set;

    public int index;

    public SetIterator(AbstractSet set, int kind) {
        this.kind = kind;
        this.set = set;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return switch (this.kind) {
            case 0 -> {
                int i = this.index;
                RangeSet rangeSet = (RangeSet) this.set;
                // Size is end minus start, so a range whose start equals its end reports no
                // elements.
                yield i < rangeSet.end() - rangeSet.start();
            }
            default -> {
                PackedBitSet packedBitSet = (PackedBitSet) ((ValueWrapper) this.set).value;

                yield this.index < packedBitSet.size;
            }
        };
    }

    @Override
    public final Object next() {
        return switch (this.kind) {
            case 0 -> {
                int i = this.index;
                RangeSet rangeSet = (RangeSet) this.set;
                if (i < rangeSet.end() - rangeSet.start()) {
                    SortedArrayMap sortedArrayMap = rangeSet.backingMap;
                    int start = rangeSet.start();
                    int current = this.index;
                    this.index = current + 1;
                    // Offsets by start: with start 3 and index 0 the first element is values[3],
                    // and index advances before the value is yielded.
                    yield sortedArrayMap.values[start + current];
                }
                // Past the end the range branch calls throwNoSuchElement instead of reading the
                // array.
                ExceptionThrower.throwNoSuchElement();

                yield null;
            }
            default -> {
                int[] entries = ((PackedBitSet) ((ValueWrapper) this.set).value).entries;
                // Uses the position before the increment, so the first call reads entries[0].
                int position = this.index;
                this.index = position + 1;

                PackedBitSet packedBitSet = (PackedBitSet) ((ValueWrapper) this.set).value;

                // the low five bits of a packed entry select the element
                yield packedBitSet.entryAt(entries[position] & 31);
            }
        };
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
