/*
 * Connects an OutcomeReceiver to a Continuation and resumes it at most once. The inherited
 * AtomicBoolean is the "received" flag: compareAndSet(false, true) lets only the first onResult or
 * onError call through. Later calls are ignored, and errors are wrapped with
 * ResultKt.createFailure before the continuation resumes.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContinuationOutcomeReceiver
extends AtomicBoolean
implements OutcomeReceiver {
    public final Continuation continuation;

    public ContinuationOutcomeReceiver(Continuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    public final void onError(Throwable throwable) {
        if (this.compareAndSet(false, true)) {
            this.continuation.resumeWith(ResultKt.createFailure(throwable));
        }
    }

    public final void onResult(Object object) {
        if (this.compareAndSet(false, true)) {
            this.continuation.resumeWith(object);
        }
    }

    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + this.get() + ')';
    }
}
