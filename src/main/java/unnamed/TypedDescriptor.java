/*
 * Extends DescriptorBase with a BindingChain, which both constructors pass through
 * AnnotatedBase2.check on its frozen field before storing it. copy merges that stored chain with
 * the one getChain returns.
 */
package unnamed;

import java.util.UUID;

public abstract class TypedDescriptor extends DescriptorBase {
    public final BindingChain descriptor;

    @Override
    public final BindingChain copy() {
        // The stored chain is passed first and getChain's result second.
        return BindingChain.merge(descriptor, getChain());
    }

    public TypedDescriptor(String name, DescriptorBase descriptor,
                           BindingChain chain, DescriptorOptions options) {
        super(name, descriptor, options);
        AnnotatedBase2.check(chain.frozen);
        this.descriptor = chain;
    }

    public TypedDescriptor(String name, UUID uuid, String value,
                           BindingChain chain, DescriptorOptions options) {
        super(name, uuid, value, options);
        AnnotatedBase2.check(chain.frozen);
        this.descriptor = chain;
    }
}
