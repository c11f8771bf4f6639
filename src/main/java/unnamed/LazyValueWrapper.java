/*
 * Exposes one AbstractHolder as both flow context and session provider. get() reads the holder's
 * lazyAccessor value, casts it to LazyValueWrapper and returns the result of its call().
 */
package unnamed;

public final class LazyValueWrapper extends GetterBase implements LazyValue {
    public final AbstractHolder holder;

    public LazyValueWrapper(AbstractHolder holder) {
        this.holder = holder;
    }

    @Override
    public final FlowContext getFlowContext() {
        return holder;
    }

    @Override
    public final SessionProvider getSessionProvider() {
        return holder;
    }

    @Override
    public final Object get() {
        return ((LazyValueWrapper) holder.lazyAccessor.getValue()).call();
    }
}
