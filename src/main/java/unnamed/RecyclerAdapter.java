package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's list adapters: a RecyclerView.Adapter whose rows are {@link RecyclerViewHolder}s. */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
}
