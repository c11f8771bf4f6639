/*
 * Keeps a reference to the adapter that created the row next to the row's view and adds no
 * behaviour of its own to RecyclerView.ViewHolder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One violation row of ViolationBillAdapter2 (layout violation_bill_view_item). */
public final class ViolationViewHolder extends RecyclerView.ViewHolder {
    public final ViolationBillAdapter2 adapter;

    public ViolationViewHolder(ViolationBillAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
