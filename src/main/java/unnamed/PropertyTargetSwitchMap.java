/*
 * Maps each PropertyTarget ordinal to a switch case number, with 1 for PROPERTY, 2 for
 * PROPERTY_GETTER and 3 for PROPERTY_SETTER. A NoSuchFieldError while filling an entry leaves that
 * slot at 0.
 */
package unnamed;

/**
 * Ordinal lookup table for switches over PropertyTarget.
 */
public abstract class PropertyTargetSwitchMap
{
    public static final int[] $SwitchMap$unnamed$PropertyTarget;

    static {
        int[] is = new int[PropertyTarget.values().length];
        try {
            is[PropertyTarget.PROPERTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PropertyTarget.PROPERTY_GETTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PropertyTarget.PROPERTY_SETTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PropertyTarget = is;
    }
}
