package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Accessibility of the rows of the payment choice screen (PaymentSelectionFragment). Kind 0: an
 * option row (a different card, eCheck, check scanning) is read as a button. Kind 1: a saved card
 * or bank account is read as a choice, its state description saying whether it is selected.
 */
public final class ClickableAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int kind;

    public ClickableAccessibilityDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(kind == 0 ? "android.widget.Button" : "android.widget.RadioButton");
        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        if (kind != 0) {
            info.setCheckable(true);
            info.setChecked(host.isSelected());
        }
    }
}
