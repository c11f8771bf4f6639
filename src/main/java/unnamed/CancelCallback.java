package unnamed;

import android.content.DialogInterface;

/** The negative (cancelling) button of one of the app's alert dialogs was pressed. */
public interface CancelCallback {
    void cancel(DialogInterface dialog);
}
