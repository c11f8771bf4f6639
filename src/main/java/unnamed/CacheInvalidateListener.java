/*
 * Bridges drop-down callbacks to a bank-account fragment. A failed selection marks the account
 * invalid and a detail result marks it valid; either way, the fragment then recomputes its submit
 * button state.
 */
package unnamed;

public final class CacheInvalidateListener implements CacheListener {
    public final PaymentMethodFragment.BankAccountInfoFragment cache;

    public CacheInvalidateListener(PaymentMethodFragment.BankAccountInfoFragment bankAccountInfoFragment) {
        this.cache = bankAccountInfoFragment;
    }

    @Override
    public final void onDropDownItemSelected(int statusCode, String statusMessage) {
        // Only null-checks the message. The status code and message have no other effect on the
        // result.
        statusMessage.getClass();
        PaymentMethodFragment.BankAccountInfoFragment bankAccountInfoFragment = this.cache;
        bankAccountInfoFragment.accountValid = false;
        bankAccountInfoFragment.updateSubmitButtonState();
    }

    @Override
    public final void onDropDownItemDetail(String key, Object value) {
        PaymentMethodFragment.BankAccountInfoFragment bankAccountInfoFragment = this.cache;
        bankAccountInfoFragment.accountValid = true;
        bankAccountInfoFragment.updateSubmitButtonState();
    }
}
