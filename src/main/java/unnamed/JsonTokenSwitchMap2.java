package unnamed;

public abstract class JsonTokenSwitchMap2 {
    /**
     * Indexed by JsonTokenType ordinal, giving case numbers 1 to 6; any constant not listed keeps
     * 0.
     */
    public static final int[] $SwitchMap$unnamed$JsonTokenType = new int[JsonTokenType.values().length];

    static {
        // Each entry is guarded separately, so a missing constant leaves its slot at 0 without
        // skipping the rest.
        try {
            $SwitchMap$unnamed$JsonTokenType[JsonTokenType.BEGIN_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$JsonTokenType[JsonTokenType.BEGIN_OBJECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$JsonTokenType[JsonTokenType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$JsonTokenType[JsonTokenType.NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$JsonTokenType[JsonTokenType.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$JsonTokenType[JsonTokenType.NULL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
