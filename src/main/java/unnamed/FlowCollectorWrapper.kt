/*
 * Wraps a flow collector in one of two modes. Built with a holder and predicate, emit drops values
 * while the predicate returns true; after the first rejected value it sets holder.flag and
 * forwards that value and all later ones. Built with a collector and context, emit passes each
 * value to withCoroutineContext with that context, its state and a wrapping block.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class FlowCollectorWrapper(
    private val holder: AmountHolder?,
    private val collector: FlowCollector<Any?>?,
    private val predicate: (suspend (Any?) -> Boolean)?
) : FlowCollector<Any?> {

    private var context: CoroutineContext?
    private var owner: Any?
    private var block: ViewCreatedCoroutine?

    init {
        context = null
        owner = null
        block = null
    }

    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) : this(null, null, null) {
        this.context = context
        this.owner = ClassRegistry.contextState(context)
        this.block = ViewCreatedCoroutine(collector, null, 14)
    }

    override suspend fun emit(value: Any?) {
        if (holder != null) {
            // Values are skipped while the predicate holds; after the first miss everything is forwarded
            if (!holder.flag) {
                // A null predicate counts as false, so the first value already ends skipping.
                if (predicate?.invoke(value) ?: false) return
                holder.flag = true
            }
            collector?.emit(value)
        } else {
            withCoroutineContext(context!!, value, owner, block!!)
        }
    }
}
