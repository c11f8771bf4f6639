/*
 * Touch listener whose mode picks the behaviour applied to the target object. Mode 0 clears a
 * search field when its right-hand icon is tapped. Mode 2 either passes touches to a swiped row's
 * gesture detector or commits that row's removal. Every other mode forwards touches to a gesture
 * detector, but only while the touched view is checked.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

import com.rentatro.apollo.ui.CMSearchView;

public final class MultiTouchListener implements View.OnTouchListener {
    // Selects which touch behaviour is applied to the target
    public final int mode;
    /**
     * Its runtime type must match the mode: CMSearchView for 0, SwipeActionCallback for 2 and
     * GestureDetector for any other value, or the cast in onTouch fails.
     */
    public final Object target;

    public MultiTouchListener(int type, Object param) {
        this.mode = type;
        this.target = param;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Object host = this.target;
        switch (this.mode) {
            case 0:
                CMSearchView view = (CMSearchView) host;
                if (view.getCompoundDrawables()[2] != null) {
                    event.getX();
                    event.getY();
                    // Index 2 of getCompoundDrawables is the right drawable. An up event counts as
                    // a tap on it when x lies within the icon's width of the right edge, so a
                    // width of 400 with a 48-pixel icon needs x of 352 or more.
                    if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= view.getWidth() - view.getCompoundDrawables()[2].getBounds().width()) {
                        if (ObjectUtils.areEqual(view.getCompoundDrawables()[2], view.clearIcon)) {
                            view.setText("");
                            view.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            CharSequence charSequence = view.getText();
                            charSequence.getClass();
                            view.setSelection(charSequence.length());
                            view.setBackgroundTintList(ColorStateList.valueOf(view.getInputFocusColor()));
                        }
                        // The up event is consumed even when the icon is not clearIcon.
                        return true;
                    }
                }
                return false;
            // Mode 1 (the drop-down popup's touch interceptor) belonged to appcompat's ListPopupWindow
            // internals and is not in the build.
            case 2:
                SwipeActionCallback swipeCallback = (SwipeActionCallback) host;
                // Acts only while a row is swiped and its view holder is still laid out.
                if (swipeCallback.swipedPosition >= 0 && swipeCallback.recyclerView.findViewHolderForPosition(swipeCallback.swipedPosition) != null) {
                    Point touchPoint = new Point((int) event.getRawX(), (int) event.getRawY());
                    View swipedContainer = swipeCallback.recyclerView.findViewHolderForPosition(swipeCallback.swipedPosition).itemView;
                    Rect itemRect = new Rect();
                    swipedContainer.getGlobalVisibleRect(itemRect);
                    if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
                        // Touches inside the row's vertical bounds go to the gesture detector. Any
                        // other down, move or up queues the swiped position for removal, clears
                        // the swipe and flushes the queue.
                        if (itemRect.top < touchPoint.y && itemRect.bottom > touchPoint.y) {
                            swipeCallback.gestureDetector.onTouchEvent(event);
                        } else {
                            swipeCallback.pendingRemovals.add(Integer.valueOf(swipeCallback.swipedPosition));
                            swipeCallback.swipedPosition = -1;
                            swipeCallback.flushPendingRemovals();
                        }
                    }
                }
                // Returning false lets the list still handle the touch.
                return false;
            default:
                if (((Checkable) v).isChecked()) {
                    return ((GestureDetector) host).onTouchEvent(event);
                } else {
                    return false;
                }
        }
    }
}
