package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements NodeSet, ChildIterable {
	public static final EmptyIterable INSTANCE = new EmptyIterable();

	@Override
	public NodeSet getChild(int i) {
		return EmptyIterable.INSTANCE;
	}

	/**
	 * Returns an iterator over elements of type {@code T}.
	 *
	 * @return an Iterator.
	 */
	@Override
	public Iterator iterator() {
		return EmptyIterator.INSTANCE;
	}
}
