/*
 * Defines two action kinds, a key-value entry and a delete, and exposes them through one cached
 * entries list.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionType {
    TYPE_KEY_VALUE,
    TYPE_ACTION_DELETE;

    private static final EnumEntries<ActionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ActionType> getEntries() {
        return $ENTRIES;
    }
}
