package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Accessibility delegate of the FAQ section's expand icon (kind 0): a screen reader's click on
 * the icon clicks the section header, which expands or collapses the section.
 */
public final class HeaderToggleListener extends AccessibilityDelegateCompat {
    public final View header;

    public HeaderToggleListener(int kind, View header) {
        this.header = header;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (action == AccessibilityNodeInfoCompat.ACTION_CLICK) {
            return header.performClick();
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
