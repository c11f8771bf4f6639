/*
 * Builds a table, indexed by Variance ordinal, that gives INVARIANT, IN and OUT the case numbers
 * 1, 2 and 3. The array is sized from values(), so every constant has a slot, and any constant not
 * listed stays 0.
 */
package unnamed;

// Ordinal-to-case table for switches over Variance
public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$unnamed$Variance;

    static {
        int[] map = new int[Variance.values().length];
        try {
            map[Variance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Variance.IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Variance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Variance = map;
    }
}
