package unnamed;

/**
 * defaultValue is assigned in the static block rather than as a constant, so reading it runs the
 * initialization below.
 */
public abstract class BaseConstants {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // called for its side effect only
        Serialization.Companion.ensureInitialized();
    }
}
