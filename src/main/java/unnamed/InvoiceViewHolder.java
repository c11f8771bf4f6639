package unnamed;

import android.view.View;

/** One invoice row of InvoiceBillAdapter (layout tollbill_view_item). */
public final class InvoiceViewHolder extends RecyclerViewHolder {
    public final InvoiceBillAdapter adapter;

    public InvoiceViewHolder(InvoiceBillAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
