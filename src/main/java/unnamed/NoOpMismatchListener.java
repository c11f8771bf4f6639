package unnamed;

/**
 * Callback that does nothing.
 */
public final class NoOpMismatchListener implements Callback {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public final static NoOpMismatchListener INSTANCE = new NoOpMismatchListener();
    @Override
    public void onComplete() {
        // no-op
    }
}
