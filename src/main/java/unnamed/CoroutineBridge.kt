/*
 * Sends each emitted value to one of three bodies chosen by kind, with payload cast to the type
 * that body needs. Kind 0 unwraps a result and either forwards its value downstream or rethrows
 * its failure. Kind 1 asks a writer to reload its cache. Any other kind stores a new state on a
 * view model and processes that state's data.
 */
package unnamed

// kind selects which collector body runs for an emitted value
class CoroutineBridge(private val kind: Int, private val payload: Any?) : DataStoreImpl2<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val downstream = payload as DataStoreImpl2<Any?>
                // A ThrowableResult rethrows its cause, so the failure reaches the collector.
                // ErrorState and UNINITIALIZED end in an IllegalStateException from error().
                when (val result = value as CoroutineType) {
                    is ThrowableResult -> throw result.cause
                    is AnalyticsEvent -> downstream.emit(result.value)
                    is ErrorState, is UNINITIALIZED -> error(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
            }

            1 -> {
                val writer = payload as DataStoreWriter
                if (writer.inMemoryCache.currentState() !is ErrorState) {
                    writer.reloadCache(true)
                }
            }

            else -> {
                val currentState = value as BiometricPromptManager
                val viewModel = payload as ResolutionViewModel
                viewModel.latestState = currentState
                // The flag is cleared before reset() runs, so a pending reset happens once. It
                // also happens after latestState is updated and before process() sees the new
                // data.
                if (viewModel.resetPending) {
                    viewModel.resetPending = false
                    viewModel.reset()
                }
                viewModel.process(currentState.data.value, EventCategory.GENERAL)
            }
        }
    }
}
