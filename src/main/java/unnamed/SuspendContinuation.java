/*
 * Keeps state for resuming owner's run. invokeSuspend records the result, flags label and calls
 * run again with this object.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public SuspendContinuation2 scope;
    public FileBackedSource context;
    public boolean started;
    public final SuspendContinuation2 owner;

    public SuspendContinuation(SuspendContinuation2 suspendContinuation2, ContinuationBase completion) {
        super(completion);
        this.owner = suspendContinuation2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits, so label 2 becomes Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }

}
