/*
 * Logger that forwards formatter and writer lookups and log calls to a delegate held in an
 * AtomicReference, read afresh on every call.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class SwappableLogger extends BaseLogger {
    /**
     * Storing a new logger here redirects all later calls.
     */
    public final AtomicReference delegate;

    public SwappableLogger(BaseLogger delegate) {
        this.delegate = new AtomicReference(delegate);
    }

    @Override
    public final MapHolder getFormatter() {
        return ((BaseLogger) this.delegate.get()).getFormatter();
    }

    @Override
    public final AppLogger getWriter() {
        return ((BaseLogger) this.delegate.get()).getWriter();
    }

    @Override
    public final void log(String formatterId, Level level, boolean filterOn) {
        ((BaseLogger) this.delegate.get()).log(formatterId, level, filterOn);
    }

    /**
     * The shared instance starts out delegating to NoOpProvider.INSTANCE.
     */
    public static final SwappableLogger GLOBAL = new SwappableLogger(NoOpProvider.INSTANCE);
}
