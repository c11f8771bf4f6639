package unnamed

import kotlinx.coroutines.CoroutineScope

// Runs one of two coroutine bodies for the resolution view model, chosen by variant.
class ResolutionSuspendLambda(
    val viewModel: ResolutionViewModel,
    val variant: Int
) {
    /**
     * Variant 0 follows the session data; any other value runs the one-off update.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (this.variant == 0) {
            // Follow the stored session data and pass it on to the view model's collector
            TransformedFlow(viewModel.dataStore.data, SessionTransform(viewModel, null), 20, false)
                .collect(SessionCollector(2, viewModel))
        } else {
            // Any exception from the update, not just storage errors, falls back to resetting the
            // in-memory state.
            try {
                viewModel.dataStore.updateData(SessionUpdate(viewModel, null, 0))
            } catch (e: Exception) {
                e.message
                // The store could not be updated, so only the in-memory session gets a fresh state
                viewModel.localSessionData = viewModel.localSessionData.copy(state = viewModel.stateFactory.create())
            }
        }
    }
}
