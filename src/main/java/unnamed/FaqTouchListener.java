package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the FAQ section's expand icon (kind 0): the icon takes no touch of its own, so
 * every touch goes on to the section header, which does the toggling.
 */
public final class FaqTouchListener implements View.OnTouchListener {

    public FaqTouchListener(int kind) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
