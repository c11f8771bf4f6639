/*
 * Enum of three policy constants, declared in the order ALLOW, PREVENT_WHEN_EMPTY, PREVENT.
 */
package unnamed;

public enum PreventPolicy {
    ALLOW,
    PREVENT_WHEN_EMPTY,
    PREVENT
}
