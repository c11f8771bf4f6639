/*
 * Recycler view holder that wraps one item view and keeps a reference to the AttachmentAdapter
 * that created it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AttachmentViewHolder extends RecyclerView.ViewHolder {
    public final AttachmentAdapter adapter;

    public AttachmentViewHolder(AttachmentAdapter attachmentAdapter, View view) {
        super(view);
        this.adapter = attachmentAdapter;
    }
}
