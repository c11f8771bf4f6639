/*
 * Forwards the touch-modal flag straight to the PopupWindow's own setter.
 */
package unnamed;

import android.widget.PopupWindow;

public abstract class PopupWindowCompat {
    public static void setTouchModal(PopupWindow popupWindow, boolean z) {
        popupWindow.setTouchModal(z);
    }
}
