/*
 * Holds the suspended state of a DispatchWrapper.runCoroutine call and re-enters it when resumed.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public DispatchState L$0;
    public int label;
    public Object result;
    public final DispatchWrapper this$0;

    public SuspendContinuation2(DispatchWrapper dispatchWrapper, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = dispatchWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit after saving the result, then hands this object back to
        // runCoroutine.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runCoroutine(null, this);
    }
}
