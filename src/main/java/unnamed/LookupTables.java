/*
 * At class load time, INITIAL_VALUE is set to 0 and ParcelWriter.buildKeyStateMap runs over a
 * single-element set holding KeyHolder.value.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class LookupTables {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        SharedComponents components = ParcelWriter.buildKeyStateMap(Collections.singleton(KeyHolder.value));
        HashMap<Object, Object> map = new HashMap<>();
        HashMap<Object, Object> map1 = new HashMap<>();
        map.putAll((HashMap) components.primary);
        map1.putAll((HashMap) components.secondary);
    }
}
