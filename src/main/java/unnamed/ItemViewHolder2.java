package unnamed;

import android.view.View;

/**
 * Row holder for the given view, keeping a reference to its TollListAdapter.
 */
public final class ItemViewHolder2 extends RecyclerViewHolder {
    public final TollListAdapter adapter;

    public ItemViewHolder2(TollListAdapter adapter, View region) {
        super(region);
        this.adapter = adapter;
    }
}
