/*
 * Property member whose getter is built on first use through a lazy value backed by
 * LazyInitializer index 0. getValueCache, getGetter, get and proceed all resolve that same getter,
 * and get forwards the key to the getter's call method. Both constructors hand their arguments to
 * FlowContext and then set up the lazy values the same way.
 */
package unnamed;

public class LazyMembers extends FlowContext implements ReadableProperty {
    public final LazyValue2 lazyDelegate;

    @Override
    public final Account2 getValueCache() {
        return (PropertyGetter)lazyDelegate.getValue();
    }

    /**
     * proceed routes here as well, so key lookups always go through the lazily built getter.
     */
    @Override
    public final Object get(Object key) {
        return ((PropertyGetter) lazyDelegate.getValue()).call(key);
    }

    @Override
    public final Object proceed(Object descriptor) {
        return get(descriptor);
    }

    @Override
    public final PropertyGetter getGetter() { return (PropertyGetter)lazyDelegate.getValue(); }

    public LazyMembers(ClassBase containingClass, FunctionDescriptor2 newMember) {
        super(containingClass, newMember);
        LazyMode mode = LazyMode.PUBLICATION;
        lazyDelegate = Preconditions.lazy(mode, new LazyInitializer(this, 0));
        // the second lazy value is created but not kept
        Preconditions.lazy(mode, new LazyInitializer(this, 1));
    }

    public LazyMembers(ClassBase containingClass, String newMemberPosted, String signature, Object executionWindowReference) {
        super(containingClass, newMemberPosted, signature, null, executionWindowReference);
        LazyMode mode = LazyMode.PUBLICATION;
        lazyDelegate = Preconditions.lazy(mode, new LazyInitializer(this, 0));
        // the second lazy value is created but not kept
        Preconditions.lazy(mode, new LazyInitializer(this, 1));
    }
}
