package unnamed;

import android.view.View;

/** Row of the tag list; keeps its adapter for the row's lost/stolen action. */
public final class TagViewHolder extends RecyclerViewHolder {
    public final TagsListAdapter adapter;

    public TagViewHolder(TagsListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
