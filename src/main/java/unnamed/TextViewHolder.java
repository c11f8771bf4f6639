package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the TextView typed; the same instance is passed to super.
 */
public final class TextViewHolder extends RecyclerView.ViewHolder {

	public final TextView view;

	public TextViewHolder(TextView view) {
		super(view);
		this.view = view;
	}
}
