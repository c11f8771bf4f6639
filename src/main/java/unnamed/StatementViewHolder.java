package unnamed;

import android.view.View;

/**
 * A row of the statements list; keeps the adapter that made it.
 */
public final class StatementViewHolder extends RecyclerViewHolder {
    public final StatementListAdapter adapter;

    public StatementViewHolder(StatementListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
