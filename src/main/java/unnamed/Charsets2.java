package unnamed;

import java.nio.charset.Charset;

/** Contains constant definitions for the UTF (Unicode Transformation Format) character sets. */
public abstract class Charsets2 {

    /** Constants for some commonly used charsets. */
    public static final Charset UTF_8;
    public static final Charset UTF_16BE;
    public static final Charset UTF_16LE;

    static {
        // Charset.forName throws on an unsupported name, which fails class initialization.
        final Charset forName = Charset.forName("UTF-8");
        UTF_8 = forName;
        Charset.forName("UTF-16");
        final Charset forName3 = Charset.forName("UTF-16BE");
        UTF_16BE = forName3;
        final Charset forName4 = Charset.forName("UTF-16LE");
        UTF_16LE = forName4;
        Charset.forName("US-ASCII");
        Charset.forName("ISO-8859-1");
    }

    /**
     * These have no initializer and stay null until assigned.
     */
    public volatile static Charset fallbackCharset;
    public volatile static Charset defaultCharset;
}
