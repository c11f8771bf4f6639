/*
 * Wraps a Throwable as a failure value that passes 11 to its base and prints as FAILURE (message).
 */
package unnamed;

public final class Failure extends AbstractHelper {

    public final Throwable cause;

    public Failure(Throwable th) {
        super(11);
        this.cause = th;
    }

    @Override
    public final String toString() {
        return ViewLabelUtils.concat("FAILURE (", this.cause.getMessage(), ")");
    }
}
