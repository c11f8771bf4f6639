package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of a WebView inside a scrolling screen (kind 1, privacy policy): while a finger
 * drags, the parent may not take the gesture, so the page scrolls itself; lifting the finger hands
 * it back. The WebView still handles every event itself.
 */
public final class WebViewTouchListener implements View.OnTouchListener {
    public WebViewTouchListener(int kind) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
