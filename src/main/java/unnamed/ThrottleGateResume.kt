package unnamed

import kotlinx.coroutines.CoroutineScope

// Keeps the cached reference updated with every value the data flow emits.
fun ThrottleGate.resumeNavigation(): suspend CoroutineScope.() -> Unit = {
    dispatcher.data.collect(
        ReferenceCollector(cachedResult)
    )
}

// Suspends until the data flow delivers a value and returns it.
fun ThrottleGate.getActiveSlot(): suspend CoroutineScope.() -> Any? = {
    val data = dispatcher.data
    AppLogger.awaitValue(data)
}
