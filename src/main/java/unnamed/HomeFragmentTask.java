package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.rentatro.ezpassnj.R;

/**
 * Delayed steps after a tap on the Home tab's live-chat button (HomeClickListener 1): kind 0 lets
 * the button take taps again; kind 1 (offline) gives screen-reader focus back to the button.
 */
public final class HomeFragmentTask implements Runnable {
    public final HomeFragment fragment;
    public final int kind;

    public HomeFragmentTask(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            fragment.hasPendingUpdate = false;
            return;
        }
        View view = fragment.getView();
        View chatButton = view != null ? view.findViewById(R.id.chat_btn) : null;
        if (chatButton != null) {
            chatButton.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        }
    }
}
