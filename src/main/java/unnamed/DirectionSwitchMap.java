/*
 * Builds a table, indexed by Direction ordinal, that gives IN the case number 1 and every other
 * constant 0.
 */
package unnamed;

// Ordinal-to-case table for switches over Direction
public abstract class DirectionSwitchMap {
    public static final int[] $SwitchMap$unnamed$Direction;

    static {
        int[] map = new int[Direction.values().length];
        try {
            map[Direction.IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Direction = map;
    }
}
