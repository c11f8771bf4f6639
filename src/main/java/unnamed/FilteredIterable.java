/*
 * Pairs a source NodeSet with a predicate and a boolean flag; each iterator() call returns a new
 * FilteringIterator given this instance.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterable implements NodeSet {
    public final boolean flag;
    public final Continuation2 predicate;
    public final NodeSet source;

    public FilteredIterable(NodeSet source, boolean flag, Continuation2 predicate) {
        this.source = source;
        this.flag = flag;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
