/*
 * Makes one keyed element act as a whole context: it stores its key at construction and hands
 * lookup, combining and key removal to ContextUtils, passing itself as the element.
 */
package unnamed;

public abstract class AbstractContextElement implements CoroutineElement {
    public final ContextKey key;

    public AbstractContextElement(ContextKey contextKey) {
        this.key = contextKey;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        // A single element folds in one step, so the operation runs once with the accumulator and
        // this element.
        return function2.invoke(obj, this);
    }

    @Override
    public Pipeline get(ContextKey contextKey) {
        return ContextUtils.contextFor(this, contextKey);
    }

    @Override
    public final ContextKey getKey() {
        return key;
    }

    @Override
    public final Pipeline plus(Pipeline context) {
        return ContextUtils.plus(this, context);
    }

    @Override
    public CoroutineElement minusKey(ContextKey contextKey) {
        return ContextUtils.elementFor(this, contextKey);
    }
}
