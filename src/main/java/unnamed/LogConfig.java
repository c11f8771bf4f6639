/*
 * Holds logging constants created once in the static initializer: a logger named after this class,
 * a buffer size of 65536, and an EmptyInputStream exposed as NULL_OUTPUT.
 */
package unnamed;

import java.io.PrintWriter;
import java.util.Properties;

public abstract class LogConfig {
    public static final EmptyInputStream NULL_OUTPUT;
    public static final Logger2 LOGGER;
    public static final int BUFFER_SIZE;

    static {
        final Properties settings = LoggerFactory.settings;
        LOGGER = LoggerFactory.getLogger(LogConfig.class.getName());
        BUFFER_SIZE = 65536;
        final NullOutputStream nullOutputStream = new NullOutputStream();
        final EmptyInputStream emptyInputStream = new EmptyInputStream();
        NULL_OUTPUT = emptyInputStream;
        final NullWriter nullWriter = new NullWriter();
        final PrintWriter printWriter = new PrintWriter(nullWriter);
    }
}
