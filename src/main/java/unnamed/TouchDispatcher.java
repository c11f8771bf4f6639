package unnamed;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.rentatro.apollo.ui.CMTextInput;

/**
 * Kind 0 handles taps on a text input's left drawable; other kinds do nothing.
 */
public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                CMTextInput cMTextInput = (CMTextInput) obj;
                int i = CMTextInput.IME_OPTIONS_DEFAULT;
                // Action 1 is ACTION_UP.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Drawable drawable = cMTextInput.getEditText_2().getCompoundDrawables()[0];
                    if (drawable != null) {
                        int paddingStart = cMTextInput.getEditText_2().getPaddingStart();
                        // The hit area runs up to the padding plus the drawable width. For
                        // example, padding 16 and width 24 accept x ≤ 40.
                        int drawableEnd = drawable.getBounds().width() + paddingStart;
                        // A tap on the left drawable.
                        if (motionEvent.getX() <= drawableEnd) {
                            DrawableClickListener listener = cMTextInput.drawableClickListener;
                            if (listener != null) {
                                listener.onDrawableLeftClick(cMTextInput.getEditText_2());
                            }
                            // Consumes the event even when no listener is set.
                            return true;
                        }
                    }
                }
                return false;
            default:
                // The double-tap tracking of other kinds belonged to a library copy (TapHandler) that
                // is not in the build.
                return false;
        }
    }
}
