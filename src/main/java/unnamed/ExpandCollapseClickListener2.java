/*
 * Click handler that shows or hides detail sections, with the action picked by mode. Mode 0
 * reveals the secondary email row and hides the clicked view. Mode 1 collapses the violation
 * details block inside the container, and mode 2 expands it. Modes 3 through 11 and the default
 * act on the section holding the clicked view: its grandparent is taken as a LinearLayout whose
 * second child is the body. Odd modes hide that body, and even modes and the default show it. In
 * every mode except 0, the container's up and down arrows switch to match, with the up arrow
 * visible when open.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMImageView;

public final class ExpandCollapseClickListener2 implements View.OnClickListener {

    public final int mode;
    /**
     * View in which the arrow ids are found, and for modes 0 to 2 the section ids as well.
     */
    public final View container;

    /**
     * Ids are looked up in container, not in the clicked view, so the arrows must sit under
     * container.
     */
    public ExpandCollapseClickListener2(View container, int mode) {
        this.mode = mode;
        this.container = container;
    }

    @Override
    public final void onClick(View v) {
        View container = this.container;
        switch (this.mode) {
            case 0:
                ((LinearLayout) container.findViewById(R.id.ll_secondary_email)).setVisibility(View.VISIBLE);
                v.setVisibility(View.GONE);
                break;
            // Collapse: the details are hidden and the down arrow is shown, so the next tap can
            // expand.
            case 1:
                ((LinearLayout) container.findViewById(R.id.ll_violation_details)).setVisibility(View.GONE);
                ((CMImageView) container.findViewById(R.id.img_up_arrow)).setVisibility(View.GONE);
                ((CMImageView) container.findViewById(R.id.img_down_arrow)).setVisibility(View.VISIBLE);
                break;
            // Expand: the mirror of mode 1, with the up arrow shown.
            case 2:
                ((LinearLayout) container.findViewById(R.id.ll_violation_details)).setVisibility(View.VISIBLE);
                ((CMImageView) container.findViewById(R.id.img_up_arrow)).setVisibility(View.VISIBLE);
                ((CMImageView) container.findViewById(R.id.img_down_arrow)).setVisibility(View.GONE);
                break;
            case 3:
                // The clicked view must sit two levels below a LinearLayout whose child at index 1
                // is the body; otherwise the cast throws, or getChildAt returns null.
                ViewParent parent = v.getParent().getParent();
                ((LinearLayout) parent).getChildAt(1).setVisibility(View.GONE);
                ((CMImageView) container.findViewById(R.id.img_up_arrow)).setVisibility(View.GONE);
                ((CMImageView) container.findViewById(R.id.img_down_arrow)).setVisibility(View.VISIBLE);
                break;
            // Even modes from 4 up show the body and the up arrow, reversing what the odd mode
            // before them does.
            case 4:
                parent = v.getParent().getParent();
                ((LinearLayout) parent).getChildAt(1).setVisibility(View.VISIBLE);
                ((CMImageView) container.findViewById(R.id.img_up_arrow)).setVisibility(View.VISIBLE);
                ((CMImageView) container.findViewById(R.id.img_down_arrow)).setVisibility(View.GONE);
                break;
            case 5:
                parent = v.getParent().getParent();
                ((LinearLayout) parent).getChildAt(1).setVisibility(View.GONE);
                ((CMImageView) container.findViewById(R.id.img_up_arrow)).setVisibility(View.GONE);
                ((CMImageView) container.findViewById(R.id.img_down_arrow)).setVisibility(View.VISIBLE);
                break;
            case 6:
                parent = v.getParent().getParent();
                ((LinearLayout) parent).getChildAt(1).setVisibility(View.VISIBLE);
                ((CMImageView) container.findViewById(R.id.img_up_arrow)).setVisibility(View.VISIBLE);
                ((CMImageView) container.findViewById(R.id.img_down_arrow)).setVisibility(View.GONE);
                break;
            case 7:
                parent = v.getParent().getParent();
                ((LinearLayout) parent).getChildAt(1).setVisibility(View.GONE);
                ((CMImageView) container.findViewById(R.id.img_up_arrow)).setVisibility(View.GONE);
                ((CMImageView) container.findViewById(R.id.img_down_arrow)).setVisibility(View.VISIBLE);
                break;
            case 8:
                parent = v.getParent().getParent();
                ((LinearLayout) parent).getChildAt(1).setVisibility(View.VISIBLE);
                ((CMImageView) container.findViewById(R.id.img_up_arrow)).setVisibility(View.VISIBLE);
                ((CMImageView) container.findViewById(R.id.img_down_arrow)).setVisibility(View.GONE);
                break;
            case 9:
                parent = v.getParent().getParent();
                ((LinearLayout) parent).getChildAt(1).setVisibility(View.GONE);
                ((CMImageView) container.findViewById(R.id.img_up_arrow)).setVisibility(View.GONE);
                ((CMImageView) container.findViewById(R.id.img_down_arrow)).setVisibility(View.VISIBLE);
                break;
            case 10:
                parent = v.getParent().getParent();
                ((LinearLayout) parent).getChildAt(1).setVisibility(View.VISIBLE);
                ((CMImageView) container.findViewById(R.id.img_up_arrow)).setVisibility(View.VISIBLE);
                ((CMImageView) container.findViewById(R.id.img_down_arrow)).setVisibility(View.GONE);
                break;
            case 11:
                parent = v.getParent().getParent();
                ((LinearLayout) parent).getChildAt(1).setVisibility(View.GONE);
                ((CMImageView) container.findViewById(R.id.img_up_arrow)).setVisibility(View.GONE);
                ((CMImageView) container.findViewById(R.id.img_down_arrow)).setVisibility(View.VISIBLE);
                break;
            // Any mode above 11, or a negative one, ends up here and expands like the even modes.
            default:
                parent = v.getParent().getParent();
                ((LinearLayout) parent).getChildAt(1).setVisibility(View.VISIBLE);
                ((CMImageView) container.findViewById(R.id.img_up_arrow)).setVisibility(View.VISIBLE);
                ((CMImageView) container.findViewById(R.id.img_down_arrow)).setVisibility(View.GONE);
        }

    }
}
