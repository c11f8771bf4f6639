/*
 * Translates each KParameter.Kind ordinal into a case number from 1 to 4 for switch statements;
 * any kind not listed keeps 0.
 */
package unnamed;

import kotlin.reflect.KParameter;

public abstract class ParameterKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$ValueParameterDescriptor;

    static {
        int[] iArr = new int[KParameter.Kind.values().length];
        // Each lookup is guarded, so a Kind enum that lacks the constant at run time leaves its
        // slot at 0 instead of failing class initialization.
        try {
            iArr[KParameter.Kind.INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[KParameter.Kind.CONTEXT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[KParameter.Kind.EXTENSION_RECEIVER.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[KParameter.Kind.VALUE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$unnamed$ValueParameterDescriptor = iArr;
    }
}
