/*
 * Supplies Kotlin's shared empty set, typed as a set of int arrays.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public abstract class EmptySets {

    public static Set<int[]> emptyIntArraySet() {
        return SetsKt.emptySet();
    }
}
