/*
 * Computes a value lazily from a Kotlin Function0 and publishes it in the volatile field b with
 * compare-and-set. Several threads may run the initializer at once, but only the first result
 * stored is returned to all of them.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazy implements LazyValue2, Serializable {
    // Field "b" is looked up by name for the updater.
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class,
            Object.class, "b");
    public volatile kotlin.jvm.functions.Function0 initializer;
    public volatile Object b;

    @Override
    public final Object getValue() {
        Object obj = this.b;
        Object materialDialog = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        // Any value other than the UNINITIALIZED_VALUE marker counts as computed, including null.
        if (obj != materialDialog) {
            return obj;
        }
        kotlin.jvm.functions.Function0 function0 = this.initializer;
        if (function0 != null) {
            Object invoke = function0.invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = UPDATER;
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, materialDialog, invoke)) {
                    // The initializer is dropped only by the thread that won the swap, so a later
                    // reader sees either the marker or a stored value.
                    this.initializer = null;
                    return invoke;
                }
            } while (atomicReferenceFieldUpdater.get(this) == materialDialog);
        }
        return this.b;
    }

    @Override
    public final String toString() {
        // toString never triggers initialization; before the value exists, it prints a fixed
        // message.
        return this.b != kotlin.UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
