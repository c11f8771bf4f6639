/*
 * Exposes one handle as both the session provider and the flow context, so both getters return the
 * same object.
 */
package unnamed;

public final class DelegatingSource extends Account2 {
    public final Handle delegate;

    @Override
    public final SessionProvider getSessionProvider() {
        return this.delegate;
    }

    @Override
    public final FlowContext getFlowContext() {
        return this.delegate;
    }

    public DelegatingSource(Handle bundle2HTML) {
        this.delegate = bundle2HTML;
    }
}
