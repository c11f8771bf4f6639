/*
 * Iterable whose iterator is chosen by kind. Kind 0 walks an Object array through PairIterator,
 * kind 1 adapts the Iterator produced by a LazyValue, and any other kind delegates to a NodeSet.
 * Each call builds a fresh iterator, and kind 1 calls get on the LazyValue every time.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements Iterable, BaseHandler2 {
    public final int kind;
    public final Object target;

    public IterableWrapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return new PairIterator((Object[]) obj);
            case 1:
                return new IteratorAdapter((Iterator) ((LazyValue) obj).get());
            default:
                return ((NodeSet) obj).iterator();
        }
    }
}
