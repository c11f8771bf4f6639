/*
 * Forwards logging calls to a delegate logger that can be set after creation, and until then
 * either drops them or records them. Each logging method goes through resolveDelegate. An assigned
 * delegate wins, a disabled instance gets the no-op logger, and otherwise a lazily built
 * RecordingLogger writes events into the queue given to the constructor. Equality and hashing use
 * only the name.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;

public final class DelegatingLogger implements Logger5 {
    /**
     * Volatile so a delegate assigned on one thread is visible to calls on others; once non-null
     * it takes precedence over both the no-op and recording fallbacks.
     */
    public volatile Logger5 delegate;
    /**
     * Caches the reflective lookup in isLogAvailable; null means the lookup has not run yet.
     */
    public Boolean logMethodAvailable;
    public Method logMethod;
    public RecordingLogger fallbackLogger;
    public final String name;
    public final Queue queue;
    public final boolean disabled;

    public DelegatingLogger(String name, LinkedBlockingQueue queue, boolean disabled) {
        this.name = name;
        this.queue = queue;
        this.disabled = disabled;
    }

    public final Logger5 resolveDelegate() {
        if (delegate != null) {
            return delegate;
        }
        if (disabled) {
            return NOPLogger.NOP_LOGGER;
        }
        // Built once and reused, so every call made before a delegate arrives records into the
        // same queue.
        if (fallbackLogger == null) {
            // Records events into the queue until a real delegate is set
            Queue queue = this.queue;
            RecordingLogger recordingLogger = new RecordingLogger(12);
            recordingLogger.logger = this;
            recordingLogger.name = name;
            recordingLogger.queue = queue;
            fallbackLogger = recordingLogger;
        }
        return fallbackLogger;
    }

    @Override
    public final void onRejected(RejectedExecutionException e) {
        resolveDelegate().onRejected(e);
    }

    /**
     * Requires delegate to be set, since the lookup reads its class. Looks for a public
     * log(LoggingEvent) method and stores it when found; either answer is cached, so reflection
     * runs only on the first call.
     */
    public final boolean isLogAvailable() {
        Boolean available = this.logMethodAvailable;
        if (available != null) {
            return available;
        }
        try {
            logMethod = delegate.getClass().getMethod("log", LoggingEvent.class);
            this.logMethodAvailable = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            this.logMethodAvailable = Boolean.FALSE;
        }
        return this.logMethodAvailable;
    }

    @Override
    public final void logError(String message, Exception e) {
        resolveDelegate().logError(message, e);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (DelegatingLogger.class == otherClass) {
                DelegatingLogger otherLogger = (DelegatingLogger) other;
                if (!name.equals(otherLogger.name)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final void logInfo(String message, Object... args) {
        resolveDelegate().logInfo(message, args);
    }

    @Override
    public final void logWarning(String message, Object... args) {
        resolveDelegate().logWarning(message, args);
    }
}
