/*
 * Provides two fixed continuations that differ only by an int kind. Kind 0 throws
 * IllegalStateException on both context lookup and resumption. Any other kind reports the empty
 * coroutine context and ignores resumed values. The kind also picks toString: kind 0 prints its
 * completion message.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {

    /**
     * 0 marks the completed instance; any other value behaves as the active one.
     */
    public final int kind;

    public static final EmptyContinuation COMPLETED = new EmptyContinuation(0);
    public static final EmptyContinuation ACTIVE = new EmptyContinuation(1);

    public EmptyContinuation(int kind) {
        this.kind = kind;
    }

    private final void consume(Object obj) {
    }

    @Override
    public final CoroutineContext getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyCoroutineContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object obj) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            // Non-zero kinds accept the result and discard it.
            default:
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
