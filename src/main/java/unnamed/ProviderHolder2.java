/*
 * Keeps the ProviderFactory passed to its constructor in the final provider field.
 */
package unnamed;

public final class ProviderHolder2 {

    public final ProviderRef provider;

    public ProviderHolder2(ProviderFactory factory) {
        this.provider = factory;
    }
}
