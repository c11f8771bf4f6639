package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the account plan list; keeps its adapter for the row's suspend and delete actions. */
public final class PlanViewHolder extends RecyclerView.ViewHolder {
    public final PlanListAdapter adapter;

    public PlanViewHolder(PlanListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
