/*
 * Three states, enabled, disabled and hidden, exposed in declaration order through an entries list
 * built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EnabledState {
    ENABLED,
    DISABLED,
    HIDDEN;

    private static final EnumEntries<EnabledState> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EnabledState> getEntries() {
        return entries;
    }
}
