/*
 * Job node that forwards a completion or cancellation cause to a callback; getOnCancelling returns
 * true, which asks for the call as soon as the job starts cancelling.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceCompletionHandler extends kotlinx.coroutines.JobNode {
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(OnceCompletionHandler.class, "_invoked$volatile");
    private volatile int _invoked$volatile;
    public final kotlin.jvm.functions.Function1 handler;

    public OnceCompletionHandler(kotlin.jvm.functions.Function1 exceptionCallback) {
        this.handler = exceptionCallback;
        this._invoked$volatile = 0;
    }

    @Override
    public final boolean getOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable th) {
        // the handler runs at most once
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }
}
