package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button that needs nothing more than its dialog closing (which the dialog does on
 * every button): the OK of an information dialog (kind 22, contact us) or the Cancel of a
 * confirmation (kind 29, home).
 */
public final class EmptyCallback implements ConfirmCallback, CancelCallback {

    public EmptyCallback(int kind) {
    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
    }

    @Override
    public void cancel(DialogInterface dialog) {
    }
}
