/*
 * Holds an executor together with a lock object, a pending list that starts empty and a running
 * flag that starts false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function0;

public final class ExecutorQueue {
    public boolean running;
    public final Executor executor;
    public final Object lock;
    public final ArrayList pending;

    public ExecutorQueue(Executor executor, Function0 onError) {
        // Throws NullPointerException here when executor is null.
        executor.getClass();
        this.executor = executor;
        this.lock = new Object();
        this.pending = new ArrayList<>();
    }
}
