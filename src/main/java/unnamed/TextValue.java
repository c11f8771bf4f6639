/*
 * Holds a single mutable text string on top of PaymentItem.
 */
package unnamed;

public final class TextValue extends PaymentItem {
    public String text;
}
