package unnamed;

import android.view.View;

/**
 * Click on a bill or violation row's header: shows or hides the row's details and swaps the
 * up/down arrows (up while the details show). The same toggle serves the rows of several screens
 * (the callers' kind argument names the screen; it changes nothing).
 */
public final class ArrowToggleListener implements View.OnClickListener {
    public final View details;
    public final View upArrow;
    public final View downArrow;

    public ArrowToggleListener(View details, View upArrow, View downArrow, int kind) {
        this.details = details;
        this.upArrow = upArrow;
        this.downArrow = downArrow;
    }

    @Override
    public void onClick(View v) {
        boolean expand = details.getVisibility() != View.VISIBLE;
        details.setVisibility(expand ? View.VISIBLE : View.GONE);
        upArrow.setVisibility(expand ? View.VISIBLE : View.GONE);
        downArrow.setVisibility(expand ? View.GONE : View.VISIBLE);
    }
}
