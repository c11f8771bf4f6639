package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One transaction row of TollBillAdapter; date is the row's day, compared with the previous row's
 * to show a day header only once.
 */
public final class TollBillViewHolder extends RecyclerView.ViewHolder {
    public final TollBillAdapter adapter;
    public String date;

    public TollBillViewHolder(TollBillAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
