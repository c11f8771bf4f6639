/*
 * Cancel callback that only dismisses the dialog it is handed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener2 implements CancelCallback {
    @Override
    public final void cancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
