/*
 * Numeric kinds: int, long, float, double and their big forms.
 */
package unnamed;

public enum NumberType {
    INT,
    LONG,
    BIG_INTEGER,
    FLOAT,
    DOUBLE,
    BIG_DECIMAL;

    private NumberType() {
    }
}
