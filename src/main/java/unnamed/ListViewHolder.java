/*
 * Keeps one row view of a RecyclerView list together with the ClosedViolationsAdapter it belongs
 * to, stored as presenter.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListViewHolder extends RecyclerView.ViewHolder {
    public final ClosedViolationsAdapter presenter;

    public ListViewHolder(ClosedViolationsAdapter closedViolationsAdapter, View view) {
        super(view);
        this.presenter = closedViolationsAdapter;
    }
}
