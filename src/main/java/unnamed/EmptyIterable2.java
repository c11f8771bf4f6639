package unnamed;

import java.util.Iterator;

/**
 * Every call returns the same shared iterator from CoroutineMarker.
 */
public final class EmptyIterable2 implements Iterable {
    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return CoroutineMarker.EMPTY_ITERATOR;
    }
}
