/*
 * Lazy value wrapper that hands back its stored source on get.
 */
package unnamed;

public final class ValueSupplier implements LazyValue {
    public final int kind;
    public final SuppliedValue source;

    public ValueSupplier(SuppliedValue source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        SuppliedValue value = this.source;
        // Every kind goes to the default branch, so kind never changes the result.
        switch (kind) {
            default:
                return value;
        }
    }
}
