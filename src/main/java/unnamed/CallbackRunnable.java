/*
 * Runs a wrapped task and reports its outcome to the ScheduledTaskFuture reached through the
 * callback's future field, with mode choosing how. Mode 0 records an exception and rethrows it,
 * mode 1 records it and swallows it, and any other mode also completes the future with null on
 * success. Modes 0 and 1 leave the future untouched when the task succeeds.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {

    public final int mode;
    public final Runnable task;
    public final DropDownSelectListener callback;

    public CallbackRunnable(Runnable task, DropDownSelectListener callback, int mode) {
        this.mode = mode;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = this.mode;
        DropDownSelectListener listener = this.callback;

        Runnable runnable = this.task;

        switch (i) {
            case 0:
                // report the failure, then rethrow it
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    ((ScheduledTaskFuture) listener.future).setException(e);
                    throw e;
                }
            case 1:
                try {
                    runnable.run();
                } catch (Exception e) {
                    ((ScheduledTaskFuture) listener.future).setException(e);
                }
                return;
            default: {
                TaskFuture future = (ScheduledTaskFuture) listener.future;

                try {
                    runnable.run();
                    // set(null) comes after run(), so the future completes only once the task has
                    // returned normally.
                    future.set(null);
                } catch (Exception e) {
                    future.setException(e);
                }
                return;
            }
        }
    }
}
