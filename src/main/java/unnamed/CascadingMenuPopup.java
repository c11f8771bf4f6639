/*
 * Shows a menu and its submenus as a cascade of popup windows. showingPopups is an ordered stack
 * of entries, each pairing a popup with its menu and the side it opened on. Menus added before
 * show() wait in pendingMenus and are displayed together when show() runs. Each submenu popup is
 * anchored to its parent item's row in the deepest open list and placed left or right depending on
 * screen space. Closing a menu tears down the menus opened after it. Closing the last one removes
 * the listeners and notifies the callback and dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rentatro.ezpassnj.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class CascadingMenuPopup extends MenuPopup implements View.OnKeyListener, PopupWindow.OnDismissListener {
    /**
     * Ordered from root to deepest submenu; index 0 is the root popup and the last entry is the
     * one most recently opened.
     */
    public final ArrayList showingPopups = new ArrayList();
    public final ArrayList pendingMenus = new ArrayList();
    public final LayoutListenerDispatcher globalLayoutListener = new LayoutListenerDispatcher(2, this);
    public final AttachStateDispatcher attachStateListener = new AttachStateDispatcher(0, this);
    public final DispatchHolder forwardingListener = new DispatchHolder(16, this);
    public int dropDownGravity = 0;
    public int absGravity = 0;
    public final int menuWidth;
    public final Context context;
    public final Handler handler;
    public boolean animateTransitions;
    public final int popupStyleAttr;
    public final boolean showIcons;
    public boolean forceShow;

    public boolean forceShowIcon;
    /**
     * 1 means the next submenu opens to the right and 0 to the left. It starts as 1 unless the
     * anchor's layout direction is right-to-left.
     */
    public int openSide;
    public MenuCallback callback;
    public ViewTreeObserver treeObserver;
    public PopupWindow.OnDismissListener dismissListener;
    public boolean hasVerticalOffset;
    public boolean hasHorizontalOffset;
    public int verticalOffset;
    public View anchor;
    public View anchorView;
    public int horizontalOffset;

    public CascadingMenuPopup(Context context, View view, int i, boolean z) {
        this.context = context;
        this.anchor = view;
        this.popupStyleAttr = i;
        this.showIcons = z;
        this.forceShow = false;
        this.openSide = view.getLayoutDirection() != 1 ? 1 : 0;
        Resources resources = context.getResources();
        // Submenus are measured up to half the screen width, or to the dialog width dimension if
        // that is larger.
        this.menuWidth = Math.max(resources.getDisplayMetrics().widthPixels / 2,
                resources.getDimensionPixelSize(R.dimen.abc_config_prefDialogWidth));
        this.handler = new Handler();
    }

    @Override
    public final boolean isShowing() {
        ArrayList arrayList = this.showingPopups;
        // The cascade counts as showing only while the root popup's window is showing.
        return arrayList.size() > 0 && ((CacheEntry) arrayList.get(0)).key.popupWindow.isShowing();
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenuBuilder) {
        Iterator it = this.showingPopups.iterator();
        while (it.hasNext()) {
            CacheEntry cacheEntry = (CacheEntry) it.next();
            // A submenu that is already open just gets focus, so selecting it again does not stack
            // a duplicate popup.
            if (subMenuBuilder == cacheEntry.value) {
                cacheEntry.key.listView.requestFocus();
                return true;
            }
        }
        // A submenu with no visible items is not opened and false is returned.
        if (!subMenuBuilder.hasVisibleItems()) {
            return false;
        }
        addMenu(subMenuBuilder);
        MenuCallback menuCallback = this.callback;
        if (menuCallback != null) {
            menuCallback.onOpenSubMenu(subMenuBuilder);
        }
        return true;
    }

    @Override
    public final void onMenuClosed(MenuModel menuBuilder, boolean z) {
        ArrayList arrayList = this.showingPopups;
        int size = arrayList.size();
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                i2 = -1;
                break;
            } else if (menuBuilder == ((CacheEntry) arrayList.get(i2)).value) {
                break;
            } else {
                i2++;
            }
        }
        if (i2 >= 0) {
            int i3 = i2 + 1;
            // The menu opened right after this one is closed first, before this entry is removed.
            if (i3 < arrayList.size()) {
                ((CacheEntry) arrayList.get(i3)).value.close(false);
            }
            CacheEntry cacheEntry = (CacheEntry) arrayList.remove(i2);
            MenuModel menu = cacheEntry.value;
            ListPopup popup = cacheEntry.key;
            PopupWindow popupWindow = popup.popupWindow;
            menu.removeMenuPresenter(this);
            // When animateTransitions is set, the exit transition and animation are cleared so the
            // popup disappears without animating.
            if (this.animateTransitions) {
                PopupTransitionHelper.setExitTransition(popupWindow, null);
                popupWindow.setAnimationStyle(0);
            }
            popup.dismiss();
            int size2 = arrayList.size();
            if (size2 > 0) {
                // The open side falls back to the side stored with the now-deepest entry, so the
                // next submenu opens the same way it did at that level.
                this.openSide = ((CacheEntry) arrayList.get(size2 - 1)).size;
            } else {
                this.openSide = anchor.getLayoutDirection() == 1 ? 0 : 1;
            }
            // Once the stack is empty the whole cascade is torn down: the root is dismissed, the
            // callback is told the menu closed, the layout and attach listeners are detached, and
            // the dismiss listener runs.
            if (size2 == 0) {
                dismiss();
                MenuCallback menuCallback = this.callback;
                if (menuCallback != null) {
                    menuCallback.onCloseMenu(menuBuilder, true);
                }
                ViewTreeObserver viewTreeObserver = this.treeObserver;
                if (viewTreeObserver != null) {
                    // The observer may have died since it was stored; removing from a dead
                    // observer is skipped, but the reference is cleared either way.
                    if (viewTreeObserver.isAlive()) {
                        this.treeObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
                    }
                    this.treeObserver = null;
                }
                this.anchorView.removeOnAttachStateChangeListener(this.attachStateListener);
                this.dismissListener.onDismiss();
            } else if (z) {
                ((CacheEntry) arrayList.get(0)).value.close(false);
            }
        }
    }

    @Override
    public final boolean collapsible() {
        return false;
    }

    @Override
    public final void dismiss() {
        ArrayList arrayList = this.showingPopups;
        int size = arrayList.size();
        if (size > 0) {
            // Iterating over a snapshot keeps the loop independent of changes to showingPopups
            // made while popups dismiss; deepest popups are dismissed first.
            CacheEntry[] cacheEntryArr = (CacheEntry[]) arrayList.toArray(new CacheEntry[size]);
            for (int i = size - 1; i >= 0; i--) {
                CacheEntry cacheEntry = cacheEntryArr[i];
                if (cacheEntry.key.popupWindow.isShowing()) {
                    cacheEntry.key.dismiss();
                }
            }
        }
    }

    @Override
    public final void show() {
        // A second show() while already showing does nothing; pending menus are displayed only on
        // the first call.
        if (!isShowing()) {
            ArrayList arrayList = this.pendingMenus;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                showMenu((MenuModel) it.next());
            }
            arrayList.clear();
            View view = this.anchor;
            this.anchorView = view;
            if (view != null) {
                // The global layout listener is added only when no observer was stored yet, so
                // repeated shows do not register it twice.
                boolean z = this.treeObserver == null;
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                this.treeObserver = viewTreeObserver;
                if (z) {
                    viewTreeObserver.addOnGlobalLayoutListener(this.globalLayoutListener);
                }
                this.anchorView.addOnAttachStateChangeListener(this.attachStateListener);
            }
        }
    }

    @Override
    public final void setCallback(MenuCallback menuCallback) {
        this.callback = menuCallback;
    }

    @Override
    public final void notifyAdapterChanged() {
        Iterator it = this.showingPopups.iterator();
        while (it.hasNext()) {
            ListAdapter adapter = ((CacheEntry) it.next()).key.listView.getAdapter();
            // A header view wraps the adapter in a HeaderViewListAdapter, so the real menu adapter
            // has to be unwrapped before it is notified.
            if (adapter instanceof HeaderViewListAdapter) {
                ((MenuItemAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter()).notifyDataSetChanged();
            } else {
                ((MenuItemAdapter) adapter).notifyDataSetChanged();
            }
        }
    }

    @Override
    public final MenuListView getListView() {
        ArrayList arrayList = this.showingPopups;
        // Returns the deepest popup's list, or null when nothing is showing.
        if (arrayList.isEmpty()) {
            return null;
        }
        return ((CacheEntry) arrayList.get(arrayList.size() - 1)).key.listView;
    }

    @Override
    public final void addMenu(MenuModel menuBuilder) {
        menuBuilder.addMenuPresenter(this, this.context);
        // While showing, a new menu is displayed at once; otherwise it waits for show().
        if (isShowing()) {
            showMenu(menuBuilder);
        } else {
            this.pendingMenus.add(menuBuilder);
        }
    }

    @Override
    public final void setAnchorView(View view) {
        if (this.anchor != view) {
            this.anchor = view;
            // absGravity is recomputed only when the anchor actually changes, resolving the stored
            // gravity against the new anchor's layout direction.
            this.absGravity = Gravity.getAbsoluteGravity(this.dropDownGravity, view.getLayoutDirection());
        }
    }

    @Override
    public final void setForceShowIcon(boolean z) {
        this.forceShow = z;
    }

    @Override
    public final void onDismiss() {
        CacheEntry cacheEntry;
        ArrayList arrayList = this.showingPopups;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                cacheEntry = null;
                break;
            }
            cacheEntry = (CacheEntry) arrayList.get(i);
            if (!cacheEntry.key.popupWindow.isShowing()) {
                break;
            }
            i++;
        }
        if (cacheEntry != null) {
            cacheEntry.value.close(false);
        }
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only the release of the menu key, ACTION_UP with KEYCODE_MENU, dismisses the cascade;
        // every other key is left unhandled.
        if (keyEvent.getAction() != 1 || i != 82) {
            return false;
        }
        dismiss();
        return true;
    }

    @Override
    public final void setGravity(int i) {
        if (this.dropDownGravity != i) {
            this.dropDownGravity = i;
            this.absGravity = Gravity.getAbsoluteGravity(i, this.anchor.getLayoutDirection());
        }
    }

    @Override
    public final void setHorizontalOffset(int i) {
        this.hasHorizontalOffset = true;
        this.horizontalOffset = i;
    }

    @Override
    public final void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    @Override
    public final void setShowIcons(boolean z) {
        this.forceShowIcon = z;
    }

    @Override
    public final void setVerticalOffset(int i) {
        this.hasVerticalOffset = true;
        this.verticalOffset = i;
    }

    public final void showMenu(MenuModel menuBuilder) {
        Context context2 = this.context;
        LayoutInflater from = LayoutInflater.from(context2);
        MenuItemAdapter adapter = new MenuItemAdapter(menuBuilder, from, this.showIcons, R.layout.abc_cascading_menu_item_layout);
        // Icons are forced on for the root menu only when forceShow is set. For a submenu, icons
        // appear only if a visible item has one. In the remaining case the adapter's default
        // stays.
        if (!isShowing() && this.forceShow) {
            adapter.iconsVisible = true;
        } else if (isShowing()) {
            // Icons are shown only when some visible item has one
            boolean hasIcon;
            int size = menuBuilder.items.size();
            int i2 = 0;
            while (true) {
                if (i2 < size) {
                    MenuItem item = menuBuilder.getItem(i2);
                    if (item.isVisible() && item.getIcon() != null) {
                        hasIcon = true;
                        break;
                    }
                    i2++;
                } else {
                    hasIcon = false;
                    break;
                }
            }
            adapter.iconsVisible = hasIcon;
        }
        // The popup's content width is measured from the adapter's items, capped by menuWidth.
        int m = MenuPopup.measureMenuWidth(adapter, context2, this.menuWidth);
        HoverListPopup popup = new HoverListPopup(context2, null, this.popupStyleAttr, 0);
        popup.hoverListener = this.forwardingListener;
        popup.itemClickListener = this;
        PopupWindow popupWindow = popup.popupWindow;
        popupWindow.setOnDismissListener(this);
        popup.anchorView = this.anchor;
        popup.dropDownGravity = this.absGravity;
        popup.modal = true;
        popupWindow.setFocusable(true);
        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so the focusable popup does not bring up
        // the keyboard.
        popupWindow.setInputMethodMode(2);
        popup.setAdapter(adapter);
        popup.setContentWidth(m);
        popup.dropDownGravity = this.absGravity;
        ArrayList arrayList = this.showingPopups;
        CacheEntry cacheEntry;
        View parentView;
        // To anchor a submenu, find the item in the deepest open menu whose submenu is this menu,
        // then find that item's row view.
        if (arrayList.size() > 0) {
            cacheEntry = (CacheEntry) arrayList.get(arrayList.size() - 1);
            MenuModel parentMenu = cacheEntry.value;
            int size2 = parentMenu.items.size();
            int i3 = 0;
            MenuItem parentItem;
            while (true) {
                if (i3 >= size2) {
                    parentItem = null;
                    break;
                }
                parentItem = parentMenu.getItem(i3);
                if (parentItem.hasSubMenu() && menuBuilder == parentItem.getSubMenu()) {
                    break;
                }
                i3++;
            }
            if (parentItem == null) {
                parentView = null;
            } else {
                MenuListView listView = cacheEntry.key.listView;
                ListAdapter listAdapter = listView.getAdapter();
                int headersCount;
                MenuItemAdapter wrappedAdapter;
                if (listAdapter instanceof HeaderViewListAdapter) {
                    HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) listAdapter;
                    headersCount = headerViewListAdapter.getHeadersCount();
                    wrappedAdapter = (MenuItemAdapter) headerViewListAdapter.getWrappedAdapter();
                } else {
                    wrappedAdapter = (MenuItemAdapter) listAdapter;
                    headersCount = 0;
                }
                int count = wrappedAdapter.getCount();
                int i5 = 0;
                while (true) {
                    if (i5 >= count) {
                        i5 = -1;
                        break;
                    } else if (parentItem == wrappedAdapter.getItem(i5)) {
                        break;
                    } else {
                        i5++;
                    }
                }
                if (i5 != -1) {
                    // The adapter position is shifted by the header count and by the first visible
                    // row to get a child index. For example, item 3 with one header and first
                    // visible position 2 gives child 2. A row scrolled off screen leaves
                    // parentView null.
                    int firstVisiblePosition = i5 + headersCount - listView.getFirstVisiblePosition();
                    if (firstVisiblePosition >= 0 && firstVisiblePosition < listView.getChildCount()) {
                        parentView = listView.getChildAt(firstVisiblePosition);
                    } else {
                        parentView = null;
                    }
                } else {
                    parentView = null;
                }
            }
        } else {
            parentView = null;
            cacheEntry = null;
        }
        if (parentView != null) {
            PopupTouchHelper.setTouchModal(popupWindow, false);
            PopupTransitionHelper.setEnterTransition(popupWindow, null);
            View parentListView = ((CacheEntry) arrayList.get(arrayList.size() - 1)).key.listView;
            int[] iArr = new int[2];
            parentListView.getLocationOnScreen(iArr);
            Rect rect = new Rect();
            this.anchorView.getWindowVisibleDisplayFrame(rect);
            // Open on the other side when the submenu would not fit on screen
            int nextSide;
            if (this.openSide == 1) {
                // When opening right, the submenu flips left if the parent list's left edge plus
                // its width plus the menu width passes the visible frame's right edge. When
                // opening left, it flips right if the menu would start before x 0.
                nextSide = iArr[0] + parentListView.getWidth() + m > rect.right ? 0 : 1;
            } else {
                nextSide = iArr[0] - m >= 0 ? 0 : 1;
            }
            boolean showOnRight = nextSide == 1;
            this.openSide = nextSide;
            popup.anchorView = parentView;
            // Gravity bit 5 is Gravity.RIGHT. With left gravity, a parent row 300 wide and a menu
            // 200 wide, the offset is 300 when opening right and -200 when opening left. With
            // right gravity, it is the menu width or minus the parent row width.
            if ((this.absGravity & 5) == 5) {
                if (!showOnRight) {
                    m = 0 - parentView.getWidth();
                }
            } else if (showOnRight) {
                m = parentView.getWidth();
            } else {
                m = 0 - m;
            }
            popup.horizontalOffset = m;
            popup.overlapAnchorSet = true;
            popup.overlapAnchor = true;
            popup.setVerticalOffset(0);
        } else {
            // Without a parent row, as for the root popup, the popup uses the offsets from the
            // setters and a copy of the epicenter bounds.
            if (this.hasHorizontalOffset) {
                popup.horizontalOffset = this.horizontalOffset;
            }
            if (this.hasVerticalOffset) {
                popup.setVerticalOffset(this.verticalOffset);
            }
            Rect epicenter = this.epicenterBounds;
            popup.epicenterBounds = epicenter != null ? new Rect(epicenter) : null;
        }
        // The entry records the side chosen above, which onMenuClosed restores when deeper menus
        // close.
        arrayList.add(new CacheEntry(popup, menuBuilder, this.openSide));
        popup.show();
        MenuListView menuListView = popup.listView;
        menuListView.setOnKeyListener(this);
        // Only the root menu gets a header, and only when forceShowIcon is set and it has a header
        // title. The header is disabled and not selectable, and show() is called again after it is
        // added.
        if (cacheEntry == null && this.forceShowIcon && menuBuilder.headerTitle != null) {
            FrameLayout frameLayout = (FrameLayout) from.inflate(R.layout.abc_popup_menu_header_item_layout, menuListView, false);
            TextView textView = (TextView) frameLayout.findViewById(android.R.id.title);
            frameLayout.setEnabled(false);
            textView.setText(menuBuilder.headerTitle);
            menuListView.addHeaderView(frameLayout, null, false);
            popup.show();
        }
    }
}
