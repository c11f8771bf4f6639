/*
 * A failed channel result that carries the cause of closing. Two instances are equal when their
 * causes are equal, and hashing and the text form both follow the cause.
 */
package unnamed;

public final class ClosedResult extends kotlinx.coroutines.channels.ChannelResult.Failed {
    public final Throwable cause;

    public ClosedResult(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClosedResult) {
            return ObjectUtils.areEqual(this.cause, ((ClosedResult) obj).cause);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null cause hashes to 0 instead of throwing.
        Throwable th = this.cause;
        if (th != null) {
            return th.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ')';
    }
}
