package unnamed;

import android.view.View;

/** One violation row of ViolationBillAdapter2 (layout violation_bill_view_item). */
public final class ViolationViewHolder extends RecyclerViewHolder {
    public final ViolationBillAdapter2 adapter;

    public ViolationViewHolder(ViolationBillAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
