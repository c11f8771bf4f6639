/*
 * Wraps a FlowCollector and forwards each emitted value in one of two modes, picked by the
 * constructor used. Mode 0 stores any throwable raised by the wrapped collector in a ResultHolder2
 * and rethrows it. Mode 1 forwards values while a suspend predicate returns true. The file-level
 * suppression is what allows access to the kotlinx internal AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FlowOperator : FlowCollector<Any?> {
    constructor(upstream: FlowCollector<Any?>, holderTryCall2: ResultHolder2) {
        this.upstream = upstream
        this.state = holderTryCall2
        this.mode = 0
    }

    constructor(block: suspend (Any?) -> Boolean, upstream: FlowCollector<Any?>) {
        this.state = block
        this.upstream = upstream
        this.mode = 1
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (this.mode != 0) {
            // Mode 1 passes values on while the predicate holds and aborts the flow otherwise.
            if (!(this.state as suspend (Any?) -> Boolean).invoke(value)) {
                // The exception carries this instance as its owner.
                throw AbortFlowException(this)
            }
            upstream.emit(value)
        } else {
            // Mode 0 records a failure thrown downstream before rethrowing it.
            try {
                upstream.emit(value)
            } catch (it: Throwable) {
                (this.state as ResultHolder2).error = it
                throw it
            }
        }
    }

    /**
     * Each constructor pairs mode with a matching state type: 0 with ResultHolder2, 1 with the
     * predicate; emit relies on that pairing for its unchecked casts.
     */
    @JvmField
    val mode: Int
    @JvmField
    val state: Any
    @JvmField
    val upstream: FlowCollector<Any?>
}
