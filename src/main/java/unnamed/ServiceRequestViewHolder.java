package unnamed;

import android.view.View;

/** Row holder of {@link ServiceRequestAdapter}: one previous service request. */
public final class ServiceRequestViewHolder extends RecyclerViewHolder {
    public final ServiceRequestAdapter adapter;

    public ServiceRequestViewHolder(ServiceRequestAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
