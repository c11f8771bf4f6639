/*
 * Builds two lookup tables that map the ordinals of WireFieldType and WireJavaType constants to
 * fixed case numbers, starting at 1, for use in switch statements. Each array is sized to its
 * enum's constant count at run time and filled once during class initialization; slots for
 * constants that are not listed stay 0. Each assignment is guarded on its own, so a constant that
 * is absent at run time skips only its own slot instead of failing class initialization.
 */
package unnamed;

public abstract class WireTypeSwitchMaps {
    /**
     * Indexed by WireFieldType ordinal. For example, the slot for BOOL holds 8 and the slot for
     * ENUM holds 18, whatever order the constants are declared in.
     */
    public static final int[] $SwitchMap$unnamed$WireFieldType = new int[WireFieldType.values().length];
    /**
     * Indexed by WireJavaType ordinal, with INT at 1 through MESSAGE at 9.
     */
    public static final int[] $SwitchMap$unnamed$WireJavaType;

    static {
        try {
            // NoSuchFieldError is raised when the named constant is missing from the enum class
            // loaded at run time. Catching it leaves that slot 0, which matches none of the case
            // numbers 1 to 18.
            $SwitchMap$unnamed$WireFieldType[WireFieldType.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFieldType[WireFieldType.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFieldType[WireFieldType.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFieldType[WireFieldType.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFieldType[WireFieldType.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFieldType[WireFieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFieldType[WireFieldType.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFieldType[WireFieldType.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFieldType[WireFieldType.GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFieldType[WireFieldType.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFieldType[WireFieldType.STRING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFieldType[WireFieldType.BYTES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFieldType[WireFieldType.UINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFieldType[WireFieldType.SFIXED32.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFieldType[WireFieldType.SFIXED64.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFieldType[WireFieldType.SINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFieldType[WireFieldType.SINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFieldType[WireFieldType.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Created in the same static block once the first table is filled, so both tables are
        // complete before class initialization finishes and any other code can read them.
        $SwitchMap$unnamed$WireJavaType = new int[WireJavaType.values().length];
        try {
            $SwitchMap$unnamed$WireJavaType[WireJavaType.INT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireJavaType[WireJavaType.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireJavaType[WireJavaType.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireJavaType[WireJavaType.DOUBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireJavaType[WireJavaType.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireJavaType[WireJavaType.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireJavaType[WireJavaType.BYTE_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireJavaType[WireJavaType.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireJavaType[WireJavaType.MESSAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
