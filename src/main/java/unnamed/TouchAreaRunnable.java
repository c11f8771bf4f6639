package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * The kind picks the action: 0 widens a touch area. (The activity-result kinds merged in from
 * the library were taken out: the served library keeps them.)
 */
public final class TouchAreaRunnable implements Runnable
{
    public final int kind;
    public final Object target;
    public final int requestCode;
    public final Object value;

    public TouchAreaRunnable(final Object target, final int requestCode, final Object value, final int kind) {
        this.kind = kind;
        this.target = target;
        this.requestCode = requestCode;
        this.value = value;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object value = this.value;
        final int requestCode = this.requestCode;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                // Enlarges the touch area of the view by the given amount in dp.
                final View view = (View)target;
                final View view2 = (View)value;
                final Rect rect = new Rect();
                view.getHitRect(rect);
                // Converts dp to pixels and truncates: 8 dp at density 2.75 gives 22 px on each
                // side.
                final int n = (int)(requestCode * view.getResources().getDisplayMetrics().density);
                rect.top -= n;
                rect.bottom += n;
                rect.left -= n;
                rect.right += n;
                // The delegate is installed on the value view and forwards touches inside the rect
                // to the target view.
                view2.setTouchDelegate(new TouchDelegate(rect, view));
                return;
            }
        }
    }
}
