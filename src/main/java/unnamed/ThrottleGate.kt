/*
 * Allows an attempt only after a minimum interval has passed since the last successful run, as
 * recorded in a ThrottleState from the store. The init block loads the first stored value into
 * stateRef in the background, and currentState loads it blocking if stateRef is still empty.
 * updateState writes only to the store and leaves stateRef unchanged.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ThrottleGate(
    context: CoroutineContext,
    val clock: Clock,
    val store: StateStore
) {
    val stateRef = AtomicReference<ThrottleState>()

    init {
        CoroutineScope(context).launch { stateRef.set(store.data.first()) }
    }

    fun currentState(): ThrottleState {
        val ref = stateRef
        if (ref.get() == null) {
            val loaded = runBlocking { store.data.first() }
            // Spins until this thread's value is installed or another thread's value appears.
            while (!ref.compareAndSet(null, loaded) && ref.get() == null) {
            }
        }
        return ref.get()!!
    }

    // Blocked while less than the configured interval has passed since the last run.
    fun canAttempt(): Boolean {
        val lastRun = currentState().lastSuccessfulRunMillis
        val interval = currentState().minIntervalMillis
        if (lastRun != null && interval != null) {
            // Example: last run 1000, interval 500 and now 1400 give 400 < 500, so the attempt is
            // refused.
            if (Clock.now().millis - lastRun < interval) {
                return false
            }
        }
        return true
    }

    suspend fun updateState(state: ThrottleState) {
        try {
            store.updateData { state }
        } catch (e: IOException) {
            e.toString()
        }
    }
}
