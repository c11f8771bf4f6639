/*
 * Adds no behaviour of its own: both constructors forward to InsetsBuilderImpl.
 */
package unnamed;

public class RetryingRequestHolder extends InsetsBuilderImpl {
    public RetryingRequestHolder() {
    }

    public RetryingRequestHolder(WindowInsetsCompat windowInsets) {
        super(windowInsets);
    }
}
