/*
 * Lazy value that runs its initializer on first use, guarded by the UNINITIALIZED_VALUE sentinel
 * and double-checked locking on itself.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy implements LazyValue2, Serializable {
    public kotlin.jvm.functions.Function0 initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(kotlin.jvm.functions.Function0 initializer) {
        this.initializer = initializer;
        this.value = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    @Override
    public final Object getValue() {
        Object obj;
        Object obj2 = this.value;
        Object uninitialized = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        // The volatile read lets calls after initialization return without taking the lock.
        if (obj2 != uninitialized) {
            return obj2;
        }
        synchronized (this.lock) {
            obj = this.value;
            // This second check stops two threads that both saw the sentinel from both running the
            // initializer; if it throws, the sentinel stays and the next call retries.
            if (obj == uninitialized) {
                kotlin.jvm.functions.Function0 initializer = this.initializer;
                obj = initializer.invoke();
                this.value = obj;
                // Once a value is stored, the initializer is dropped, so anything it captures can
                // be collected.
                this.initializer = null;
            }
        }
        return obj;
    }

    @Override
    public final String toString() {
        // toString never forces initialization.
        return this.value != kotlin.UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
