/*
 * Resumable frame for a suspending call: on resume it stores the incoming result, flags the label
 * and re-enters target.execute with itself as frame.
 */
package unnamed;

public final class ContinuationState2 extends CoroutineFrame {
    public Object savedValue;
    public final SuspendTask target;
    public int label;
    public Object result;
    public SuspendTask flow;

    public ContinuationState2(SuspendTask target, CoroutineCallback completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit, leaving the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.target.execute(null, this);
    }
}
