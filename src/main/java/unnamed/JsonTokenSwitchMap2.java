/*
 * Maps each Gson JsonToken ordinal to a small case number (BEGIN_ARRAY 1 up to NULL 6) so a switch
 * can branch on token kind; tokens not listed keep 0. Each assignment catches NoSuchFieldError, so
 * a constant absent at runtime leaves its slot at 0 instead of failing class setup.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

public abstract class JsonTokenSwitchMap2 {
    /**
     * Sized by the number of JsonToken constants and indexed by ordinal.
     */
    public static final int[] $SwitchMap$unnamed$JsonToken = new int[JsonToken.values().length];

    static {
        try {
            $SwitchMap$unnamed$JsonToken[JsonToken.BEGIN_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$JsonToken[JsonToken.BEGIN_OBJECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$JsonToken[JsonToken.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$JsonToken[JsonToken.NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$JsonToken[JsonToken.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$JsonToken[JsonToken.NULL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
