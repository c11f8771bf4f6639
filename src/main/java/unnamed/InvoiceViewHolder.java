/*
 * Wraps one inflated row view for the RecyclerView and keeps a reference to the adapter that
 * created it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One invoice row of InvoiceBillAdapter (layout tollbill_view_item). */
public final class InvoiceViewHolder extends RecyclerView.ViewHolder {
    public final InvoiceBillAdapter adapter;

    public InvoiceViewHolder(InvoiceBillAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
