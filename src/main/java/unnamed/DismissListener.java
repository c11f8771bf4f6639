/*
 * Confirm-dialog callback for the login fragment: a click closes the dialog, then logs out through
 * the fragment's activity if one is present.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener implements ConfirmCallback {

    public final PptlLoginFragment owner;

    public DismissListener(PptlLoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDialogClick(DialogInterface dialog) {
        dialog.dismiss();
        CsBaseActivity activity = owner.getMActivity();
        if(activity != null) {
            activity.logout();
        }
    }
}
