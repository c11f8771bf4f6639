/*
 * Three severity levels, WARNING, ERROR and HIDDEN, with a cached entries list.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Severity {
    WARNING(),
    ERROR(),
    HIDDEN();

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
