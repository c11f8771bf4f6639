package unnamed;

/**
 * Header row of the payment-methods list: the linked-methods message, the resolution-plan
 * reminder and the description of the primary method.
 */
public final class PaymentHeaderItem extends PaymentItem {
    public String message;
    public String vrpReminderMessage;
    public String primaryMethodDescription;
}
