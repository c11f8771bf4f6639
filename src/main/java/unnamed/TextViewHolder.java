package unnamed;

import android.widget.TextView;

/**
 * Keeps the TextView typed; the same instance is passed to super.
 */
public final class TextViewHolder extends RecyclerViewHolder {

	public final TextView view;

	public TextViewHolder(TextView view) {
		super(view);
		this.view = view;
	}
}
