/*
 * Keeps an atomic counter that starts at Integer.MAX_VALUE and drops to 0 on reset, plus a shared
 * PriorityKey built with 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ResettableCounter extends ResettableBase {
    public final AtomicLong counter = new AtomicLong(Integer.MAX_VALUE);

    @Override
    public final void reset() {
        counter.set(0L);
    }
    public static final PriorityKey DEFAULT_PRIORITY = new PriorityKey(0);
}
