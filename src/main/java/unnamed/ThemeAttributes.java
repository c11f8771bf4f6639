/*
 * Holds one shared static array of two integer attribute ids.
 */
package unnamed;

public abstract class ThemeAttributes {
    public static final int[] attributeIds = {
        2130969281,
        2130969739
    };
}
