/*
 * Orders lifecycle stages from DESTROYED up to RESUMED. isAtLeast compares by declaration order,
 * so RESUMED is at least STARTED, but CREATED is not.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LifecycleState
{
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final boolean isAtLeast(LifecycleState state) {
        // Forces a NullPointerException on a null argument before comparing.
        state.getClass();
        return compareTo(state) >= 0;
    }
}
