/*
 * Holds a row view's title and subtitle TextViews, which the caller assigns after construction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TwoLineViewHolder extends BaseViewHolder {

    public TextView titleView;
    public  TextView subtitleView;

     public TwoLineViewHolder(View view) {
        super(view);
    }

}
