/*
 * Pairs a TollBillFragment with a CheckedChangeDispatcher; both are set once in the constructor
 * and are final.
 */
package unnamed;

public final class TollBillSelectionHolder {
    public final TollBillFragment fragment;
    public final CheckedChangeDispatcher dispatcher;

    public TollBillSelectionHolder(TollBillFragment fragment, CheckedChangeDispatcher dispatcher) {
        this.fragment = fragment;
        this.dispatcher = dispatcher;
    }
}
