/*
 * Enum for access outcomes whose only constant is ALLOWED.
 */
package unnamed;

public enum AccessDecision {
    ALLOWED
}
