/*
 * RecyclerView row holder that keeps its TollListAdapter and a checkbox field, which stays null
 * until code outside the constructor assigns it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox;

public final class CheckBoxViewHolder extends RecyclerView.ViewHolder {
	public final TollListAdapter owner;
	public CMCheckBox checkBox;

	public CheckBoxViewHolder(TollListAdapter owner, View itemView) {
		super(itemView);
		this.owner = owner;
	}
}
