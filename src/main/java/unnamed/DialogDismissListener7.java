/*
 * Cancel callback that dismisses whichever dialog interface it is handed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener7 implements CancelCallback {
    @Override
    public final void cancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
