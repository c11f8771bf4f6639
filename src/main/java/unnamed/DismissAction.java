/*
 * Implements the cancel callback by dismissing the dialog it is given.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissAction implements CancelCallback {
    @Override // unnamed.CancelCallback
    public final void cancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
