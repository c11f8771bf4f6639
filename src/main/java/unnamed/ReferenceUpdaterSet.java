/*
 * Holds AtomicReferenceFieldUpdater instances for a future's result, state and tail fields and for
 * a waiter node's thread and next fields. It exposes lazy sets and compare-and-set operations on
 * them through BaseCollectionFlags overrides.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReferenceUpdaterSet extends BaseCollectionFlags {
    /**
     * Each updater targets one volatile reference field, and its type parameters fix which class
     * holds the field and what it stores.
     */
    public final AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> nextUpdater;
    public final AtomicReferenceFieldUpdater<FutureBase, ResultNode> resultUpdater;
    public final AtomicReferenceFieldUpdater<FutureBase, Object> stateUpdater;
    public final AtomicReferenceFieldUpdater<WaiterNode, Thread> threadUpdater;
    public final AtomicReferenceFieldUpdater<FutureBase, WaiterNode> tailUpdater;

    public ReferenceUpdaterSet(AtomicReferenceFieldUpdater<WaiterNode, Thread> threadUpdater, AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> nextUpdater, AtomicReferenceFieldUpdater<FutureBase, WaiterNode> tailUpdater, AtomicReferenceFieldUpdater<FutureBase, ResultNode> resultUpdater, AtomicReferenceFieldUpdater<FutureBase, Object> stateUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.tailUpdater = tailUpdater;
        this.resultUpdater = resultUpdater;
        this.stateUpdater = stateUpdater;
    }

    @Override
    public final void lazySetNext(WaiterNode node, WaiterNode newNext) {
        // lazySet is an ordered write that other threads may see later, cheaper than a full
        // volatile write.
        this.nextUpdater.lazySet(node, newNext);
    }

    @Override
    public final void lazySetThread(WaiterNode node, Thread newThread) {
        this.threadUpdater.lazySet(node, newThread);
    }

    // The cas methods retry while the field still holds the expected value
    @Override
    public final boolean casResult(FutureBase zuper, ResultNode expect, ResultNode update) {
        AtomicReferenceFieldUpdater<FutureBase, ResultNode> updater;
        do {
            updater = this.resultUpdater;
            // Compares by identity, so an equal but distinct object does not count as the expected
            // value.
            if (updater.compareAndSet(zuper, expect, update)) {
                return true;
            }
        } while (updater.get(zuper) == expect);

        // False means another thread has already replaced expect; if another node was swapped in,
        // get returns it and the loop stops.
        return false;
    }

    @Override
    public final boolean casState(FutureBase zuper, Object expect, Object update) {
        AtomicReferenceFieldUpdater<FutureBase, Object> updater;
        do {
            updater = this.stateUpdater;
            // Same identity-based swap as casResult, applied to the future's state field.
            if (updater.compareAndSet(zuper, expect, update)) {
                return true;
            }
        } while (updater.get(zuper) == expect);

        return false;
    }

    @Override
    public final boolean casTail(FutureBase zuper, WaiterNode expect, WaiterNode update) {
        AtomicReferenceFieldUpdater<FutureBase, WaiterNode> updater;
        do {
            updater = this.tailUpdater;
            // Same identity-based swap as casResult, applied to the future's tail field.
            if (updater.compareAndSet(zuper, expect, update)) {
                return true;
            }
        } while (updater.get(zuper) == expect);

        return false;
    }
}
