/*
 * Supplies a value chosen by kind: kind 0 yields the handler scope's current value, and any other
 * kind builds one from source through Factories.
 */
package unnamed;

public final class ValueSupplier2 implements LazyValue {
    public final int kind;
    public final AbstractFlowNode source;

    public ValueSupplier2(AbstractFlowNode source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                BaseRequestHandler handler = source;
                ScopeValue value = handler.getState().getScope().getCurrent();
                // When the scope has no current value, a default is created for that scope with
                // DefaultPolicy.DEFAULT.
                return value != null ? value : Defaults4.create(handler.getState().getScope(), DefaultPolicy.DEFAULT);
            }
            default: {
                return Factories.build(source, false);
            }
        }
    }
}
