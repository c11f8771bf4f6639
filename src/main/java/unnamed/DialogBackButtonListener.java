/*
 * On a confirmation click, marks BasePlanFragment's shared static flags for a pending reload and a
 * first load, then runs the fragment's back-button handling.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogBackButtonListener implements ConfirmCallback {
    public final BasePlanFragment fragment;

    public DialogBackButtonListener(BasePlanFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public void onDialogClick(DialogInterface confirmationAlert) {
        confirmationAlert.getClass();
        // Both flags are static, so every BasePlanFragment instance sees them, and they are
        // already set when onBackButtonClicked runs.
        BasePlanFragment.reloadPending = true;
        BasePlanFragment.isFirstLoad = true;
        this.fragment.onBackButtonClicked();
    }
}
