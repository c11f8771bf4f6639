package unnamed;

/**
 * "Add credit card" button row of the payment-methods list.
 */
public final class CardItem extends PaymentItem {
    public String label;
}
