package unnamed;

/**
 * A single shared instance. nextRequestCode starts at 0 and entries starts empty.
 */
public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public int nextRequestCode;
    public final ConfigStore entries = new ConfigStore();
}
