/*
 * Shared empty list: size is always 0, get returns null for any index without a bounds check, set
 * always throws IllegalStateException, and iteration uses an empty iterator.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyList2 extends AbstractListBase {
    public static final EmptyList2 INSTANCE = new EmptyList2();

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final void set(int i, ListEntry entry) {
        Void value = (Void) (Object) entry;
        throw new IllegalStateException();
    }

    @Override
    public final Object get(int i) {
        return null;
    }

    @Override
    public final Iterator iterator() {
        return new EmptyListIterator();
    }
}
