/*
 * Calls a wrapped FlagProvider on the first get and returns that cached value afterwards, swapping
 * the delegate for the ABSENT sentinel once it has run.
 */
package unnamed;

import java.util.Objects;

public final class MemoizingSupplier2 implements FlagProvider {
    public static final ConstantSupplier ABSENT = new ConstantSupplier(24);
    public Object value;
    public final Object lock = new Object();
    public volatile FlagProvider delegate;

    public MemoizingSupplier2(FlagProvider delegate) {
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // The unlocked test skips locking once cached, and the recheck under the lock keeps two
        // threads from both calling the delegate; value is written before the volatile delegate,
        // so a reader who sees ABSENT also sees value.
        if (this.delegate != MemoizingSupplier2.ABSENT) {
            synchronized (this.lock) {
                if (this.delegate != MemoizingSupplier2.ABSENT) {
                    this.value = this.delegate.get();
                    this.delegate = MemoizingSupplier2.ABSENT;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        if (obj == MemoizingSupplier2.ABSENT) {
            obj = "<supplier that returned " + this.value + ">";
        }
        return "Suppliers.memoize(" + obj + ")";
    }
}
