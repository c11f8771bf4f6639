/*
 * A single shared INSTANCE wraps a new FlagValues in a LazyProvider, and get returns the
 * provider's value field cast to FlagValues.
 */
package unnamed;

public final class SharedInstanceSupplier implements FlagProvider {

    public static final SharedInstanceSupplier INSTANCE = new SharedInstanceSupplier();

    public final LazyProvider provider;

    public SharedInstanceSupplier() {
        FlagValues flagValues = new FlagValues();
        this.provider = new LazyProvider(flagValues);
    }

    @Override
    public final Object get() {
        return (FlagValues) this.provider.value;
    }
}
