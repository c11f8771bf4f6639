package unnamed;

import android.view.View;

public final class PresenterViewHolder extends RecyclerViewHolder {
    /**
     * The owning adapter, kept for the lifetime of this holder.
     */
    public final PlanAdapter presenter;

    public PresenterViewHolder(PlanAdapter adapter, View view) {
        super(view);
        presenter = adapter;
    }
}
