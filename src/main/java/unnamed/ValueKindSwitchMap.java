package unnamed;

// Maps ValueKind ordinals to switch case indices.
public abstract class ValueKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$ValueKind;

    static {
        // Sized to every constant. Kinds not listed keep 0, which matches no case.
        int[] ordinals = new int[ValueKind.values().length];
        // The error is ignored so that a constant absent at runtime leaves its slot at 0 and the
        // other entries still fill.
        try {
            ordinals[ValueKind.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValueKind.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValueKind.POLY_OBJ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValueKind.OBJ.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ValueKind = ordinals;
    }
}
