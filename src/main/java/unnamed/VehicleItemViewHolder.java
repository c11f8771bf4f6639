/*
 * Row holder for the sign-up vehicle list that sets the edit and delete labels from the shared
 * string JSON when the row is created.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import org.json.JSONObject;

public final class VehicleItemViewHolder extends RecyclerView.ViewHolder {
    public final SignUpVehicleListAdapter adapter;

    public VehicleItemViewHolder(SignUpVehicleListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        CMTextView cMTextView = (CMTextView) view.findViewById(R.id.tv_edit_vehicle);
        // With no JSON loaded the edit label falls back to an empty string; the delete label gets
        // the same fallback through optString, which starts as "".
        JSONObject jSONObject = StringResources.json;
        String optString = "";
        String string;
        if (jSONObject == null || (string = jSONObject.optString("global_edit")) == null) {
            string = "";
        }
        cMTextView.setText(string);

        CMTextView cMTextView2 = (CMTextView) view.findViewById(R.id.tv_delete_vehicle);
        JSONObject jSONObject2 = StringResources.json;
        String string2;
        if (jSONObject2 != null && (string2 = jSONObject2.optString("global_delete")) != null) {
            optString = string2;
        }
        cMTextView2.setText(optString);
    }
}
