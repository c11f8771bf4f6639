/*
 * Continuation frame for owner.collectAndRun. When resumed, it stores the result, sets the sign
 * bit of label, and calls collectAndRun again with itself as the frame.
 */
package unnamed;

public final class SuspendWrapper extends ContinuationBase {
    public final SharedComponents owner;
    public SharedComponents ownerCopy;
    public op2 tempState;
    public Object result;
    public int label;

    public SuspendWrapper(final SharedComponents owner, final ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override 
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectAndRun(this);
    }
}
