/*
 * Singleton FlagProvider: the constructor wraps a new HolderFactory in a LazyProvider once, and
 * get returns that provider's value field.
 */
package unnamed;

public final class ProviderHolder implements FlagProvider {

    public final LazyProvider provider;

    public static final ProviderHolder INSTANCE = new ProviderHolder();

    public ProviderHolder() {
        HolderFactory holderFactory = new HolderFactory();
        provider = new LazyProvider(holderFactory);
    }

    @Override
    public final Object get() {
        return provider.value;
    }

}
