/*
 * Built once at class load: an array indexed by DataSource ordinal holding 1 for LOCAL, 2 for
 * REMOTE and 0 otherwise.
 */
package unnamed;

// Switch map from DataSource constants to case labels
public abstract class LocalRemoteSwitchMap {
    public static final int[] $SwitchMap$unnamed$DataSource;

    static {
        int[] map = new int[DataSource.values().length];
        try {
            // A constant missing at runtime raises NoSuchFieldError, which is caught so its slot
            // stays 0.
            map[DataSource.LOCAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DataSource.REMOTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DataSource = map;
    }
}
