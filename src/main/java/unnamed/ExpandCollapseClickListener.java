/*
 * Collapses or expands a list item's detail section when clicked. Action 0 hides it and any other
 * action shows it, swapping which arrow image is visible to match.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMImageView;

public final class ExpandCollapseClickListener implements View.OnClickListener {
    public final ItemViewHolder holder;

    public final int action;

    public ExpandCollapseClickListener(ItemViewHolder itemViewHolder, int action) {
        this.action = action;
        this.holder = itemViewHolder;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                // The clicked view's grandparent must be a LinearLayout whose second child is the
                // detail section. Another parent type throws ClassCastException, and fewer than
                // two children leaves getChildAt returning null.
                ViewParent parent = v.getParent().getParent();
                LinearLayout linearLayout = (LinearLayout) parent;
                View childAt = linearLayout.getChildAt(1);
                childAt.setVisibility(View.GONE);
                // Arrows are looked up in the holder's item view, not under the clicked view, so
                // both must exist in that layout.
                View view = this.holder.itemView;
                View upArrow = view.findViewById(R.id.img_up_arrow);
                ((CMImageView) upArrow).setVisibility(View.GONE);
                View downArrow = view.findViewById(R.id.img_down_arrow);
                ((CMImageView) downArrow).setVisibility(View.VISIBLE);
                return;
            default:
                ViewParent parent2 = v.getParent().getParent();
                LinearLayout linearLayout2 = (LinearLayout) parent2;
                View childAt2 = linearLayout2.getChildAt(1);
                childAt2.setVisibility(View.VISIBLE);
                View view2 = this.holder.itemView;
                View upArrow2 = view2.findViewById(R.id.img_up_arrow);
                ((CMImageView) upArrow2).setVisibility(View.VISIBLE);
                View downArrow2 = view2.findViewById(R.id.img_down_arrow);
                ((CMImageView) downArrow2).setVisibility(View.GONE);
                return;
        }
    }

}
