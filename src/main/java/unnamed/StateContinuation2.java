/*
 * Continuation state for StateRepository.process: it keeps the key, stored state, last result and
 * label between suspensions, and each resume stores the result and calls process again with
 * itself.
 */
package unnamed;

public final class StateContinuation2 extends ContinuationBase {
    public String key;
    public StoredState state;
    public Object result;
    public int label;
    public final StateRepository owner;

    public StateContinuation2(StateRepository stateRepository, Continuation continuation) {
        super(continuation);
        this.owner = stateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return StateRepository.process(this.owner, null, null, this);
    }
}
