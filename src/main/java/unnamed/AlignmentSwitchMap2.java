/*
 * Maps each ConstraintAnchor.Type ordinal to a small case number (LEFT 1, RIGHT 2, TOP 3, BASELINE
 * 4, BOTTOM 5) for use in switch statements; any slot not set stays 0.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;

public abstract class AlignmentSwitchMap2 {
    /**
     * Sized from the enum's value count at run time, so every ordinal has a slot.
     */
    public static final int[] $SwitchMap$unnamed$AnchorSide = new int[ConstraintAnchor.Type.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing at run time (NoSuchFieldError)
        // leaves only its slot at 0.
        try {
            $SwitchMap$unnamed$AnchorSide[ConstraintAnchor.Type.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorSide[ConstraintAnchor.Type.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorSide[ConstraintAnchor.Type.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorSide[ConstraintAnchor.Type.BASELINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorSide[ConstraintAnchor.Type.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
