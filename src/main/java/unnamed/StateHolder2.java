/*
 * Adds no state of its own; the second constructor passes an existing StateHolderBase to the
 * superclass constructor.
 */
package unnamed;

public final class StateHolder2 extends StateHolderBase {
    public StateHolder2() {}

    public StateHolder2(StateHolderBase source) {
        super(source);
    }
}
