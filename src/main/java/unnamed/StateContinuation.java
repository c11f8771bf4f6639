/*
 * Holds the resume state for one suspending call on a factory. invokeSuspend stores the incoming
 * result, sets the label's high bit and re-enters the factory's execute with this continuation.
 */
package unnamed;

public final class StateContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public AdapterFactory savedFactory;
    public final AdapterFactory factory;
    public SuspendScope savedScope;
    public ContextHolder2 savedHolder;

    public StateContinuation(AdapterFactory factory, ContinuationBase completion) {
        super(completion);
        this.factory = factory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumed call
        this.label |= 0x80000000;
        // The first argument is passed as null on re-entry.
        return this.factory.execute(null, this);
    }
}
