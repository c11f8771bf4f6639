/*
 * Enumerates four alignment choices: none, start, end and center.
 */
package unnamed;

public enum Alignment {
    NONE,
    START,
    END,
    CENTER
}
