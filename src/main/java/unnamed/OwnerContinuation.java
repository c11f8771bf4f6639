/*
 * Holds the suspended state of a SuspendingCounter.emit call and re-enters emit when resumed.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationBase {
    public OwnerToken L$0;
    public boolean Z$0;
    public int label;
    public Object result;
    public final SuspendingCounter this$0;

    public OwnerContinuation(SuspendingCounter suspendingCounter, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = suspendingCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed result and sets the top bit of label before calling emit with a null
        // first argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
