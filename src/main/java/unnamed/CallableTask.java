/*
 * Callable whose behaviour is picked by kind. Kind 0 wraps a ValueHolder's value in a ValueResult.
 * Kind 1 runs client-side initialization checks and then throws. Any other kind clears a
 * PendingTaskHolder's pending field under its owner's lock and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object target;

    /**
     * The request and name are not stored; this form always builds kind 1 around the binder.
     */
    public CallableTask(ClientBinder clientBinder, ClientRequest request, String name) {
        this.kind = 1;
        this.target = clientBinder;
    }

    public CallableTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ValueHolder valueHolder = (ValueHolder) obj;
                return new ValueResult(valueHolder.value);
            case 1:
                ClientBinder binder = (ClientBinder) obj;
                binder.owner.ensureInitialized();
                ClientComponent component = binder.owner.component;
                ComponentChecks.checkInitialized(component);
                component.ensureWorkerThread();
                // Kind 1 never returns a value: it either fails in the checks above or throws
                // here.
                throw new IllegalStateException("Unexpected call on client side");
            default:
                PendingTaskHolder pendingTaskHolder = (PendingTaskHolder) obj;
                Transformer preferenceStore = (Transformer) pendingTaskHolder.owner;
                synchronized (preferenceStore.lock) {
                    pendingTaskHolder.pending = null;
                }
                return null;
        }
    }
}
