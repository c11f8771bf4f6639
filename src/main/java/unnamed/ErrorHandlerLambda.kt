/*
 * Swaps any error for a VipErrorEmitted event built from a new null-based state, then emits it.
 */
package unnamed

class ErrorHandlerLambda(
    private val owner: ResolutionViewModel,
) {
    suspend fun apply(collector: EventCollector, error: Throwable) {
        val event = VipErrorEmitted(
            owner.stateFactory.create(null),
            null,
            null,
        )
        error.message
        collector.emit(event)
    }
}
