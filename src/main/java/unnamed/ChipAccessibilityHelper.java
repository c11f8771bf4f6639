/*
 * Routes accessibility queries and actions for a chip's virtual views to a ChipVirtualViewHelper,
 * which holds the host view, the chip and the focus state. Node requests copy the helper's node
 * info. Focus lookups map a focus type to the helper's stored focused id. handleCommand dispatches
 * standard action codes either to the host view itself or to focus changes and clicks on the
 * chip's virtual ids 0 and 1. Integer.MIN_VALUE marks that no virtual view holds a given kind of
 * focus.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

public final class ChipAccessibilityHelper extends DispatchHolder {
    public final ChipVirtualViewHelper chipHelper;

    public ChipAccessibilityHelper(ChipVirtualViewHelper chipVirtualViewHelper) {
        super(2);
        this.chipHelper = chipVirtualViewHelper;
    }

    @Override
    public final AccessibilityNodeWrapper getDefaultItem(int virtualViewId) {
        // obtain copies the node info, so the caller gets an instance separate from the one the
        // helper built.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(this.chipHelper.createNode(virtualViewId).info);
        return new AccessibilityNodeWrapper(info);
    }

    @Override
    public final AccessibilityNodeWrapper getFallbackItem(int focusType) {
        ChipVirtualViewHelper helper = this.chipHelper;
        // Focus type 2 selects accessibility focus and any other value selects keyboard focus. A
        // stored MIN_VALUE means nothing is focused, so null is returned.
        int i = focusType == 2 ? helper.accessibilityFocusedId : helper.keyboardFocusedId;
        if (i == Integer.MIN_VALUE) {
            return null;
        }
        return getDefaultItem(i);
    }

    @Override
    public final boolean handleCommand(int virtualViewId, int action, Bundle args) {
        ChipVirtualViewHelper helper = this.chipHelper;
        View view = helper.host;
        // Virtual id -1 stands for the host itself, so the action is performed on the real view
        // rather than a virtual part.
        if (virtualViewId == -1) {
            WeakHashMap weakHashMap = ViewCompatHolder.viewMap;
            return view.performAccessibilityAction(action, args);
        }
        // The action codes are the platform's: 1 is focus, 2 is clear focus, 64 is accessibility
        // focus, 128 is clear accessibility focus and 16 is click; anything else returns false.
        if (action != 1) {
            Chip chip = helper.chip;
            if (action != 2) {
                boolean z = false;
                if (action != 64) {
                    if (action != 128) {
                        if (action != 16) {
                            return false;
                        }
                        // Virtual id 0 clicks the whole chip. Id 1 plays the click sound and calls
                        // the chip's stored click listener, returning true only when that listener
                        // exists. Any other id returns false.
                        if (virtualViewId != 0) {
                            if (virtualViewId != 1) {
                                return false;
                            }
                            chip.playSoundEffect(0);
                            View.OnClickListener onClickListener = chip.h;
                            if (onClickListener != null) {
                                onClickListener.onClick(chip);
                                z = true;
                            }
                            if (chip.s) {
                                chip.r.sendEvent(1, 1);
                            }
                            return z;
                        }
                        return chip.performClick();
                    }
                    // Clearing accessibility focus only works for the id that holds it. The id is
                    // reset, the host is redrawn and a focus-cleared event (65536) is sent.
                    if (helper.accessibilityFocusedId != virtualViewId) {
                        return false;
                    }
                    helper.accessibilityFocusedId = Integer.MIN_VALUE;
                    view.invalidate();
                    helper.sendEvent(virtualViewId, 65536);
                    return true;
                }
                AccessibilityManager accessibilityManager = helper.accessibilityManager;
                // Accessibility focus is granted only while touch exploration is on. Any previous
                // holder is cleared and notified first, then the new id is stored, the host is
                // redrawn and a focused event (32768) is sent. Asking to focus the id that already
                // holds focus returns false.
                if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                    int i = helper.accessibilityFocusedId;
                    if (i != virtualViewId) {
                        if (i != Integer.MIN_VALUE) {
                            helper.accessibilityFocusedId = Integer.MIN_VALUE;
                            view.invalidate();
                            helper.sendEvent(i, 65536);
                        }
                        helper.accessibilityFocusedId = virtualViewId;
                        view.invalidate();
                        helper.sendEvent(virtualViewId, 32768);
                        return true;
                    }
                }
                return false;
            }
            return helper.clearKeyboardFocus(virtualViewId);
        }
        return helper.requestKeyboardFocus(virtualViewId);
    }
}
