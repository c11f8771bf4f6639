package unnamed;

import android.content.DialogInterface;

/**
 * "Login" of a dispute's account error (1612 balance too low, 1580 account not in good standing):
 * back to the account sign-in step the dispute came from, to use another account.
 */
public final class RetryDialogListener implements ConfirmCallback {
    public final BaseDisputeFragment fragment;

    public RetryDialogListener(BaseDisputeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
        fragment.onBackButtonClicked();
    }
}
