/*
 * Walks a source lazily in one of two ways. With a FilteredIterable it yields only the elements
 * whose predicate result equals the iterable's flag. With a FlatteningSequence it maps each
 * element through transformer and iteratorFactory and yields everything from the resulting
 * iterators in turn. hasNext and next share state and pending, so a hasNext call fetches ahead and
 * the following next returns that element without reading the source again; remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator implements Iterator, BaseHandler2 {
    // 0 filters a FilteredIterable, 1 flattens a FlatteningSequence.
    public final int mode;
    public final NodeSet source;
    public final Iterator sourceIterator;
    // Filtering: -1 unknown, 0 done, 1 ready. Flattening: 0 unknown, 1 ready, 2 done.
    public int state;
    /**
     * In filtering mode this holds the element advance already found; in flattening mode it holds
     * the nested iterator currently being drained.
     */
    public Object pending;

    public FilteringIterator(FilteredIterable filteredIterable) {
        this.mode = 0;
        this.source = filteredIterable;
        this.sourceIterator = filteredIterable.source.iterator();
        this.state = -1;
    }

    public void advance() {
        FilteredIterable filteredIterable = (FilteredIterable) this.source;
        while (this.sourceIterator.hasNext()) {
            Object next = this.sourceIterator.next();
            // Comparing with flag rather than testing for true lets the same predicate keep
            // matches (flag true) or drop them (flag false).
            if (((Boolean) filteredIterable.predicate.invoke(next)).booleanValue() == filteredIterable.flag) {
                this.pending = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final Object next() {
        Object result = null;
        switch (mode) {
            case 0:
                if (this.state == -1) {
                    advance();
                }
                if (this.state != 0) {
                    result = this.pending;
                    this.pending = null;
                    // Reset to unknown so the next query pulls a fresh element instead of
                    // returning this one again.
                    this.state = -1;
                } else {
                    ExceptionThrower.throwNoSuchElement();
                }
                return result;
            default: {
                int state = this.state;
                if (state != 2) {
                    if (state == 0 && !advanceNested()) {
                        ExceptionThrower.throwNoSuchElement();
                    } else {
                        // Back to unknown so the following call asks the same nested iterator
                        // whether it has more before moving on to the next source element.
                        this.state = 0;
                        Iterator nestedIterator = (Iterator) this.pending;
                        result = nestedIterator.next();
                    }
                } else {
                    ExceptionThrower.throwNoSuchElement();
                }
                return result;
            }
        }
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                if (this.state == -1) {
                    advance();
                }
                return this.state == 1;
            default: {
                int state = this.state;
                if (state == 1) {
                    return true;
                }
                if (state == 2) {
                    return false;
                }
                return advanceNested();
            }
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public FilteringIterator(FlatteningSequence filterSequence) {
        this.mode = 1;
        this.source = filterSequence;
        // state keeps its default 0, which flattening reads as unknown, so the first hasNext or
        // next call runs advanceNested.
        this.sourceIterator = filterSequence.source.iterator();
    }

    public boolean advanceNested() {
        Iterator secondIterator = (Iterator) this.pending;
        if (secondIterator != null && secondIterator.hasNext()) {
            this.state = 1;
            return true;
        }
        while (true) {
            Iterator iterator = this.sourceIterator;
            if (!iterator.hasNext()){
                this.state = 2;
                this.pending = null;
                return false;
            }
            Object element = iterator.next();
            FlatteningSequence flatteningSequence = (FlatteningSequence) this.source;
            Iterator nestedIterator = (Iterator) flatteningSequence.iteratorFactory.invoke(flatteningSequence.transformer.invoke(element));
            // Empty nested iterators are skipped, so a true result always leaves pending holding
            // an iterator with at least one element ready.
            if (nestedIterator.hasNext()) {
                this.pending = nestedIterator;
                this.state = 1;
                return true;
            }
        }
    }
}
