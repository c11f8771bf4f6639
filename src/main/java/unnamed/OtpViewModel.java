package unnamed;

/**
 * Told when the e-mail security code was verified (the sign-up contact page then marks that
 * address as verified).
 */
public interface OtpViewModel {
    void showVerifiedEmail();
}
