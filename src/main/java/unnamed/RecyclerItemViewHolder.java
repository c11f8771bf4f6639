package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Expands the RecyclerView.ViewHolder class with an ItemListener.
 */
public final class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * The item listener.
     */
    public final ItemListener listener;

    /**
     * Creates a {@code RecyclerItemViewHolder} instance.
     *
     * @param listener The {@link ItemListener} instance.
     * @param itemView The item view.
     */
    public RecyclerItemViewHolder(final ItemListener listener,
                                  final View itemView) {
        super(itemView);
        // Stored as given, with no null check.
        this.listener = listener;
    }
}
