package unnamed;

import android.content.DialogInterface;

/** The positive (confirming) button of one of the app's alert dialogs was pressed. */
public interface ConfirmCallback {
    void onDialogClick(DialogInterface dialog);
}
