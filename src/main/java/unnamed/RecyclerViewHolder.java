package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's list row holders (a RecyclerView.ViewHolder over the row's view). */
public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
