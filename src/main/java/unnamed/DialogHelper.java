package unnamed;

/**
 * A PayPal approval as the PayPal window hands it back (kept in AppUtils.activeDialog until the
 * payment screen sends it): the payment nonce and the payer's PayPal account details.
 */
public final class DialogHelper {
    public final String nonce;
    public final String email;
    public final String payerId;
    public final String firstName;
    public final String lastName;

    public DialogHelper(String nonce, String email, String payerId, String firstName, String lastName) {
        this.nonce = nonce;
        this.email = email;
        this.payerId = payerId;
        this.firstName = firstName;
        this.lastName = lastName;
    }
}
