/*
 * Static helpers for building and normalizing lists, returning the shared EmptyList.INSTANCE when
 * there are no elements.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class CollectionsKt extends Defaults4 {
    public static ArrayList arrayListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        // The varargs array is wrapped as a collection so the ArrayList constructor can copy it in
        // one step.
        return new ArrayList<>(new ReadOnlyArrayCollection(elements, true));
    }

    public static IndexRange getIndices(Collection collection) {
        // Bounds run from 0 to size minus 1 with step 1, so an empty collection gives bounds 0 and
        // -1.
        return new IndexRange(0, collection.size() - 1, 1);
    }

    public static List listOf(Object... elements) {
        if (elements.length > 0) {
            // Arrays.asList is backed by the varargs array, so the result is fixed-size.
            List asList = Arrays.asList(elements);
            return asList;
        }
        return EmptyList.INSTANCE;
    }

    public static List listOfNotNull(Object element) {
        if (element != null) {
            return Defaults4.listOf(element);
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Size 0 becomes EmptyList.INSTANCE and size 1 becomes a new one-element list from
     * Defaults4.listOf; larger lists are returned unchanged.
     */
    public static final List optimizeReadOnlyList(List list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                return list;
            }
            return Defaults4.listOf(list.get(0));
        }
        return EmptyList.INSTANCE;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
