/*
 * Holds a vehicle row's edit and delete action views and sets their labels at construction from
 * the shared JSON string table, under global_edit and global_delete. Each label is empty when no
 * table is loaded.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import org.json.JSONObject;

public final class VehicleActionsViewHolder extends RecyclerView.ViewHolder {

    public final VehicleListAdapter listener;

    public VehicleActionsViewHolder(VehicleListAdapter listener, View view) {
        super(view);
        this.listener = listener;
        // Looks up both views by id in the row view, so the layout must contain them.
        CMTextView editView = (CMTextView) view.findViewById(R.id.tv_edit_vehicle);
        JSONObject strings = StringResources.strings;
        String editLabel = strings != null ? strings.optString("global_edit") : null;
        editView.setText(editLabel != null ? editLabel : "");
        CMTextView deleteView = (CMTextView) view.findViewById(R.id.tv_delete_vehicle);
        JSONObject strings2 = StringResources.strings;
        String deleteLabel = strings2 != null ? strings2.optString("global_delete") : null;
        deleteView.setText(deleteLabel != null ? deleteLabel : "");
    }
}
