/*
 * RecyclerView row holder that keeps a reference to its StandardPlanAdapter alongside the row
 * view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OwnerViewHolder extends RecyclerView.ViewHolder {
    public final StandardPlanAdapter owner;

    public OwnerViewHolder(StandardPlanAdapter adapter, View view) {
        super(view);
        this.owner = adapter;
    }
}
