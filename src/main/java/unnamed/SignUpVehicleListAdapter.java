/*
 * RecyclerView adapter that shows a list of vehicles. onCreateViewHolder inflates a row and ties
 * its holder to this adapter. onBindViewHolder fills the name, plate number, year and rental label
 * from the VehicleEntry at that position. The showArrows flag decides whether rows show an arrow
 * and take clicks.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class SignUpVehicleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public AddVehicleTagsMainFragment itemListener;
    public final Context context;
    public boolean showArrows;
    public final List vehicles;

    public SignUpVehicleListAdapter(androidx.fragment.app.FragmentActivity tVar, ArrayList arrayList) {
        this.context = tVar;
        // Rows show arrows and respond to clicks until this flag is cleared.
        this.showArrows = true;
        this.vehicles = arrayList;
    }

    @Override
    public final int getItemCount() {
        Integer count;
        final List vehicles = this.vehicles;
        if (vehicles != null) {
            count = vehicles.size();
        } else {
            count = null;
        }
        count.getClass();
        return count;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder recyclerViewHolder, final int position) {
        VehicleEntry vehicleEntry;
        final VehicleItemViewHolder viewHolder = (VehicleItemViewHolder) recyclerViewHolder;
        final List vehicles = this.vehicles;
        if (vehicles != null) {
            vehicleEntry = (VehicleEntry) vehicles.get(position);
        } else {
            vehicleEntry = null;
        }
        // Holders made in onCreateViewHolder carry this adapter, so settings are read through the
        // holder.
        final SignUpVehicleListAdapter adapter = viewHolder.adapter;
        View view = viewHolder.itemView;
        view.findViewById(R.id.tv_vehicle_name).getClass();
        final TextView textView = (TextView) view.findViewById(R.id.tv_vehicle_name);
        view.findViewById(R.id.tv_vehicle_number).getClass();
        final TextView textView2 = (TextView) view.findViewById(R.id.tv_vehicle_number);
        view.findViewById(R.id.tv_year).getClass();
        final TextView textView3 = (TextView) view.findViewById(R.id.tv_year);
        String rental = "";
        // A missing make or model becomes an empty string. Make "A" with no model shows as "A "
        // rather than "A null".
        String make = vehicleEntry != null ? vehicleEntry.make : null;
        if (make == null) {
            make = "";
        }
        String model = vehicleEntry != null ? vehicleEntry.model : null;
        if (model == null) {
            model = "";
        }
        textView.setText(make + " " + model);
        textView2.setText(vehicleEntry != null ? vehicleEntry.plateNumber : null);
        String number = vehicleEntry == null ? null : vehicleEntry.plateNumber;
        if (number == null) {
            number = "";
        }
        // The accessibility text uses the plate number, or an empty string when there is none.
        textView2.setContentDescription(AccessibilityUtils.formatForAccessibility(number));
        textView3.setText(vehicleEntry != null ? vehicleEntry.year : null);
        if (adapter.showArrows) {
            view.findViewById(R.id.right_arrow).setVisibility(View.VISIBLE);
            // Only in this branch does the row get a click listener carrying the holder and entry.
            view.findViewById(R.id.layout_vehicle_item).setOnClickListener(new ActionClickListener2(5, viewHolder, vehicleEntry));
        } else {
            // INVISIBLE hides the arrow but keeps its space in the layout.
            view.findViewById(R.id.right_arrow).setVisibility(View.INVISIBLE);
        }
        // The rental flag matches "true" or "Y", ignoring case. A null entry or flag matches
        // neither.
        if (("true".equalsIgnoreCase(vehicleEntry != null ? vehicleEntry.rentalFlag : null)
                || "Y".equalsIgnoreCase(vehicleEntry != null ? vehicleEntry.rentalFlag : null))
                && adapter.context != null) {
            final JSONObject c = StringResources.labels;
            if (c != null) {
                // Without loaded labels, the rental text stays empty.
                final String label = c.optString("global_rental");
                if (label != null) {
                    rental = label;
                }
            }
        }
        ((TextView) view.findViewById(R.id.tv_rental)).setText(rental);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = ViewUtils.inflate(parent, R.layout.vehicle_list_item, parent, false);
        return new VehicleItemViewHolder(this, Objects.requireNonNull(view));
    }
}
