/*
 * Serves its SharedFlowState both as owner and as flow. apply passes its three arguments to the
 * collector taken from that state's lazyCollector via callWith, then returns Unit.
 */
package unnamed;

public final class SharedFlowCollector extends AbstractFlowNode implements TriFunction {
    public final SharedFlowState owner;

    public SharedFlowCollector(SharedFlowState flowState) {
        this.owner = flowState;
    }

    @Override
    public FlowContext getOwner() {
        return this.owner;
    }

    @Override
    public Object apply(Object t1, Object t2, Object t3) {
        ((SharedFlowCollector)this.owner.lazyCollector.getValue()).callWith(t1, t2, t3);
        return UnitValue.INSTANCE;
    }

    @Override
    public final SessionProvider getFlow() {
        return (SessionProvider)this.owner;
    }
}
