/*
 * Entry-set view of an immutable map: membership is answered by looking keys up in the map, while
 * copying and iteration are delegated to the set's list form.
 */
package unnamed;

import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSetBase {
    public final transient ImmutableMapBase map;
    /**
     * Entry count reported by size, kept apart from the length of values.
     */
    public final transient int size;
    public final transient Object[] values;

    public ImmutableEntrySet(ImmutableMapBase map, Object[] values, int size) {
        this.map = map;
        this.values = values;
        this.size = size;
    }

    @Override
    public final int copyInto(Object[] array) {
        return list().copyInto(array);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // An entry with a null value never matches, and neither does one whose value differs from
        // the map's lookup for its key.
        return value != null && value.equals(this.map.get(key));
    }

    @Override
    public final boolean isPartialView() {
        // Always true, marking the set as a view over the backing map.
        return true;
    }

    @Override
    public final UnmodifiableIteratorBase listIterator2() {
        return list().listIterator(0);
    }

    @Override
    public final ImmutableListBase asList() {
        // Creates a new list view on each call.
        return new EntrySetListView(this);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
