package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Touch listener of the picker fields (kind 0: a CMDateInput, kind 1: a CMTimeInput). A touch hides
 * the soft keyboard another field may have left open; the touch then goes on to the field's click
 * listener, which opens the picker.
 */
public final class InputTouchListener implements View.OnTouchListener {
    public final Context context;

    public InputTouchListener(Object input, Context context, int kind) {
        this.context = context;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        return false;
    }
}
