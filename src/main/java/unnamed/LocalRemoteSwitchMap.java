package unnamed;

// Switch map from Locality constants to case labels
public abstract class LocalRemoteSwitchMap {
    public static final int[] $SwitchMap$unnamed$Locality;

    static {
        // Sized from values(), so every constant's ordinal is a valid index.
        int[] map = new int[Locality.values().length];
        // Each assignment is guarded; a constant that does not exist leaves its slot at zero,
        // which selects the default case.
        try {
            map[Locality.LOCAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Locality.REMOTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Locality = map;
    }
}
