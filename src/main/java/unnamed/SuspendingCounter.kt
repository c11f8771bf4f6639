/*
 * Implements CounterContract with a count kept in the counter's payload, a mutex guarding caller
 * blocks, and a pool returned as its event stream.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class SuspendingCounter(id: String) : CounterContract {
    // Per-instance counter, lock and update stream
    val counter = TaggedHandler(10)
    val mutex = Checks.newMutex()
    val pool = DispatchWrapper(16, CounterPolicy(2, null))

    override suspend fun increment(): Int {
        // Relies on payload being an AtomicInteger, so concurrent increments never lose updates.
        return (counter.payload as AtomicInteger).incrementAndGet()
    }

    override suspend fun currentCount(): Int {
        return (counter.payload as AtomicInteger).get()
    }

    override suspend fun <T> withLock(proxies: suspend () -> T): T {
        mutex.lock()
        try {
            return proxies()
        } finally {
            mutex.unlock(null)
        }
    }

    override suspend fun <T> withPermit(proxies: suspend (Boolean) -> T): T {
        // Does not wait: the block learns whether it holds the lock and runs either way, and only
        // a taken lock is released.
        val wasLocked = mutex.tryLock()
        try {
            return proxies(wasLocked)
        } finally {
            if (wasLocked) mutex.unlock(null)
        }
    }

    override fun getPool(): EventStream {
        return pool
    }
}
