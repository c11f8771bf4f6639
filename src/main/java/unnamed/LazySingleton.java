/*
 * Provider that calls its wrapped provider at most once and caches the result, using
 * double-checked locking on this.
 */
package unnamed;

public final class LazySingleton implements com.google.firebase.inject.Provider {
    public final static Object UNINITIALIZED;

    static {
        // A private sentinel object instead of null, so a provider that returns null is still
        // cached and not called again.
        UNINITIALIZED = new Object();
    }

    public volatile Object value;
    public volatile com.google.firebase.inject.Provider initializer;

    public LazySingleton(final com.google.firebase.inject.Provider initializer) {
        this.value = LazySingleton.UNINITIALIZED;
        this.initializer = initializer;
    }

    @Override
    public final Object get() {
        final Object value = this.value;
        if (value == LazySingleton.UNINITIALIZED) {
            // Rechecking under the lock stops two threads that both saw the sentinel from each
            // calling the initializer.
            synchronized (this) {
                final Object value2 = this.value;
                if (value2 == LazySingleton.UNINITIALIZED) {
                    final Object value3 = this.initializer.get();
                    this.value = value3;
                    // Dropping the initializer after use releases whatever it referenced.
                    this.initializer = null;
                    return value3;
                }
                return value2;
            }
        }
        return value;
    }
}
