/*
 * Looks up the name of a class on the call stack through the runtime's VMStack and gives null
 * where that call is unavailable, while the static block runs a few environment probes once at
 * class load.
 */
package unnamed;

import android.os.Build;

import dalvik.system.VMStack;

public final class CallerClassHelper extends StackInspector {
    public static final ConfigFlag cache;

    /**
     * Any Throwable, including a missing VMStack class or method, is caught, so callers must
     * handle a null name.
     */
    public static String getCallerClassName() {
        try {
            return VMStack.getStackClass2().getName();
        } catch (Throwable t) {
            return null;
        }
    }

    static {
        // Environment probes; their results are not kept.
        try {
            Class.forName("dalvik.system.VMStack")
                    .getMethod("getStackClass2");
            ListChecks.class.getName().equals(
                    getCallerClassName());
        } catch (Throwable t) {
        }
        String fingerprint = Build.FINGERPRINT;
        if (fingerprint != null) {
            "robolectric".equals(fingerprint);
        }
        cache = new ConfigFlag(16);
    }

}
