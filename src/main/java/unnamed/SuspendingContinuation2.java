/*
 * Continuation for Executors2.execute. When resumed, it stores the incoming result in pkg, sets
 * the high bit of title and calls execute again with itself, so that call can restore its state
 * from these fields.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationBase {
    public StateCollector collector;
    public ChannelBuffer buffer;
    public OwnerHandle owner;
    public boolean result;
    public Object pkg;
    public int title;

    public SuspendingContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pkg = obj;
        // high bit marks the call as a resumption
        this.title |= Integer.MIN_VALUE;
        return Executors2.execute(null, null, false, this);
    }
}
