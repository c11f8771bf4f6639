/*
 * Walks a ReadOnlyList in both directions with a cursor that sits between elements, and rejects
 * add and set with UnsupportedOperationException. The end bound is the list size read once at
 * construction.
 */
package unnamed;

import java.util.ListIterator;

public final class ImmutableListIterator extends IteratorBase implements ListIterator {

    public final int limit;
    public int position;
    public final ReadOnlyList list;

    public ImmutableListIterator(ReadOnlyList theList, int index) {
        super(1);
        int it = theList.size();
        // The start index may equal the size, which puts the cursor after the last element. For
        // example, size 3 and index 3 give hasNext false, and previous returns element 2.
        if (index < 0 || index > it) {
            Checks.fail(Messages.outOfRange("index", index, it));
            throw null;
        }
        this.limit = it;
        this.position = index;
        list = theList;
    }

    public final Object get(int index) {
        return list.get(index);
    }

    @Override
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return position < limit;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.position;
            this.position = i + 1;
            return get(i);
        }
        IterationErrors.noSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final Object previous() {
        // previous moves the cursor back before reading. From position 2 it returns element 1 and
        // leaves the cursor at 1, the value previousIndex reported before the call.
        if (hasPrevious()) {
            int i = this.position;
            this.position = i - 1;
            return get(i - 1);
        }
        IterationErrors.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }

    @Override
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }
}
