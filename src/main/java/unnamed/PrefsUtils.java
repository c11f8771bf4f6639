package unnamed;

import android.content.Context;

/**
 * Writes to the app's preference file "EzPassPref" and hands out the AES-GCM helper (GenericHandler,
 * key alias "KEY" in the Android keystore) used for the encrypted values in it (userName,
 * rememberMeuserName, savedAccountNumber, the biometric key pair).
 */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /** The encryption helper, creating the keystore key on first use; null when the keystore cannot be used. */
    public static GenericHandler getCipherHelper(Context context) {
        try {
            return new GenericHandler(0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
