/*
 * Maps DataSource ordinals to switch case numbers: LOCAL to 1, REMOTE to 2, and any other constant
 * to 0.
 */
package unnamed;

public abstract class ConnectionTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$DataSource = new int[DataSource.values().length];

    static {
        try {
            $SwitchMap$unnamed$DataSource[DataSource.LOCAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$DataSource[DataSource.REMOTE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
