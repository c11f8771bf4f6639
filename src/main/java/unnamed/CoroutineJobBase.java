/*
 * Base for a coroutine that is also a job: it attaches to the parent job found in the given
 * pipeline, exposes the merged pipeline as its context, and turns each resumption into a
 * completion attempt. Once completion is final, onCompletionInternal sends the outcome to
 * onSuccessInternal or onCancelled, which subclasses override.
 */
package unnamed;

import kotlinx.coroutines.CompletionHandlerException;

public abstract class CoroutineJobBase extends JobImpl2 implements Continuation, CoroutineScope2 {
    public final Pipeline context;

    public CoroutineJobBase(Pipeline pipeline, boolean active) {
        super(active);
        initParentJob((JobImpl2) pipeline.asObservable(Validators.jobKey));
        // The parent link is made first, and the stored context is the incoming pipeline merged
        // with this job.
        this.context = pipeline.merge(this);
    }

    @Override
    public final void handleCancellation(CompletionHandlerException completionHandlerException) {
        ParcelAndBarcodeUtils.handleCoroutineException(this.context, completionHandlerException);
    }

    @Override
    public final void onCompletionInternal(Object obj) {
        if (!(obj instanceof CompletedWithError)) {
            onSuccessInternal(obj);
            return;
        }
        CompletedWithError completed = (CompletedWithError) obj;
        // A nonzero value read through the atomic updater means the error was already marked
        // handled.
        onCancelled(completed.cause, CompletedWithError.handledUpdater.get(completed) != 0);
    }

    public void onCancelled(Throwable th, boolean handled) {
    }

    public void onSuccessInternal(Object obj) {
    }

    @Override
    public final Pipeline getParentContext() {
        return this.context;
    }

    @Override
    public final Pipeline getContext() {
        return this.context;
    }

    @Override
    public final String nameString() {
        return getClass().getSimpleName() + " was cancelled";
    }

    @Override
    public final void resumeWith(Object obj) {
        Throwable th = AbstractEmptyType.exceptionOrNull(obj);
        Object makeCompletion = makeCompletion(th == null ? obj : new CompletedWithError(th, false));
        // The waiting marker means completion is not final yet, so afterResume is skipped.
        if (makeCompletion == AccessibilityUtils.waitingMarker) {
            return;
        }
        afterResume(makeCompletion);
    }
}
