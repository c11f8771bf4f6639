package unnamed;

import android.view.View;

/**
 * Row holder that keeps a reference to its attachment adapter.
 */
public final class AttachmentViewHolder extends RecyclerViewHolder {
    public final AttachmentAdapter adapter;

    public AttachmentViewHolder(AttachmentAdapter attachmentAdapter, View view) {
        super(view);
        this.adapter = attachmentAdapter;
    }
}
