/*
 * Connects an owning job to a downstream job. Exceptions are reported to the owner as a child
 * cancellation, and propagation cancels the downstream job with the owner passed as its parent.
 */
package unnamed;

public final class ExceptionHandlerAdapter
        extends AbstractHandler
        implements JobParent {

    public final JobImpl downstream;

    public ExceptionHandlerAdapter(JobImpl downstream) {
        this.downstream = downstream;
    }

    @Override
    public final boolean handleException(Throwable cause) {
        return getJob().childCancelled(cause);
    }

    @Override
    public final boolean isOnCancelling() {
        return true;
    }

    @Override
    public final void propagateException(Throwable cause) {
        downstream.parentCancelled(getJob());
    }
}
