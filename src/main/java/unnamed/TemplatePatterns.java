package unnamed;

import java.util.regex.Pattern;

/**
 * Holds only the constant DEFAULT_INDEX, which is fixed at 0.
 */
public abstract class TemplatePatterns {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // The compiled ${...} pattern is not kept
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
