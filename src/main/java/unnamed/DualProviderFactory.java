/*
 * A provider that builds one of two objects from two inner providers, chosen by caseIndex: 0 gives
 * a CipherKeyProvider from a cipher and a key, and any other value gives a DeviceInfo from two
 * DeviceInfoSource values. Each get asks both providers again, first then second, and casts their
 * results, so a provider of the wrong type fails with ClassCastException.
 */
package unnamed;

public final class DualProviderFactory implements ExtendedMarker {
    public final int caseIndex;
    public final BaseMarker firstProvider;
    public final BaseMarker secondProvider;

    /**
     * caseIndex is fixed at construction, so one instance always builds the same kind of object.
     */
    public DualProviderFactory(BaseMarker firstProvider, BaseMarker secondProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        int caseIndex = this.caseIndex;
        Provider secondProvider = this.secondProvider;
        Provider firstProvider = this.firstProvider;
        switch (caseIndex) {
            case 0:
                {
                    Object firstValue = firstProvider.get();
                    Object secondValue = secondProvider.get();
                    CipherProvider cipher = (CipherProvider) firstValue;
                    KeyProvider key = (KeyProvider) secondValue;
                    return new CipherKeyProvider(cipher, key);
                }
            default:
                {
                    Object firstValue = firstProvider.get();
                    Object secondValue = secondProvider.get();
                    DeviceInfoSource first = (DeviceInfoSource) firstValue;
                    DeviceInfoSource second = (DeviceInfoSource) secondValue;
                    return new DeviceInfo(first, second);
                }
        }
    }
}
