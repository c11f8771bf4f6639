/*
 * On invoke, returns the value field of the entry got from owner.lazyEntry when kind is 0, and for
 * any other kind the owner's argument resolved by ContextUtils.
 */
package unnamed;

public final class ValueProvider implements LazyValue {
    public final ProviderOwner owner;
    public final int kind;

    public ValueProvider(ProviderOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ProviderEntry) this.owner.lazyEntry.getValue()).value;
            default:
                return ContextUtils.resolve(this.owner.argument);
        }
    }
}
