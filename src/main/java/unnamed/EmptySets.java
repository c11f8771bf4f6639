package unnamed;

import java.util.Set;

public abstract class EmptySets {

    /**
     * Returns what TypeFactory.emptySet gives, typed as a set of int arrays.
     */
    public static Set<int[]> emptyIntArraySet() {
        return TypeFactory.emptySet();
    }
}
