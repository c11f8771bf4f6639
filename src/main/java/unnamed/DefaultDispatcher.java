/*
 * A single shared dispatcher. At class load it builds one CoroutineScheduler from the
 * SchedulerConfig pool sizes, idle keep-alive and name, and every dispatched Runnable goes to that
 * scheduler. close always throws UnsupportedOperationException, so the scheduler is never shut
 * down through this class.
 */
package unnamed;

public final class DefaultDispatcher extends ExecutorCoroutineDispatcher {
    public static final DefaultDispatcher INSTANCE;
    public CoroutineScheduler scheduler;

    static {
        final int CORE_POOL_SIZE = SchedulerConfig.CORE_POOL_SIZE;
        final int MAX_POOL_SIZE = SchedulerConfig.MAX_POOL_SIZE;
        final long IDLE_WORKER_KEEP_ALIVE_NS2 = SchedulerConfig.IDLE_WORKER_KEEP_ALIVE_NS2;
        final String SCHEDULER_NAME = SchedulerConfig.SCHEDULER_NAME;
        // The instance is built and given its scheduler before INSTANCE is assigned, so class
        // initialization never exposes INSTANCE without a scheduler.
        final DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        defaultDispatcher.scheduler = new CoroutineScheduler(CORE_POOL_SIZE, MAX_POOL_SIZE, IDLE_WORKER_KEEP_ALIVE_NS2, SCHEDULER_NAME);
        INSTANCE = defaultDispatcher;
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override // unnamed.ExecutorCoroutineDispatcher
    public final void dispatch(final CoroutineContext coroutineContext, final Runnable runnable) {
        // The coroutine context is ignored; only the runnable and the flag false go to
        // scheduler.g.
        scheduler.g(runnable, false);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
