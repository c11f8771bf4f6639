/*
 * Enumerates constraint kinds: unknown, two dimensions, four sides and baseline.
 */
package unnamed;

public enum ConstraintType {UNKNOWN, HORIZONTAL_DIMENSION, VERTICAL_DIMENSION,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    BASELINE}
