package unnamed;

/**
 * "Add bank account" button row of the payment-methods list.
 */
public final class BankAccountItem extends PaymentItem {
    public String label;
}
