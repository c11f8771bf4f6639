package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the tag list; keeps its adapter for the row's lost/stolen action. */
public final class TagViewHolder extends RecyclerView.ViewHolder {
    public final TagsListAdapter adapter;

    public TagViewHolder(TagsListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
