/*
 * Performs the atomic field operations of a future through five caller-supplied
 * AtomicReferenceFieldUpdaters. These cover ordered stores into a WaiterNode's thread and next
 * fields, compare-and-set on a FutureBase's waiters, listeners and value, and swaps that replace a
 * list head with a tombstone. Each updater must target the field that its field name and the
 * methods using it expect.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReferenceUpdaterHelper extends CoroutineMarker {

    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater waiterNextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public ReferenceUpdaterHelper(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        super(0);
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.waiterNextUpdater = atomicReferenceFieldUpdater2;
        this.waitersUpdater = atomicReferenceFieldUpdater3;
        this.listenersUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public void lazySetThread(WaiterNode waiter, Thread thread) {
        // lazySet gives an ordered store without a full memory fence.
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public void lazySetNext(WaiterNode waiter, WaiterNode next) {
        this.waiterNextUpdater.lazySet(waiter, next);
    }

    @Override
    public boolean casWaiters(FutureBase future, WaiterNode expect, WaiterNode update) {
        // Retries only while the field still holds expect; false therefore means the field now
        // holds another value, true means update was installed.
        do {
            if (this.waitersUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (this.waitersUpdater.get(future) == expect);
        return false;
    }

    @Override
    public boolean casListeners(FutureBase future, ListenerNode expect, ListenerNode update) {
        do {
            if (this.listenersUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (this.listenersUpdater.get(future) == expect);
        return false;
    }

    @Override
    public boolean casValue(FutureBase future, Object expect, Object update) {
        do {
            if (this.valueUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (this.valueUpdater.get(future) == expect);
        return false;
    }

    @Override
    public WaiterNode getAndSetWaiters(FutureBase future) {
        // Returns the head present before the swap; a later casWaiters expecting that head then
        // fails because the field now holds TOMBSTONE.
        return (WaiterNode) this.waitersUpdater.getAndSet(future, WaiterNode.TOMBSTONE);
    }

    @Override
    public ListenerNode getAndSetListeners(FutureBase future) {
        // Same swap for the listener list, leaving ListenerNode.TOMBSTONE in the field.
        return (ListenerNode) this.listenersUpdater.getAndSet(future, ListenerNode.TOMBSTONE);
    }
}
