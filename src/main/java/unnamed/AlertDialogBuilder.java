package unnamed;

import android.content.DialogInterface;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dialog cancel callback of the notification list: index is the row to redraw and data the
 * fragment. (The AlertDialog.Builder and the other library roles merged into this class were taken
 * out: the app builds its dialogs with the served androidx.appcompat.app.AlertDialog.Builder.)
 */
public final class AlertDialogBuilder implements CancelCallback {
    public final int kind;
    public int index;
    public Object data;

    @Override
    public void cancel(DialogInterface dialogInterface) {
        // Dismisses first, then asks the adapter to redraw the one item at index. A missing
        // adapter throws.
        dialogInterface.dismiss();
        RecyclerView.Adapter<RecyclerView.ViewHolder> recyclerAdapter = ((NotificationFragment) this.data).adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyItemRangeChanged(this.index, 1);
        } else {
            ObjectUtils.throwUninitialized("adapter");
            throw null;
        }
    }

    public AlertDialogBuilder(int i, int i2, Object obj) {
        this.kind = i2;
        this.data = obj;
        this.index = i;
    }
}
