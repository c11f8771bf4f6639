/*
 * Base class for RecyclerView view holders: it passes the item view to the superclass and adds one
 * static int, mCurrentPosition, which every holder shares.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public static int mCurrentPosition;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
