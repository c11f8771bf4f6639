/*
 * A shared function object that takes an Iterable and returns its iterator, registered as a
 * one-argument reference to Iterable.iterator. invoke casts its argument, so anything that is not
 * an Iterable fails with ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IterableIteratorGetter extends FunctionReferenceImpl implements Function1 {
    public static final IterableIteratorGetter INSTANCE = new IterableIteratorGetter(1, Iterable.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    @Override
    public final Object invoke(Object obj) {
        Iterable iterable = (Iterable) obj;
        return iterable.iterator();
    }

    public IterableIteratorGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
