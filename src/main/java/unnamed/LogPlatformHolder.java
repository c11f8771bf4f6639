/*
 * Picks the logging platform once, during class initialization. It uses the default platform when
 * its class can be loaded. Otherwise it uses the first entry of LogPlatform.CLASS_NAMES that
 * builds through a public no-argument constructor.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class LogPlatformHolder {
    public static final LogPlatform platform;

    static {
        LogPlatform found;
        try {
            found = DefaultLogPlatform.instance;
        } catch (NoClassDefFoundError unused) {
            found = null;
        }
        if (found == null) {
            StringBuilder errors = new StringBuilder();
            // Tries each known platform class in turn and keeps the first that loads
            for (int i = 0; ; i++) {
                // Only the first three names are tried. If none loads, initialization fails with
                // every collected error.
                if (i >= 3) {
                    throw new IllegalStateException(errors.insert(0, "No logging platforms found:").toString());
                }
                String str = LogPlatform.CLASS_NAMES[i];
                try {
                    found = (LogPlatform) Class.forName(str).getConstructor(null).newInstance(null);
                    break;
                } catch (Throwable error) {
                    // Reflection wraps constructor exceptions, so their cause is recorded instead.
                    errors.append('\n').append(str).append(": ").append(error instanceof InvocationTargetException ? error.getCause() : error);
                }
            }
        }
        platform = found;
    }
}
