package unnamed;

public abstract class AlignmentSwitchMap2 {
    /**
     * Maps each AnchorSide ordinal to case number 1 to 5, and unmapped sides stay 0. Each entry is
     * guarded, so a missing constant leaves only its own slot at 0.
     */
    public static final int[] $SwitchMap$unnamed$AnchorSide = new int[AnchorSide.values().length];

    static {
        try {
            $SwitchMap$unnamed$AnchorSide[AnchorSide.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorSide[AnchorSide.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorSide[AnchorSide.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorSide[AnchorSide.BASELINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorSide[AnchorSide.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
