/*
 * Table indexed by the ordinal of kotlinx serialization's WriteMode, giving 1 to 4 for LIST, MAP,
 * POLY_OBJ and OBJ.
 */
package unnamed;

// Maps ValueKind ordinals to switch case indices.
public abstract class ValueKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$ValueKind;

    static {
        // Sized by WriteMode.values(), so ordinals of any other constants stay 0; each
        // NoSuchFieldError catch skips a constant absent at runtime without failing class
        // initialization.
        int[] ordinals = new int[kotlinx.serialization.json.internal.WriteMode.values().length];
        try {
            ordinals[kotlinx.serialization.json.internal.WriteMode.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[kotlinx.serialization.json.internal.WriteMode.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[kotlinx.serialization.json.internal.WriteMode.POLY_OBJ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[kotlinx.serialization.json.internal.WriteMode.OBJ.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ValueKind = ordinals;
    }
}
