package unnamed;

import android.content.DialogInterface;

/**
 * OK button of the information alerts of the security questions screen (kind 10: the "choose a
 * different question" alert): closes the alert.
 */
public final class DialogCallback implements ConfirmCallback {

    public DialogCallback(int kind) {
    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
        dialog.dismiss();
    }
}
