/*
 * Popup owned by an action menu controller, built in one of two modes: the SubMenuModel
 * constructor sets mode 0 and the MenuModel constructor sets mode 1. Both hand the owner's
 * popupCallback to the popup view when there is one. On dismissal the popup clears the owner's
 * reference to itself, and mode 1 also closes the owner's menu.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.rentatro.ezpassnj.R;

public final class OverflowMenuPopup extends PopupMenuHolder {

    public final int mode;
    public final ActionMenuController owner;

    public OverflowMenuPopup(ActionMenuController owner, Context context, SubMenuModel subMenu, View view) {
        super(context, subMenu, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 0;
        this.owner = owner;
        // items that are not shown as action buttons anchor to the overflow button or the menu view
        if ((subMenu.item.flags & 32) != 32) {
            View anchor = owner.overflowButton;
            // With no overflow button the menu view becomes the anchor, so menuView must then be a
            // View or the cast throws. When flag bit 32 is set, the anchor stays as the superclass
            // constructor left it.
            if (anchor == null) {
                anchor = (View) owner.menuView;
            }
            this.anchorView = anchor;
        }
        this.presenterCallback = owner.popupCallback;
        PopupMenuView popupView = this.popup;
        if (popupView != null) {
            popupView.setCallback((MenuPresenterCallback) this.presenterCallback);
        }
    }

    @Override
    public final void onDismiss() {
        switch (this.mode) {
            case 0:
                ActionMenuController controller = this.owner;
                controller.actionButtonPopup = null;
                super.onDismiss();
                break;
            // Only mode 1 reaches this branch, since the constructors set no other mode.
            default:
                MenuModel menu = this.owner.menu;
                if (menu != null) {
                    menu.close(true);
                }
                // The owner's overflowPopup is cleared after the menu is closed and before the
                // superclass handles the dismissal.
                this.owner.overflowPopup = null;
                super.onDismiss();
                break;
        }
    }


    public OverflowMenuPopup(ActionMenuController owner, Context context, MenuModel menu, View view) {
        super(context, menu, view, true, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 1;
        this.owner = owner;
        this.dropDownGravity = 8388613;
        this.presenterCallback = owner.popupCallback;
        PopupMenuView popupView = this.popup;
        if (popupView != null) {
            popupView.setCallback((MenuPresenterCallback) this.presenterCallback);
        }
    }
}
