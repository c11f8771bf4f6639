/*
 * Holds a single shared instance with a mutable request counter and a ConfigStore of entries.
 */
package unnamed;

public final class RequestCodeRegistry {
    public static final RequestCodeRegistry INSTANCE = new RequestCodeRegistry();
    public int nextRequestCode;
    public final ConfigStore entries = new ConfigStore();
}
