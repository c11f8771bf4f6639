/*
 * View holder for a row with a title text view; the constructor leaves that field null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TitleViewHolder extends BaseViewHolder
{
    public TextView titleView;
    
    public TitleViewHolder(final View view) {
        super(view);
    }
}
