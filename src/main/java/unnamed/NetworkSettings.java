package unnamed;

/**
 * Settings of the app's server connection, set once by the Application at start: the base URL of
 * the toll-account service, the connect/read/write timeout, and whether the client is built in
 * debug mode. ApiClientBase reads them when it builds the shared HTTP client.
 */
public final class NetworkSettings {
    public String baseUrl;
    public long timeoutMillis;
    public boolean debug;
}
