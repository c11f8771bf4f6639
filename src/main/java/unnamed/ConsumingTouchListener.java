/*
 * Touch listener that consumes every touch event; mode is stored, but both switch branches return
 * true, so mode changes nothing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener
{
    public final int mode;

    public ConsumingTouchListener(int mode)
    {
        this.mode = mode;
    }

    public final boolean onTouch(View v, MotionEvent event)
    {
        switch (this.mode)
        {
            case 0: return true;
            default: return true;
        }
    }
}
