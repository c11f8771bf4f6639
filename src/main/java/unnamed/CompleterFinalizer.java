/*
 * Runs when the garbage collector finalizes this object, so the futures it guards do not stay
 * pending forever.
 */
package unnamed;

public final class CompleterFinalizer {
    public TaskCompleter completer;
    public FutureBase future;
    public boolean completed = false;
    public Object tag = null;

    @Override
    public final void finalize() {
        TaskCompleter taskCompleter = this.completer;
        if (taskCompleter != null) {
            TaskFuture taskFuture = taskCompleter.future;
            // A still-pending future of the completer fails with a CompletionError carrying the
            // tag; a future that is already done is left alone.
            if (!taskFuture.isDone()) {
                taskFuture.setException(new CompletionError("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 3));
            }
        }
        // Checked independently of the completer: if the work was not completed, future is
        // completed with a null result.
        if (!this.completed) {
            TaskFuture taskFuture2 = (TaskFuture) this.future;
            if (taskFuture2 != null) {
                taskFuture2.set(null);
            }
        }
    }
}
