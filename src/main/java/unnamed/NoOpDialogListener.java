/*
 * Cancel callback whose cancel method ignores the dialog and does nothing.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpDialogListener implements CancelCallback {

    @Override
    public final void cancel(DialogInterface dialogInterface) {
    }
}
