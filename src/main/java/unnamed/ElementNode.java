/*
 * Abstract element container: subclasses supply per-index descriptors, values, size and
 * invocation, while wrapElement packs one index into an Element2 together with the shared context
 * and slot.
 */
package unnamed;

public abstract class ElementNode extends AnnotatedMemberBase {

    public final DispatchHolder[] slots;

    public ElementNode(AnnotatedOwner descriptor, DispatchHolder localCodegenSlot, DispatchHolder[] flags) {
        super(descriptor, localCodegenSlot);
        this.slots = flags;
    }

    public abstract Object coerce(Object obj);

    public abstract Class getElementType();

    public abstract Object getValue();

    public abstract JavaType getDescriptor(int i);

    public abstract Object invoke(Object[] objArr);

    public abstract int size();

    public final Element2 wrapElement(int i) {
        JavaType descriptor = getDescriptor(i);
        DispatchHolder[] dispatchHolderArr = slots;
        // A null slots array or an index outside it yields a null holder instead of an exception,
        // e.g. two slots and i = 5 give null, though getDescriptor(i) has already been called.
        DispatchHolder holder = (dispatchHolderArr == null || i < 0 || i >= dispatchHolderArr.length) ? null : dispatchHolderArr[i];
        AnnotatedOwner descriptor2 = context;
        return new Element2(this, descriptor, descriptor2, holder, i);
    }

}
