/*
 * Behaves as an ArrayList whose lookup and removal methods treat any argument that is not a
 * TypedItem, null included, as absent.
 */
package unnamed;

import java.util.ArrayList;

public final class TypedItemList extends ArrayList implements TypedList {
    @Override
    public final boolean contains(final Object o) {
        // For example, contains("x") returns false without comparing it to any element.
        if (!(o instanceof TypedItem)) {
            return false;
        }
        return super.contains((TypedItem)o);
    }

    @Override
    public final int indexOf(final Object o) {
        if (!(o instanceof TypedItem)) {
            return -1;
        }
        return super.indexOf((TypedItem)o);
    }
    

    @Override
    public final int lastIndexOf(final Object o) {
        if (!(o instanceof TypedItem)) {
            return -1;
        }
        return super.lastIndexOf((TypedItem)o);
    }

    @Override
    public final boolean remove(final Object o) {
        if (!(o instanceof TypedItem)) {
            return false;
        }
        return super.remove((TypedItem)o);
    }
    
    /**
     * n is the initial capacity, and a negative value makes ArrayList throw
     * IllegalArgumentException.
     */
    public TypedItemList(final int n) {
        super(n);
    }
}
