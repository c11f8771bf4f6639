/*
 * Runnable that performs one of three posted actions on target, chosen by kind, using argument as
 * a page index, a value or a position.
 */
package unnamed;

import android.view.View;

import com.rentatro.ezpassnj.R;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class PostedAction implements Runnable {
    public final Object target;
    public final int argument;
    public final int kind;
    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // For example, argument 2 looks for the view tagged "page_2"; a missing pager or
                // page leaves newsroomText null and nothing happens.
                View wrapperView = ((NewsroomFragment)target).viewPager != null ? ((NewsroomFragment)target).viewPager.findViewWithTag("page_" + argument) : null;
                View newsroomText =  wrapperView!=null ? wrapperView.findViewById(R.id.tv_newsroom_text) : null;
                if(newsroomText!=null)
                    newsroomText.requestFocus();
                // Event type 8 is the view-focused accessibility event, announced after focus
                // moves to the text.
                if(newsroomText!=null)
                    newsroomText.sendAccessibilityEvent(8);
                return;
            }
            case 1: {
                ((ArrayUtils)target).apply(argument);
                return;
            }
            default: {
                SideSheetBehavior<?> behavior = (SideSheetBehavior)target;
                // The view is read through p; only when it is non-null is it passed, with argument
                // and false, to y.
                View child = (View)behavior.p.get();
                if (child != null) {
                    behavior.y(child, argument, false);
                }
            }
        }
    }

    public PostedAction(int argument, int kind, Object target) {
        this.kind = kind;
        this.target=target;
        this.argument = argument;
    }
}
