/*
 * Base class for a task that, when run on a scheduler, resumes a wrapped continuation with a
 * result taken from the subclass. run installs the continuation's thread context, picks a
 * cancellation, failure or success outcome, resumes the continuation, then restores the context.
 * Subclasses supply the delegate and the state, and may override how results are split and what
 * cancellation does. Anything thrown anywhere in run ends up in handleFatalException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class DispatchedTask extends SchedulerTask {
    public int resumeMode;

    public DispatchedTask(int i) {
        super(0L, false);
        this.resumeMode = i;
    }

    public void cancelResult(CancellationException cause) {
    }

    public abstract Continuation getDelegate();

    /**
     * A state counts as failed only when it is a FailedResult; its cause is returned, otherwise
     * null.
     */
    public Throwable getExceptionalResult(Object obj) {
        FailedResult failedResult = obj instanceof FailedResult ? (FailedResult) obj : null;
        if (failedResult != null) {
            return failedResult.cause;
        }
        return null;
    }

    public Object getSuccessfulResult(Object obj) {
        return obj;
    }

    public final void handleFatalException(Throwable th) {
        InternalCoroutineError error = new InternalCoroutineError("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", th);
        CoroutineExceptionHandling.handle(getDelegate().getContext(), error);
    }

    public abstract Object takeState();

    @Override
    public final void run() {
        try {
            // The delegate must be a ContinuationWrapper; a failed cast is caught below and
            // reported as fatal.
            ContinuationWrapper wrapper = (ContinuationWrapper) getDelegate();
            Continuation continuation = wrapper.continuation;
            Object countOrElement = wrapper.countOrElement;
            Pipeline context = continuation.getContext();
            Object oldValue = ClassRegistry.updateThreadContext(context, countOrElement);
            // Undispatched tracking is set up only when updateThreadContext returned a real
            // previous value.
            ThreadContextCoroutine undispatched = oldValue != ClassRegistry.NO_THREAD_ELEMENTS ? CoroutineContextSupport.updateUndispatched(continuation, context, oldValue) : null;
            JobImpl2 job = null;
            try {
                Pipeline context2 = continuation.getContext();
                Object state = takeState();
                Throwable exceptionalResult = getExceptionalResult(state);
                if (exceptionalResult == null) {
                    int mode = this.resumeMode;
                    // only these resume modes react to cancellation of the job
                    if (mode == 1 || mode == 2) {
                        job = (JobImpl2) context2.get(DefaultPolicy.JOB_KEY);
                    }
                }
                // An inactive job overrides a successful state: cancelResult sees the cause first,
                // then the continuation resumes with it.
                if (job != null && !job.isActive()) {
                    CancellationException cause = job.getCancellationException();
                    cancelResult(cause);
                    continuation.resumeWith(new ExceptionHolder(cause));
                } else if (exceptionalResult != null) {
                    continuation.resumeWith(new ExceptionHolder(exceptionalResult));
                } else {
                    continuation.resumeWith(getSuccessfulResult(state));
                }
            } catch (Throwable th) {
                // On failure the context is restored before rethrowing, unless undispatched
                // reports that it must not be cleared.
                if (undispatched == null || undispatched.clearThreadContext()) {
                    ClassRegistry.restoreThreadContext(context, oldValue);
                }
                throw th;
            }
            if (undispatched != null && !undispatched.clearThreadContext()) {
                return;
            }
            ClassRegistry.restoreThreadContext(context, oldValue);
        } catch (Throwable th2) {
            // Failures, including ones raised while restoring the context, are wrapped in
            // InternalCoroutineError and passed to the delegate context's exception handling.
            handleFatalException(th2);
        }
    }
}
