/*
 * A shared handle that does nothing. Disposing has no effect, it reports no parent, and it refuses
 * every child cancellation by returning false.
 */
package unnamed;

public final class NonDisposableHandle implements DisposableHandle, JobParent {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final boolean childCancelled(Throwable th) {
        return false;
    }

    @Override
    public final JobImpl2 getParent() {
        return null;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
