/*
 * Coroutine whose block is created at construction and started only when onStart resumes its
 * intercepted continuation with the unit value.
 */
package unnamed;

public final class ResumeCoroutine extends CoroutineBase {
    public ResumeCoroutine(Pipeline parent, Function2 block) {
        super(parent, false, 1);
        this.continuation = Defaults4.createCoroutine(block, this, this);
    }

    @Override
    public final void onStart() {
        Continuation continuation = this.continuation;
        try {
            TypeFactory.resumeCancellable(Defaults4.intercepted(continuation), UnitValue.INSTANCE);
        } catch (Throwable th) {
            resumeWith(new ExceptionHolder(th));
            throw th;
        }
    }

    public final Continuation continuation;
}
