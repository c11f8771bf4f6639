/*
 * Value provider that returns the object given at construction, whatever config it is passed, and
 * stores an int beside it.
 */
package unnamed;

public final class ConstantHolder implements ValueProvider {
    public final int title;
    public final Object url;

    public ConstantHolder(int i, Object obj) {
        this.title = i;
        this.url = obj;
    }

    @Override
    public final Object provide(ConverterConfig converterConfig) {
        int i = this.title;
        return this.url;
    }
}
