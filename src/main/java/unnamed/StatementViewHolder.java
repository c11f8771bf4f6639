package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the statements list; keeps the adapter that made it.
 */
public final class StatementViewHolder extends RecyclerView.ViewHolder {
    public final StatementListAdapter adapter;

    public StatementViewHolder(StatementListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
