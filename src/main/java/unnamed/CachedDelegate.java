/*
 * Wraps another expression node and copies its enabled flag once at construction. isEnabled
 * answers from that copy, not from the delegate.
 */
package unnamed;

public abstract class CachedDelegate extends ExpressionNode {
    public final ExpressionNode delegate;
    public boolean enabled;

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    public CachedDelegate(final ExpressionNode delegate) {
        // the thread-local is created but not kept
        ThreadLocal.withInitial(new BufferFactory(6));
        this.delegate = delegate;
        final boolean enabled = delegate.isEnabled();
        this.enabled = enabled;
    }
}
