/*
 * Read-only set view whose membership and size come from an AccountId map, while ordering,
 * iteration and array copying come from a list. The map and the list must describe the same
 * elements, or size and iteration disagree.
 */
package unnamed;

public final class MapValuesCollection extends ImmutableSetBase {
    public final transient AccountId map;
    public final transient ImmutableListBase list;

    public MapValuesCollection(AccountId map, ImmutableListBase list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final ImmutableCollectionBase asList() {
        return this.list;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        return this.list.copyIntoArray(array);
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership is a map lookup, so an object the map resolves to null counts as absent.
        return this.map.get(obj) != null;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ReadOnlyIterator unmodifiableIterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        // Size comes from the map's entry count, not from the list.
        return this.map.entryCount;
    }
}
