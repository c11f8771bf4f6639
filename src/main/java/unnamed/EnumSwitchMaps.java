package unnamed;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$InclusionKind = new int[InclusionKind.values().length];
    public static final int[] $SwitchMap$unnamed$ShapeKind;

    static {
        try {
            $SwitchMap$unnamed$InclusionKind[InclusionKind.NON_DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$InclusionKind[InclusionKind.NON_ABSENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$InclusionKind[InclusionKind.NON_EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$InclusionKind[InclusionKind.CUSTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$InclusionKind[InclusionKind.NON_NULL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$InclusionKind[InclusionKind.USE_DEFAULTS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ShapeKind = new int[ShapeKind.values().length];
        try {
            $SwitchMap$unnamed$ShapeKind[ShapeKind.STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ShapeKind[ShapeKind.OBJECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ShapeKind[ShapeKind.ARRAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
