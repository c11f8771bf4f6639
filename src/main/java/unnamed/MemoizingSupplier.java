/*
 * Caches the first result of a wrapped Guava Supplier. Double-checked locking on lock and the
 * volatile initialized flag means concurrent first callers run the delegate once. Later callers
 * read value without locking.
 */
package unnamed;

import com.google.common.base.Supplier;

import java.io.Serializable;
import java.util.Objects;

public final class MemoizingSupplier implements Supplier, Serializable {
    public final Supplier delegate;
    public final transient Object lock = new Object();
    public transient volatile boolean initialized;
    // "value" does not need to be volatile; visibility piggy-backs
    // on volatile read of "initialized".
    public transient Object value;
    public MemoizingSupplier(Supplier FlagProvider) {
        this.delegate = (Supplier) Objects.requireNonNull(FlagProvider);
    }

    @Override
    public final Object get() {
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {
                    Object t = delegate.get();
                    // value is written before initialized is set, so a thread that sees true also
                    // sees the value; if delegate.get throws, initialized stays false and a later
                    // call tries again.
                    value = t;
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        return "Suppliers.memoize("
                + (initialized ? "<supplier that returned " + value + ">" : delegate)
                + ")";
    }
}
