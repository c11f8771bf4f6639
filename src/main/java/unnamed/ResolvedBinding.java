/*
 * Immutable holder that groups an ApiTask, an int index and a BindingSource; it has no behaviour
 * of its own.
 */
package unnamed;

public final class ResolvedBinding {
    public final ApiTask target;
    public final int index;
    public final BindingSource source;

    public ResolvedBinding(ApiTask target, int index, BindingSource source) {
        this.target = target;
        this.index = index;
        this.source = source;
    }
}
