/*
 * Provider whose single shared object is INSTANCE. Beyond what ProviderBase gives, it adds only a
 * fixed toString label.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NoOpProvider extends ProviderBase {
    public static final NoOpProvider INSTANCE;

    static {
        NoOpProvider instance = new NoOpProvider();
        new AtomicBoolean();
        INSTANCE = instance;
    }

    @Override
    public final String toString() {
        return "No-op Provider";
    }
}
