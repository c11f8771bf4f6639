package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Accessibility role of a label. kind 2: the label of a tappable payment option, read as a
 * button.
 */
public final class TextAccessibilityDelegate extends View.AccessibilityDelegate {
    public final int kind;

    public TextAccessibilityDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (kind == 2) {
            info.setClassName("android.widget.Button");
        }
    }
}
