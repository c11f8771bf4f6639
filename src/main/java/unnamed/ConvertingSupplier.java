/*
 * Each compute call fetches a fresh list from listSupplier and converts it with the converter,
 * keyed by the scope's details key; no result is stored, so repeated calls redo the work.
 */
package unnamed;

import java.util.List;

/**
 * Lazily supplies the result of converting a supplied list with a given converter.
 */
public final class ConvertingSupplier implements LazyValue {
    public final ConverterHolder converterHolder;
    public final ListSource listSupplier;
    public final Address scope;

    @Override
    public final Object compute() {
        // The converter is read from the holder at call time, so a converter replaced after
        // construction is the one used.
        ObjectUtils converter = this.converterHolder.converter;

        List list = this.listSupplier.get();
        return converter.convert(this.scope.details.key, list);
    }

    public ConvertingSupplier(ConverterHolder converterHolder, ListSource listSupplier, Address scope) {
        this.converterHolder = converterHolder;
        this.listSupplier = listSupplier;
        this.scope = scope;
    }
}
