/*
 * Translates ValueType and FieldType.Shape ordinals into small case numbers for switch statements:
 * BYTE_STRING, MESSAGE and STRING map to 1, 2 and 3, MAP, VECTOR and SCALAR map to 1, 2 and 3, and
 * every other constant keeps 0.
 */
package unnamed;

public abstract class FieldTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ValueType = new int[ValueType.values().length];

    public static final int[] $SwitchMap$unnamed$FieldType$Shape;

    static {
        // Each store has its own try, so a constant missing at run time raises a NoSuchFieldError
        // that is swallowed, leaving that slot 0 without failing class initialization.
        try {
            $SwitchMap$unnamed$ValueType[ValueType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$ValueType[ValueType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$unnamed$ValueType[ValueType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$unnamed$FieldType$Shape = new int[FieldType.Shape.values().length];
        try {
            $SwitchMap$unnamed$FieldType$Shape[FieldType.Shape.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$unnamed$FieldType$Shape[FieldType.Shape.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$unnamed$FieldType$Shape[FieldType.Shape.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
    }
}
