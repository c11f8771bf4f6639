package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A section row of the FAQ list (title, expand icon, the section's questions); keeps the adapter
 * that made it.
 */
public final class FaqHeaderViewHolder extends RecyclerView.ViewHolder {
    public final FaqAdapter adapter;

    public FaqHeaderViewHolder(FaqAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
