/*
 * Completes a start request for the holder's primary ValueHolder2: a failure records the error,
 * and a success stores the result, builds a BroadcastReceiverHolder from it, marks the state as 1
 * and hands queued pending items to a CameraOpenRunnable.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class SessionStartCallback extends TransitionBase {
    public final EventBusHolder holder;

    public SessionStartCallback(EventBusHolder eventBusHolder) {
        super(7);
        this.holder = eventBusHolder;
    }

    @Override
    public final void onFailure(Throwable th) {
        ((ValueHolder2) this.holder.primary).setError(th);
    }

    @Override
    public final void onSuccess(av3 result) {
        EventBusHolder eventBusHolder = this.holder;
        eventBusHolder.delegate = result;
        ValueHolder2 valueHolder2 = (ValueHolder2) eventBusHolder.primary;
        // The delegate is set on the line before and read back here, so the new
        // BroadcastReceiverHolder wraps this result.
        eventBusHolder.source = new BroadcastReceiverHolder((av3) eventBusHolder.delegate, valueHolder2.dispatcher, valueHolder2.listener, Build.VERSION.SDK_INT >= 34 ? EmptySets.emptyIntArraySet() : qm4.emptySet());
        ValueHolder2 valueHolder22 = (ValueHolder2) this.holder.primary;
        ArrayList arrayList = new ArrayList();
        ((ReadWriteLock) valueHolder22.lock).writeLock().lock();
        try {
            valueHolder22.state = 1;
            arrayList.addAll(valueHolder22.pending);
            valueHolder22.pending.clear();
        } finally {
            ((ReadWriteLock) valueHolder22.lock).writeLock().unlock();
        }
        valueHolder22.handler.post(new CameraOpenRunnable(arrayList, valueHolder22.state, null));
    }
}
