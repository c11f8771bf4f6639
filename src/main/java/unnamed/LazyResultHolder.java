/*
 * Holds a value that a lazy initializer bound to this holder computes on first access, and returns
 * that value, cast to a resolved value, as its flow node.
 */
package unnamed;

public final class LazyResultHolder extends AbstractHolder implements ValueSupplier {
    public final LazyValue2 lazyValue;

    public LazyResultHolder(ClassBase classBase, ScopeKey scopeKey) {
        super(classBase, scopeKey);
        this.lazyValue = Preconditions.lazy(LazyMode.PUBLICATION, new LazyInitializer(9, this));
    }

    @Override
    public final AbstractFlowNode getFlowNode() {
        return (ResolvedValue) this.lazyValue.getValue();
    }
}
