/*
 * Holds the saved locals and resume label for SessionRepository.refresh while it is suspended.
 * Resuming stores the result, sets the sign bit of label, and calls refresh again with false and
 * this object.
 */
package unnamed;

import java.io.Serializable;

public final class SuspendContinuation3 extends ContinuationBase {
    public Object firstArg;
    public Object L$1;
    public Serializable L$2;
    public SessionData L$3;
    public boolean Z$0;
    public int I$0;
    public Object result;
    public int label;
    public final SessionRepository this$0;

    public SuspendContinuation3(SessionRepository sessionRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SessionRepository.refresh(this.this$0, false, this);
    }
}
