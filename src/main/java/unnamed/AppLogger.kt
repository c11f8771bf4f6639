package unnamed

import android.util.Log

/**
 * The app's trace log: which screen did what ("loginFragment", "onResume", "LoginFragment"), and
 * problems met while filling a screen. Written to the device log under the screen's name.
 */
object AppLogger {
    /** [key] and [message] logged for [screen]. */
    @JvmStatic fun log(key: String?, message: String?, screen: String?) {
        Log.d(screen ?: "App", "$key: $message")
    }

    /** [message] logged for [screen]. */
    @JvmStatic fun log(message: String?, screen: String?) {
        Log.d(screen ?: "App", message ?: "")
    }

    @JvmStatic fun logEvent(key: String?, message: String?, screen: String?) = log(key, message, screen)
    @JvmStatic fun logEvent(message: String?, screen: String?) = log(message, screen)
    @JvmStatic fun logMethod(key: String?, message: String?, screen: String?) = log(key, message, screen)
    @JvmStatic fun logStatus(key: String?, message: String?, screen: String?) = log(key, message, screen)
    @JvmStatic fun logDebug(key: String?, message: String?, screen: String?) = log(key, message, screen)
    @JvmStatic fun logInfo(key: String?, message: String?, screen: String?) = log(key, message, screen)
    @JvmStatic fun logWithTag(key: String?, message: String?, screen: String?) = log(key, message, screen)
    @JvmStatic fun logMessage(message: String?, screen: String?) = log(message, screen)

    @JvmStatic fun logWarning(message: String?, screen: String?) {
        Log.w(screen ?: "App", message ?: "")
    }

    @JvmStatic fun logError(message: String?, screen: String?) {
        Log.e(screen ?: "App", message ?: "")
    }

    /** [key] and [message] logged as an error for [screen]. */
    @JvmStatic fun logError(key: String?, message: String?, screen: String?) {
        Log.e(screen ?: "App", "$key: $message")
    }
}
