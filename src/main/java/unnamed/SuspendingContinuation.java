/*
 * Kotlin-style continuation for SessionRepository.loadSession. It stores the resumed result and
 * re-enters loadSession with itself, carrying the suspension label and saved locals between
 * resumptions.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public final SessionRepository owner;
    public Object result;
    public int label;
    public boolean isFirst;
    public SessionRepository sourceState;
    public Result2 flowCollector;

    public SuspendingContinuation(SessionRepository sessionRepository, Continuation continuation) {
        super(continuation);
        this.owner = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this call as a resumption, following the Kotlin
        // coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return SessionRepository.loadSession(this.owner, false, (Continuation) this);
    }
}
