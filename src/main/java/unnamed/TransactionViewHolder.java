/*
 * RecyclerView row holder that keeps a reference to the TollListAdapter that created it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final TollListAdapter adapter;

    public TransactionViewHolder(TollListAdapter adapter, View region) {
        super(region);
        this.adapter = adapter;
    }
}
