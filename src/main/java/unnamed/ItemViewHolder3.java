package unnamed;

import android.view.View;

/**
 * Row holder that keeps a reference to its attachment adapter.
 */
public final class ItemViewHolder3 extends RecyclerViewHolder {
    public final AttachmentAdapter adapter;

    public ItemViewHolder3(AttachmentAdapter attachmentAdapter, View view) {
        super(view);
        this.adapter = attachmentAdapter;
    }
}
