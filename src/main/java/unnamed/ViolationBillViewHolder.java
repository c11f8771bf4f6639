/*
 * Holds one inflated violation row along with a fixed reference to the adapter that created it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One violation row of ViolationBillAdapter (layout violation_bill_view_item). */
public final class ViolationBillViewHolder extends RecyclerView.ViewHolder {
    public final ViolationBillAdapter adapter;

    public ViolationBillViewHolder(ViolationBillAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
