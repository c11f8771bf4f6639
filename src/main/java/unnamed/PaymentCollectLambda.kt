/*
 * Runs each registered tertiary handler once against a DataStoreUpdater seeded with the payload
 * read from source. It then clears the handlers and sets the shared AmountHolder to true under the
 * lock. It returns an AnalyticsEvent made of the final value's hash, the current version and the
 * value.
 */
package unnamed

class PaymentCollectLambda(
    private val source: DataStoreWriter,
    private val handlers: SharedComponents
) : Extension0<AnalyticsEvent> {
    override suspend operator fun invoke(): AnalyticsEvent {
        val job = Checks.createLock()
        val result = AmountHolder()
        val finalValue = ResultHolder2()
        val initialValue = source.readData(true)
        finalValue.value = initialValue.payload
        val processor = DataStoreUpdater(job, result, finalValue, source)
        handlers.tertiary?.forEach { handler ->
            handler.invoke(processor)
        }
        // Cleared so a later call does not run the same handlers again.
        handlers.tertiary = null
        // Mark the handlers as finished while holding the lock
        job.lock()
        try {
            result.value = true
        } finally {
            job.unlock(null)
        }
        val currentValue = finalValue.value
        return AnalyticsEvent(currentValue.hashCode(), source.versionProvider().currentVersion(), currentValue)
    }
}
