package unnamed;

import android.view.View;

public final class ListViewHolder extends RecyclerViewHolder {
    public final ClosedViolationsAdapter presenter;

    public ListViewHolder(ClosedViolationsAdapter closedViolationsAdapter, View view) {
        super(view);
        this.presenter = closedViolationsAdapter;
    }
}
