package unnamed

import kotlinx.coroutines.sync.Mutex

class DataStoreUpdater(
    val lock: Mutex,
    val state: DataStoreState,
    val store: DataStoreHolder,
    val writer: DataStoreWriter
) {
    // Runs the transform under the lock and writes the result only when it differs from the current value.
    suspend fun updateData(transform: SuspendTransform): Any? {
        lock.lock()
        try {
            if (state.initialized) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }

            val result = transform(store.value)
            val currentValue = store.value

            if (result != currentValue) {
                // The write comes before the in-memory update, so if it throws, store.value keeps
                // its old value.
                writer.write(result, false)
                store.value = result
            }

            return store.value
        } finally {
            // Releases the lock even when the transform or write throws.
            lock.unlock()
        }
    }
}
