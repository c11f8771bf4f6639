/*
 * Runs one of three completion actions on a job, chosen by kind. Kind 0 cancels a CancellableTask
 * with the job's cancellation cause. Kind 1 forwards the cause to a ThrowableHandler. Any other
 * kind resumes an AwaitingTask with the job's final state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ResumeTask extends CompletionNode {
    public final int kind;
    public final Object target;

    public ResumeTask(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean isOnCancelling() {
        switch (kind) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void invoke(Throwable cause) {
        switch (kind) {
            case 0: {
                CancellableTask task = (CancellableTask) target;
                Throwable cancellationCause = task.getCancellationCause(getJob());
                if (task.isReusable()) {
                    ReusableDispatch dispatch = (ReusableDispatch) task.delegate;
                    AtomicReferenceFieldUpdater updater = ReusableDispatch.stateUpdater;
                    // Hands the cause to a claimed slot, or clears the slot's state
                    claim:
                    while (true) {
                        Object state = updater.get(dispatch);
                        MarkerToken claimed = Symbols.claimedMarker;
                        if (Intrinsics.areEqual(state, claimed)) {
                            do {
                                // Retries the swap while the state still equals the marker. If the
                                // state changed meanwhile, the outer loop reads it again.
                                if (updater.compareAndSet(dispatch, claimed, cancellationCause)) {
                                    return;
                                }
                            } while (updater.get(dispatch) == claimed);
                            continue;
                        }
                        // A Throwable already stored means a cause was handed over earlier, so the
                        // method returns without cancelling the task.
                        if (state instanceof Throwable) {
                            return;
                        }
                        do {
                            // Any other state is cleared to null. After that, the task falls
                            // through to normal cancellation.
                            if (updater.compareAndSet(dispatch, state, null)) {
                                break claim;
                            }
                        } while (updater.get(dispatch) == state);
                    }
                }
                task.cancel(cancellationCause);
                // Only non-reusable tasks detach from their parent.
                if (!task.isReusable()) {
                    task.detachChild();
                }
                return;
            }
            case 1: {
                ((ThrowableHandler) target).handle(cause);
                return;
            }
            default: {
                JobImpl2 job = getJob();
                Object state = JobImpl2.stateUpdater.get(job);
                CancellableTask task = (AwaitingTask) target;
                if (state instanceof FailedState) {
                    // A failed job state resumes the task with a failure carrying its cause. Any
                    // other state is unboxed and passed as the value.
                    task.resumeWith(Intrinsics.createFailure(((FailedState) state).cause));
                } else {
                    task.resumeWith(AccessibilityUtils.unboxState(state));
                }
                return;
            }
        }
    }
}
