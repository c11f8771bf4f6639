package unnamed;

/**
 * Host of the forgot-password screen: starts the password reset for the account / username / zip
 * code entered (isSecondary "Y" for the account's secondary user, "" for the primary one).
 */
public interface LookupCallback {
    void onLookup(String accountNumber, String username, String zipCode, String isSecondary);
}
