/*
 * Enumerates three flexibility markers and caches them in a private EnumEntries list.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Flexibility {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
