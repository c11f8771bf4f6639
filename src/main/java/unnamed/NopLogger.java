package unnamed;

import java.io.Serializable;
import java.util.concurrent.RejectedExecutionException;

/**
 * Logger that discards everything; it holds no state, so the shared INSTANCE serves every caller.
 */
public final class NopLogger implements Logger4, Serializable
{
    public final static NopLogger INSTANCE = new NopLogger();

    @Override
    public String getName() { return "NOP"; }

    /**
     * Rejected tasks are dropped silently.
     */
    @Override
    public void onRejected(RejectedExecutionException rejectedExecutionException) {
    }

    //We ignore the message and the exception
    @Override
    public void logError(String message, Exception exception){}

    //We ignore the message
    @Override
    public void logInfo(String s, Object... objects) {}

    //We ignore the message
    @Override
    public void logWarn(String message, Object... args){}

    @Override
    public String toString() { return NopLogger.class.getName()+"(NOP)"; }
}
