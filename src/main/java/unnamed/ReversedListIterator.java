/*
 * Presents a backward view of PathSegments.items as a ListIterator. next and previous are swapped,
 * hasNext and hasPrevious are swapped, and indices are mirrored as size - 1 - index.
 * CollectionUtils.toInternalIndex maps the starting position into the backing list.
 */
package unnamed;

import java.util.ListIterator;

public final class ReversedListIterator implements ListIterator, BaseHandler2 {

    public final PathSegments list;
    public final ListIterator iterator;

    public ReversedListIterator(final PathSegments reversed, final int n) {
        this.list     = reversed;
        this.iterator = reversed.items.listIterator(CollectionUtils.toInternalIndex(reversed, n));
    }

    @Override 
    
    public final void add(final Object o) {
        this.iterator.add(o);
        // After the backing add, the cursor sits after the new element. Stepping back leaves it
        // before the element in backing order, which is after it in reversed order, so a reversed
        // next does not return the new element.
        this.iterator.previous();
    }

    @Override 
    
    public final boolean hasNext() {
        return this.iterator.hasPrevious();
    }

    @Override 
    
    public final boolean hasPrevious() {
        return this.iterator.hasNext();
    }

    @Override 
    
    public final Object next() {
        return this.iterator.previous();
    }

    @Override 
    
    public final int nextIndex() {
        // Example: with size 5 and a backing previousIndex of 1, the reversed nextIndex is 3.
        return this.list.size() - 1 - this.iterator.previousIndex();
    }

    @Override 
    
    public final Object previous() {
        return this.iterator.next();
    }

    @Override 
    
    public final int previousIndex() {
        return this.list.size() - 1 - this.iterator.nextIndex();
    }

    @Override 
    
    public final void remove() {
        this.iterator.remove();
    }

    @Override 
    
    public final void set(final Object o) {
        this.iterator.set(o);
    }
}
