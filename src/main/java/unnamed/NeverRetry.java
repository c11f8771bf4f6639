/*
 * Retry policy that declines a retry for every cause, including null.
 */
package unnamed;

public final class NeverRetry extends JobBase {

    @Override
    public final boolean shouldRetry(Throwable cause) {
        return false;
    }
}
