package unnamed;

import android.content.DialogInterface;

/**
 * The mode picks one of three click behaviours. Modes 0 and default act only on the positive
 * button. Mode 1 acts on any button.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int mode;
    public final Dialog2 dialog;
    public final Callback callback;

    public DialogClickListener2(Callback callback, Dialog2 dialog, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        int i = this.mode;
        Dialog2 dialog = this.dialog;
        Callback callback = this.callback;
        switch (i) {
            case 0:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (callback != null) {
                        callback.onResult(dialog);
                    }
                    // Mode 0 dismisses without checking isShowing, unlike the other modes.
                    dialog.dismiss();
                }
                break;
            case 1:
                // This fails fast on a null dialog interface.
                d.getClass();
                // In mode 1 the callback must be non-null, and it receives the clicked interface
                // rather than the stored dialog.
                callback.onResult(d);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            default:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (callback != null) {
                        callback.onResult(dialog);
                    }
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                break;
        }
    }
}
