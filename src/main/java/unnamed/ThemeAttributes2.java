/*
 * Exposes one shared static array of thirteen int values, stored in ascending order.
 */
package unnamed;

public abstract class ThemeAttributes2 {
    public static final int[] themeAttrs = new int[]{
            16843071,
            16843072,
            2130968765,
            2130968766,
            2130968767,
            2130968769,
            2130968770,
            2130968771,
            2130968966,
            2130968967,
            2130968969,
            2130968970,
            2130968972
    };
}
