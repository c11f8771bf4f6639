/*
 * Maps DataSource ordinals to switch case numbers, 1 for LOCAL and 2 for REMOTE, with all other
 * slots left at 0.
 */
package unnamed;

public abstract class SourceTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$DataSource;

    static {
        int[] ordinals = new int[DataSource.values().length];
        // Each lookup is guarded separately, so a constant missing at runtime leaves its slot at 0
        // without affecting the other.
        try {
            ordinals[DataSource.LOCAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DataSource.REMOTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DataSource = ordinals;
    }
}
