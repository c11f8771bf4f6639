package unnamed;

/**
 * DEFAULT_PRIORITY is always 0. Loading this class also loads MemoryUtil.
 */
public abstract class DefaultConstants {

    public static final int DEFAULT_PRIORITY;
    static {
        DEFAULT_PRIORITY = 0;
        // Reading the field makes sure MemoryUtil is initialized
        int level = MemoryUtil.level;
    }
}
