/*
 * Holds a RecyclerView item view together with the PlanAdapter that created it, so item bindings
 * can reach the adapter.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PresenterViewHolder extends RecyclerView.ViewHolder {
    public final PlanAdapter presenter;

    public PresenterViewHolder(PlanAdapter adapter, View view) {
        super(view);
        presenter = adapter;
    }
}
