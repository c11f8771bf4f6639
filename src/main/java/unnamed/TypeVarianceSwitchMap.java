/*
 * Table indexed by KVariance ordinal giving 1, 2 and 3 for INVARIANT, IN and OUT; any other
 * ordinal keeps 0, and constants missing at runtime are skipped through the NoSuchFieldError
 * catches.
 */
package unnamed;

import kotlin.reflect.KVariance;

// Maps TypeVariance ordinals to switch case indices.
public abstract class TypeVarianceSwitchMap {
    public static final int[] $SwitchMap$unnamed$TypeVariance;

    static {
        int[] ordinals = new int[KVariance.values().length];
        try {
            ordinals[KVariance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[KVariance.IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[KVariance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TypeVariance = ordinals;
    }
}
