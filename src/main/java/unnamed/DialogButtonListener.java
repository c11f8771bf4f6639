/*
 * Handles a dialog button click according to the kind given at construction. Kinds 0 and 1 pass
 * the dialog to the target's onDialogClick, each with a different target type. Any other kind
 * treats the target as a Dialog.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogButtonListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // getClass throws NullPointerException on a null dialog before the dialog is
                // forwarded.
                dialog.getClass();
                ((TaggedDelegate) obj).onDialogClick(dialog);
                return;
            case 1:
                dialog.getClass();
                ((TypedCallbackHolder) obj).onDialogClick(dialog);
                return;
            default:
                android.app.Dialog dialogInterface = (android.app.Dialog) obj;
                // Only the positive button (-1) dismisses, and only while the dialog is showing;
                // every other button is ignored.
                if (which == -1 && dialogInterface.isShowing()) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
        }
    }
}
