/*
 * Cancel callback whose cancel method does nothing with the dialog it receives.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelNoOp implements CancelCallback {
    @Override // unnamed.CancelCallback
    public final void cancel(DialogInterface dialogInterface) {
    }
}
