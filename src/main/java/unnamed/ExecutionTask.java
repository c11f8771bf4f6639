/*
 * Runs a wrapped Runnable and, when it throws, records the failure through the inherited
 * setFailure and then rethrows it. The constructor rejects a null task.
 */
package unnamed;

public final class ExecutionTask extends TaskFuture implements Runnable {
    public final Runnable task;

    public ExecutionTask(Runnable task) {
        task.getClass();
        this.task = task;
    }

    @Override
    public final String pendingDescription() {
        return "task=[" + task + "]";
    }

    @Override
    public final void run() {
        try {
            task.run();
            return;
        } catch (Throwable e) {
            setFailure(e);
            throw e;
        }
    }
}
