/*
 * Collects the upstream, then runs the completion action. On failure, the action sees the
 * exception through a failed collector before the exception is rethrown. On success, the action
 * gets a holder of the collector and the current context.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class SafeFlowCollector(
    val upstream: UpstreamAction,
    val action: CompletionAction
) : ContextAction {

    override suspend fun collect(collector: ValueCollector) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // let the completion action see the failure, then rethrow it
            CompletionHelper.runSafely(FailedValueCollector(e), action, e)
            throw e
        }
        val holder = ContextHolder2(collector, coroutineContext)
        try {
            action.invoke(holder, null)
        } finally {
            // Runs even if the action throws.
            holder.releaseIntercepted()
        }
    }
}
