/*
 * The three variance kinds, INVARIANT, IN and OUT, with their Kotlin enum entries cached.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Variance {
    INVARIANT,
    IN,
    OUT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
