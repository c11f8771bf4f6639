package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupMenuHolder popup;

    public PopupDismissListener(PopupMenuHolder popupMenuHolder) {
        this.popup = popupMenuHolder;
    }

    @Override
    public final void onDismiss() {
        this.popup.dismiss();
    }
}
