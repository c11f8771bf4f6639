/*
 * Enumerates six network conditions, beginning with none required.
 */
package unnamed;

public enum NetworkRequirement {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED
}
