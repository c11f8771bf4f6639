package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of {@link TollFacilityAdapter}: one toll facility card. */
public final class FacilityViewHolder extends RecyclerView.ViewHolder {
    public final TollFacilityAdapter adapter;

    public FacilityViewHolder(TollFacilityAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
