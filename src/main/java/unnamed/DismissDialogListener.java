/*
 * Cancel callback that closes the dialog it is given by dismissing it.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissDialogListener implements CancelCallback {
    @Override public final void cancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
