package unnamed;

import android.view.View;

public abstract class BaseViewHolder extends RecyclerViewHolder {

    /**
     * Static, so one value is shared by every holder of every subclass.
     */
    public static int mCurrentPosition;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
