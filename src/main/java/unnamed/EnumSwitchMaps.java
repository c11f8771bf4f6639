/*
 * Holds lookup tables that map Jackson's inclusion and shape enum constants, by ordinal, to small
 * case numbers starting at 1, for use by switch statements. A slot left at 0 means its constant
 * has no case.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;

public abstract class EnumSwitchMaps {
    /**
     * Sized from the enum's constant count at class load, so every ordinal of the loaded enum
     * falls inside the array.
     */
    public static final int[] $SwitchMap$unnamed$InclusionKind = new int[JsonInclude.Include.values().length];
    public static final int[] $SwitchMap$unnamed$ShapeKind;

    static {
        // Each assignment has its own try block. A constant missing at run time raises
        // NoSuchFieldError, which then leaves only that slot at 0 instead of failing class
        // initialisation.
        try {
            $SwitchMap$unnamed$InclusionKind[JsonInclude.Include.NON_DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$InclusionKind[JsonInclude.Include.NON_ABSENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$InclusionKind[JsonInclude.Include.NON_EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$InclusionKind[JsonInclude.Include.CUSTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$InclusionKind[JsonInclude.Include.NON_NULL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$InclusionKind[JsonInclude.Include.USE_DEFAULTS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // This final field is assigned in the static block, after the inclusion table is filled,
        // because its declaration has no initialiser.
        $SwitchMap$unnamed$ShapeKind = new int[JsonFormat.Shape.values().length];
        try {
            $SwitchMap$unnamed$ShapeKind[JsonFormat.Shape.STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ShapeKind[JsonFormat.Shape.OBJECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ShapeKind[JsonFormat.Shape.ARRAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
