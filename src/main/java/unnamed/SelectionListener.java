package unnamed;

/**
 * TollBillAdapter's link to its screen: a transaction row was checked or unchecked (amount is the
 * row's amount due, negative when unchecked).
 */
public interface SelectionListener {
    void onSelectionChanged(boolean allSelected, boolean anySelected, String amount);
}
