package unnamed;

import android.view.View;

/** Row holder of {@link TollFacilityAdapter}: one toll facility card. */
public final class FacilityViewHolder extends RecyclerViewHolder {
    public final TollFacilityAdapter adapter;

    public FacilityViewHolder(TollFacilityAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
