/*
 * Maps Jackson JsonToken ordinals to switch case numbers 1 to 10, leaving 0 for tokens not listed,
 * such as START_OBJECT. The array is sized from the token count at class load, so a lookup by any
 * token's ordinal stays in range.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonToken;

public abstract class JsonTokenSwitchMap {
    /**
     * The index is a token's ordinal and the value is its case number.
     */
    public static final int[] $SwitchMap$unnamed$JsonToken = new int[JsonToken.values().length];

    static {
        // Each entry has its own try, so a NoSuchFieldError for one missing constant leaves the
        // other entries set.
        try {
            $SwitchMap$unnamed$JsonToken[JsonToken.VALUE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$JsonToken[JsonToken.VALUE_NUMBER_INT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$unnamed$JsonToken[JsonToken.VALUE_NUMBER_FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$unnamed$JsonToken[JsonToken.VALUE_EMBEDDED_OBJECT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$unnamed$JsonToken[JsonToken.VALUE_TRUE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$unnamed$JsonToken[JsonToken.VALUE_FALSE.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$unnamed$JsonToken[JsonToken.VALUE_NULL.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            $SwitchMap$unnamed$JsonToken[JsonToken.START_ARRAY.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            $SwitchMap$unnamed$JsonToken[JsonToken.FIELD_NAME.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            $SwitchMap$unnamed$JsonToken[JsonToken.END_OBJECT.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
    }
}
