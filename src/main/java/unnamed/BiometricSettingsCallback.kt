package unnamed

import android.content.Context
import android.os.Looper
import androidx.biometric.BiometricPrompt

/**
 * Result of the biometric prompt of the Biometrics settings screen. A successful scan creates the
 * app's key pair in the background and then registers the public key with the server
 * (registerAppKey, see DispatchRunnable kind 6 and DispatchHandler kind 0); an error or cancel
 * turns the switch back off.
 */
class BiometricSettingsCallback(
    context: Context,
    private val fragment: BiometricsFragment
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val replyHandler = DispatchHandler(fragment, Looper.getMainLooper(), 0)
        Thread(DispatchRunnable(6, fragment, replyHandler)).start()
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        fragment.fingerprintSwitch?.isChecked = false
    }
}
