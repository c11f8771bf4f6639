package unnamed;

/**
 * A row of the payment-methods list (PaymentMethodAdapter). visibility is 1 when the row is shown
 * and 0 when it is hidden.
 */
public class PaymentItem {
    public int visibility;
}
