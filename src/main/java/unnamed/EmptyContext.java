/*
 * A single shared context element that is its own key; lookup, combination and key removal go
 * through ContextUtils, while fold applies the operation once to the initial value and this
 * element.
 */
package unnamed;

public final class EmptyContext implements CoroutineElement, ContextKey {
    public static final EmptyContext INSTANCE = new EmptyContext();
    @Override
    public final CoroutineElement get(ContextKey key) {
        return ContextUtils.get(this, key);
    }
    @Override
    public final ElementContext plus(ElementContext context) {
        return ContextUtils.plus(this, context);
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(initial, this);
    }
    @Override
    public final ElementContext minusKey(ContextKey key) {
        return ContextUtils.minusKey(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this;
    }

}
