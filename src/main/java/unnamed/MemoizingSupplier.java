package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class MemoizingSupplier implements FlagProvider, Serializable {
    public final FlagProvider delegate;
    public final transient Object lock = new Object();
    public transient volatile boolean initialized;
    // "value" does not need to be volatile; visibility piggy-backs
    // on volatile read of "initialized".
    public transient Object value;
    public MemoizingSupplier(FlagProvider FlagProvider) {
        this.delegate = (FlagProvider) Objects.requireNonNull(FlagProvider);
    }

    @Override
    public final Object get() {
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {
                    Object t = delegate.get();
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
