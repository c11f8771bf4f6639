package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.conflate

// Suspend blocks run for a DataRepository.

internal fun <T> DataRepository.refreshBlock(): suspend FlowCollector<T>.() -> Unit = {
    refresh()
}

// Waits for the startup task, then collects the latest updates only.
internal fun DataRepository.observeBlock(): suspend CoroutineScope.() -> Unit = {
    (startup.task as PendingWork).await()
    source().updates().conflate().collect(UpdateCollector(1, this@observeBlock))
}

// Returns the current state when already loaded; otherwise prepares and loads,
// turning a failure while preparing into a FailureResult.
internal fun DataRepository.loadBlock(): suspend CoroutineScope.() -> Any? = block@{
    if (state.current() is LoadedState) {
        return@block state.current()
    }
    try {
        prepare()
    } catch (e: Throwable) {
        // Only failures from prepare are wrapped, with -1. An exception thrown by load propagates
        // to the caller.
        return@block FailureResult(e, -1)
    }
    load(false)
}
