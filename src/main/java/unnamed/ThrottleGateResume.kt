package unnamed

import kotlinx.coroutines.CoroutineScope

// Keeps the cached reference updated with every value the data flow emits.
fun ThrottleGate.resumeNavigation(): suspend CoroutineScope.() -> Unit = {
    store.data.collect(
        ReferenceCollector(stateRef)
    )
}

// Suspends until the data flow delivers a value and returns it.
fun ThrottleGate.getActiveSlot(): suspend CoroutineScope.() -> Any? = {
    val data = store.data
    AppLogger.awaitValue(data)
}
