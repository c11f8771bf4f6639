/*
 * A recycler row holder that keeps the MultiTypeAdapter that created it alongside the inflated
 * item view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;

    public ItemViewHolder(MultiTypeAdapter itemAdapter, View view) {
        super(view);
        this.adapter = itemAdapter;
    }
}
