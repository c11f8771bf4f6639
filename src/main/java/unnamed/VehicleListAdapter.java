package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.vehicle.Vehicle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The account's vehicles (active or archived tab): make and model, plate, year, and the edit
 * action, which opens the edit-vehicle screen (where a vehicle can also be deleted). The list can
 * be filtered by plate number (ListFilter).
 */
public final class VehicleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public final Context context;
    public List<Vehicle> vehicles;
    public List<Vehicle> filteredVehicles;
    /** Whether the rows are archived vehicles (read only on the edit screen). */
    public final Boolean isArchive;

    public VehicleListAdapter(Context context, ArrayList<Vehicle> vehicles, Boolean isArchive) {
        this.context = context;
        this.vehicles = vehicles;
        this.filteredVehicles = vehicles;
        this.isArchive = isArchive;
    }

    @Override
    public final int getItemCount() {
        return filteredVehicles != null ? filteredVehicles.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VehicleActionsViewHolder(this, Objects.requireNonNull(ViewUtils.inflate(parent, R.layout.layout_vehicle_item, parent, false)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Vehicle vehicle = filteredVehicles.get(position);
        View view = holder.itemView;
        String make = vehicle.getMake() != null ? vehicle.getMake() : "";
        String model = vehicle.getModel() != null ? vehicle.getModel() : "";
        ((TextView) view.findViewById(R.id.tv_vehicle_name)).setText(make + " " + model);
        ((TextView) view.findViewById(R.id.tv_vehicle_number)).setText(vehicle.getPlateNumber());
        ((TextView) view.findViewById(R.id.tv_year)).setText(vehicle.getYear());
        // ActionClickListener2's last case (not one of its numbered cases) opens the edit screen.
        View.OnClickListener edit = new ActionClickListener2(-1, holder, vehicle);
        view.findViewById(R.id.tv_edit_vehicle).setOnClickListener(edit);
        view.findViewById(R.id.tv_delete_vehicle).setOnClickListener(edit);
    }

    @Override
    public final Filter getFilter() {
        return new ListFilter(this, 2);
    }
}
