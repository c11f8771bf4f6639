package unnamed;

public abstract class SourceTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$SourceType;

    static {
        int[] ordinals = new int[SourceType.values().length];
        try {
            // Maps enum ordinals to case numbers. Constants missing at runtime are skipped, and
            // their slots stay 0.
            ordinals[SourceType.LOCAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SourceType.REMOTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SourceType = ordinals;
    }
}
