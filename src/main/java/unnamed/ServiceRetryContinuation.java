/*
 * Continues a Task whose result is an Integer: when that result is 402 it starts the service for
 * the stored context and intent and returns the chained task, otherwise it returns the original
 * task unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class ServiceRetryContinuation implements TaskAwaiter {
    public final Context context;
    public final Intent intent;
    public final boolean allowRetry;

    public ServiceRetryContinuation(Context context, Intent intent, boolean allowRetry) {
        this.context = context;
        this.intent = intent;
        this.allowRetry = allowRetry;
    }

    @Override
    public final Object awaitResult(Task task) {
        Object result = task;
        if (((Integer) task.getResult()).intValue() == 402)
            result = ActionListener.startService(context, intent, allowRetry)
                    .k(new CoroutineDispatcher2(2), new ErrorReporter2(22));
        return result;
    }
}
