/*
 * View holder for an item view that also carries a RecyclerView and a map cache, both null until
 * assigned.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;

public final class ListItemHolder extends BaseViewHolder {
    public RecyclerView recyclerView;
    public LinkedHashMap cache;

    public ListItemHolder(View view) {
        super(view);
    }
}
