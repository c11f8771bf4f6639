/*
 * Static wrappers over the platform BiometricPrompt API. A caller creates a Builder, sets title,
 * subtitle, description and negative button on it, builds the prompt, then calls authenticate.
 * Each method forwards its arguments unchanged to the matching platform call, so the platform's
 * own rules apply.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public abstract class BiometricPromptHelper {

    public static BiometricPrompt.Builder createBuilder(Context context) {
        return new BiometricPrompt.Builder(context);
    }

    public static void setTitle(BiometricPrompt.Builder builder, CharSequence title) {
        builder.setTitle(title);
    }

    public static void setSubtitle(BiometricPrompt.Builder builder, CharSequence subtitle) {
        builder.setSubtitle(subtitle);
    }

    public static void setDescription(BiometricPrompt.Builder builder, CharSequence description) {
        builder.setDescription(description);
    }

    /**
     * The listener runs on the given executor when the negative button is pressed.
     */
    public static void setNegativeButton(BiometricPrompt.Builder builder, CharSequence text,
                                          Executor executor, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, executor, listener);
    }

    public static BiometricPrompt build(BiometricPrompt.Builder builder) {
        return builder.build();
    }

    /**
     * Results reach callback on executor; cancelling cancelSignal ends the authentication.
     */
    public static void authenticate(BiometricPrompt prompt, CancellationSignal cancelSignal,
                                     Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        prompt.authenticate(cancelSignal, executor, callback);
    }
}
