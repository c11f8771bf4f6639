/*
 * Builds a table from ClassDiscriminatorMode ordinals to switch labels 1 to 3; ordinals with no
 * entry stay 0.
 */
package unnamed;

import kotlinx.serialization.json.ClassDiscriminatorMode;

public abstract class NTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$DiscriminatorMode;

    static {
        int[] map = new int[ClassDiscriminatorMode.values().length];
        // Each entry is guarded by NoSuchFieldError, so the table still builds if a constant is
        // missing at run time.
        try {
            map[ClassDiscriminatorMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClassDiscriminatorMode.POLYMORPHIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClassDiscriminatorMode.ALL_JSON_OBJECTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DiscriminatorMode = map;
    }
}
