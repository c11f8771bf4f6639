package unnamed;

import android.view.View;

/**
 * View holder that keeps the adapter it was created for.
 */
public final class OwnerViewHolder extends RecyclerViewHolder {
    public final StandardPlanAdapter owner;

    public OwnerViewHolder(StandardPlanAdapter adapter, View view) {
        super(view);
        this.owner = adapter;
    }
}
