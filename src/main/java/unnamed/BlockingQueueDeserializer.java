/*
 * Turns a sequence of parsed elements into an ArrayBlockingQueue. Such a queue's capacity is fixed
 * when it is built, so b0 first collects the elements into an ArrayList through the superclass. It
 * then copies them into a queue sized to the element count. d0 rebuilds the deserializer with new
 * element handlers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Deserializer for {@link ArrayBlockingQueue}s.
 */
public final class BlockingQueueDeserializer 
    extends ea0
{
    public BlockingQueueDeserializer(ml4 containerType,
            NullValueProvider2 valueDeser, bm4 typeDeser,
            fs4 valueInstantiator,
            NullValueProvider2 delegateDeser, mt2 nuller, Boolean unwrapSingle) {
        super(containerType, valueDeser, typeDeser,
                valueInstantiator,
                delegateDeser, nuller, unwrapSingle
                );
    }

    public BlockingQueueDeserializer(ga0 base,
            NullValueProvider2 valueDeser, bm4 typeDeser, fs4 valueInstantiator) {
        super(base, valueDeser, typeDeser, valueInstantiator);
    }

    @Override
    public final ea0 d0(NullValueProvider2 delegateDeser,
            NullValueProvider2 valueDeser, bm4 valueTypeDeser, mt2 nuller,
            Boolean unwrapSingle) {
        return new BlockingQueueDeserializer(this.e,
                valueDeser, valueTypeDeser, this.k, delegateDeser,
                nuller, unwrapSingle);
    }

    @Override
    public final Collection a0(yo0 context) {
      // No queue is created up front, because the capacity can only be chosen once the element
      // count is known.
      return null;
    }

    @Override
    public final Collection b0(l12 p, yo0 context, Collection result)
    {
        // A collection supplied by the caller is filled by the superclass as it is.
        if (result != null) {
            return super.b0(p, context, result);
        }
        // When p.l0() is false, c0 fills a queue of capacity 1.
        if (!p.l0()) {
            return c0(p, context, new ArrayBlockingQueue<Object>(1));
        }
        ArrayList<Object> tmp = new ArrayList<Object>();
        Collection<Object> col = super.b0(p, context, tmp);
        if (col.isEmpty()) {
            // ArrayBlockingQueue rejects a capacity of 0, so empty input yields a queue of
            // capacity 1.
            return new ArrayBlockingQueue<Object>(1, false);
        }
        // Capacity equals the count, so three elements give a full queue of capacity 3; false
        // selects non-fair ordering.
        return new ArrayBlockingQueue<Object>(col.size(), false, col); 
    }

    @Override
    public final Object f(l12 p, yo0 context, bm4 typeDeserializer)
    {
            return typeDeserializer.c(context, p);
    }

    @Override
    public final Object e(l12 p, yo0 context, Object result)
    {
        @SuppressWarnings("unchecked")
        Collection<Object> col = (Collection<Object>) result;
        return b0(p, context, col);
    }
}
