package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * The close (or cancel) control of one of the app's custom dialogs: closes the dialog. The kind
 * tells which dialog set it (2 check image, 7 and 8 CVV help, 10 export PDF); all do the same.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
