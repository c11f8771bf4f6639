package unnamed;

/**
 * The one setting that points the app at its servers. Every server URL the code names is passed
 * through {@link #url}: when the system property {@value #PROPERTY} holds an origin such as
 * {@code http://127.0.0.1:8080}, the URL's scheme, host and port are replaced by it (path and query
 * stay), so tests and local runs talk to a loopback server; otherwise the code's own URL is used.
 */
public final class ServerConfig {
    public static final String PROPERTY = "tollapp.server";

    private ServerConfig() {
    }

    /** The origin the app is pointed at, or null when it uses the hosts in the code. */
    public static String origin() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        value = value.trim();
        return value.endsWith("/") ? value.substring(0, value.length() - 1) : value;
    }

    /** [codeUrl] with its scheme, host and port replaced by the configured origin, if any. */
    public static String url(String codeUrl) {
        String origin = origin();
        if (origin == null || codeUrl == null) {
            return codeUrl;
        }
        int schemeEnd = codeUrl.indexOf("://");
        if (schemeEnd < 0) {
            return codeUrl;
        }
        int pathStart = codeUrl.indexOf('/', schemeEnd + 3);
        return pathStart < 0 ? origin : origin + codeUrl.substring(pathStart);
    }
}
