/*
 * Click handler that toggles a list row's details: mode 0 collapses it and any other mode expands
 * it. Each branch sets the two arrows to opposite states, so exactly one of them is visible after
 * a click.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMImageView;

public final class ExpandCollapseClickListener3
implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.ViewHolder holder;

    public ExpandCollapseClickListener3(RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Assumes the clicked view sits two levels below a LinearLayout whose child at index 1
            // is the details row; a different grandparent type throws ClassCastException.
            case 0: {
                // Collapse: hide the details row and show the "down" arrow
                ViewParent viewParent = view.getParent().getParent();
                ((LinearLayout) viewParent).getChildAt(1).setVisibility(View.GONE);
                // The arrows are looked up from the holder's item view, not from the clicked
                // view's parents.
                View itemView = this.holder.itemView;
                ((CMImageView) itemView.findViewById(R.id.img_up_arrow)).setVisibility(View.GONE);
                ((CMImageView) itemView.findViewById(R.id.img_down_arrow)).setVisibility(View.VISIBLE);
                return;
            }
            default: {
                // Expand: show the details row and the "up" arrow
                ViewParent viewParent = view.getParent().getParent();
                ((LinearLayout) viewParent).getChildAt(1).setVisibility(View.VISIBLE);
                View itemView = this.holder.itemView;
                ((CMImageView) itemView.findViewById(R.id.img_up_arrow)).setVisibility(View.VISIBLE);
                ((CMImageView) itemView.findViewById(R.id.img_down_arrow)).setVisibility(View.GONE);
                return;
            }
        }
    }
}
