/*
 * Holds one item view for a RecyclerView, together with the ViolationsAdapter that created it and
 * a label that callers can change.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterViewHolder extends RecyclerView.ViewHolder {

    public String label;
    public final ViolationsAdapter adapter;

    public AdapterViewHolder(ViolationsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
