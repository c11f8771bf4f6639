package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of {@link ServiceRequestAdapter}: one previous service request. */
public final class ServiceRequestViewHolder extends RecyclerView.ViewHolder {
    public final ServiceRequestAdapter adapter;

    public ServiceRequestViewHolder(ServiceRequestAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
