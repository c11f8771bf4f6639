package unnamed;

/**
 * Process-wide holder of the network configuration: the settings the Application stores at start
 * and the HTTP client ApiClientBase builds from them on first use.
 */
public final class ClientConfig {
    public static ClientConfig instance;

    public NetworkSettings settings;
    public Object httpClient;
}
