/*
 * Wraps an object array as a fixed-size Collection that Kotlin treats as read-only. Every mutating
 * call throws UnsupportedOperationException, while queries and iteration read the wrapped array
 * directly. The constructor stores the array reference as given, so later writes to that array
 * show through this collection.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyArrayCollection implements Collection, kotlin.jvm.internal.markers.KMappedMarker {
    public final Object[] values;
    /**
     * Only toArray() reads this flag.
     */
    public final boolean shouldCopy;

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override public boolean contains(Object element) {
        // Kotlin's indexOf scans from index 0 and returns -1 when nothing matches, so any match at
        // any position counts as contained.
        return (kotlin.collections.ArraysKt.indexOf(this.values, element) >= 0);
    }

    @Override
    public boolean containsAll(Collection elements) {
        // This stops at the first element that is not in the array. An empty argument collection
        // returns true.
        final Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            if (kotlin.collections.ArraysKt.indexOf(this.values, iterator.next()) < 0) {
                return false;
            }
        }
        return true;
    }

    @Override public boolean isEmpty() {
        final boolean b;
        if (this.values.length == 0) {
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    @Override public Iterator iterator() {
        return kotlin.jvm.internal.ArrayIteratorKt.iterator(this.values);
    }

    @Override public boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override public int size() {
        return this.values.length;
    }

    @Override public Object[] toArray(Object[] values) {
        // The Kotlin helper builds the result from size() and iterator(), so it sees the same
        // elements in the same order as iteration.
        return kotlin.jvm.internal.CollectionToArray.toArray(this, values);
    }

    @Override public Object[] toArray() {
        final Object[] values = this.values;
        // The backing array itself is returned only when shouldCopy is true and its runtime class
        // is exactly Object[]. Otherwise a new Object[] of the same length is returned, which also
        // converts an array of a subtype such as String[].
        if (this.shouldCopy && values.getClass().equals(Object[].class)) {
            return values;
        }
        return Arrays.copyOf(values, values.length, Object[].class);
    }

    public ReadOnlyArrayCollection(final Object[] values, final boolean shouldCopy) {
        this.values = values;
        this.shouldCopy = shouldCopy;
    }
}
