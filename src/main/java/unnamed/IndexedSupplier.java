/*
 * Deferred request supplier. It captures a request spec, callback, transport, timeout and
 * settings, and on get() asks the component graph's factory for either a single value or a list,
 * chosen by caseIndex. The factory's outcome is wrapped with CollectionUtils.wrapResult before it
 * is returned.
 */
package unnamed;

public final class IndexedSupplier implements LazyValue {
    public final ComponentProvider provider;
    public final RequestSpec requestSpec;
    public final Message2 callback;
    public final Transport transport;
    public final ParameterProto settings;
    public final int timeoutMillis;
    /**
     * Selects the request kind: 0 calls requestValue, and any other value calls requestList.
     */
    public final int caseIndex;

    public IndexedSupplier(ComponentProvider componentProvider, RequestSpec requestSpec, Message2 message, Transport transport, int i, ParameterProto parameterProto, int i2) {
        this.caseIndex = i2;
        this.provider = componentProvider;
        this.requestSpec = requestSpec;
        this.callback = message;
        this.transport = transport;
        this.timeoutMillis = i;
        this.settings = parameterProto;
    }

    @Override
    public final Object get() {
        int i = this.caseIndex;
        ComponentProvider componentProvider = this.provider;
        // Nothing is requested until get() runs, and each call to get() issues a new factory
        // request rather than reusing an earlier result.
        switch (i) {
            case 0:
                return CollectionUtils.wrapResult(((ComponentGraph) componentProvider.graph.componentGraph).factory.requestValue(this.requestSpec, this.callback, this.transport, this.timeoutMillis, this.settings));
            default:
                return CollectionUtils.wrapResult(((ComponentGraph) componentProvider.graph.componentGraph).factory.requestList(this.requestSpec, this.callback, this.transport, this.timeoutMillis, this.settings));
        }
    }
}
