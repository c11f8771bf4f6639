/*
 * When the popup window is dismissed, forwards the dismissal to the held MenuPopupHelper so its
 * own dismiss logic runs as well.
 */
package unnamed;

import android.widget.PopupWindow;
import androidx.appcompat.view.menu.MenuPopupHelper;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MenuPopupHelper popup;

    public PopupDismissListener(MenuPopupHelper popupMenuHolder) {
        this.popup = popupMenuHolder;
    }

    @Override
    public final void onDismiss() {
        this.popup.dismiss();
    }
}
