package unnamed;

/**
 * Both defaults return false. values is never read, so null is accepted.
 */
public abstract class OptionalCapabilities {

    public boolean isAvailable() {
        return false;
    }

    public boolean isSupported(int[] values) {
        return false;
    }
}
