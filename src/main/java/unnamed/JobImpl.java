/*
 * A job that attaches a null parent, decides once in its constructor whether it is scoped, and
 * always allows cancelling children.
 */
package unnamed;

public class JobImpl extends JobImpl2 {

    public final boolean scoped;

    public JobImpl() {
        super(true);

        boolean result = true;

        attachParent(null);
        // Walk up the parent handles; this job is scoped if any ancestor job is scoped.
        ParentHandle h = (ParentHandle)parentHandleUpdater.get(this);
        // Only an ExceptionHandlerAdapter handle leads to a parent job; any other handle,
        // including null, leaves this job not scoped.
        ChildHandle childHandle = h instanceof ExceptionHandlerAdapter ? (ExceptionHandlerAdapter) h : null;
        if (childHandle != null) {
            JobImpl2 job = childHandle.getJob();
            while (true) {
                // The parent itself is tested first, so a scoped direct parent is enough.
                if (job.isScoped()) break;

                ParentHandle h2 = (ParentHandle)parentHandleUpdater.get(job);
                ChildHandle childHandle2 = h2 instanceof ExceptionHandlerAdapter ? (ExceptionHandlerAdapter) h2 : null;
                // A job whose handle is not an adapter ends the chain with no scoped ancestor
                // found.
                if (childHandle2 == null) {
                    result = false;
                    break;
                }
                job = childHandle2.getJob();
            }
        }
        else {
            result = false;
        }

        this.scoped = result;
    }

    @Override
    public final boolean canCancelChildren() {
        return true;
    }

    @Override
    public final boolean isScoped() {
        return this.scoped;
    }
}
