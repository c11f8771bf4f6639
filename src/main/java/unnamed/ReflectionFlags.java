/*
 * Reads two JVM system properties once at class load into boolean flags. Each flag is true only
 * when its property is set to a value that Boolean.parseBoolean accepts as true, case ignored.
 */
package unnamed;

public abstract class ReflectionFlags {
    public static final boolean useK1Implementation;
    public static final boolean loadMetadataDirectly;

    static {
        Object raw;

        // (1) useK1Implementation
        try {
            // Any Throwable from reading the property counts as unset and leaves the flag false
            // instead of failing class initialization.
            raw = System.getProperty("kotlin.reflect.jvm.useK1Implementation");
        } catch (Throwable t) {
            raw = new kotlin.Result.Failure(t);
        }
        String v1 = (raw instanceof kotlin.Result.Failure) ? null : (String) raw;
        useK1Implementation = v1 != null && Boolean.parseBoolean(v1);

        // (2) loadMetadataDirectly
        try {
            raw = System.getProperty("kotlin.reflect.jvm.loadMetadataDirectly");
        } catch (Throwable t) {
            raw = new kotlin.Result.Failure(t);
        }
        String v2 = (raw instanceof kotlin.Result.Failure) ? null : (String) raw;
        loadMetadataDirectly = (v2 != null && Boolean.parseBoolean(v2));
    }
}
