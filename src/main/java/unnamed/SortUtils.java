/*
 * Sorts a list in place with the given comparator, leaving lists of zero or one element untouched.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class SortUtils extends CollectionUtilsBase {
    public static void sortIfNeeded(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
