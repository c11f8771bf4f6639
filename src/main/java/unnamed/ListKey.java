/*
 * Wraps a copy of a list plus a position as a key; equality, hash and text use the list alone.
 */
package unnamed;

import java.util.ArrayList;

public final class ListKey {
    public final ArrayList list;
    public final int position;

    public ListKey(ArrayList list, int i) {
        // Copying keeps later changes to the caller's list from altering this key's hash.
        this.list = new ArrayList(list);
        this.position = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // Position is ignored: keys for [a, b] at 0 and at 3 are equal.
        return (obj instanceof ListKey) && this.list.equals(((ListKey) obj).list);
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode() ^ Boolean.FALSE.hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + this.list + " }";
    }
}
