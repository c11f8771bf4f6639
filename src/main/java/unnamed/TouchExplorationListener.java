/*
 * Reacts to touch exploration being switched on or off by changing whether the delegate's end icon
 * is exposed to accessibility services, but only when the text field is non-editable.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final CleanupFragment delegate;

    public TouchExplorationListener(CleanupFragment cleanupFragment) {
        this.delegate = cleanupFragment;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        CleanupFragment delegate = this.delegate;
        TextView textView = delegate.textView;
        if (textView != null) {
            // only a non-editable field (input type 0) changes the end icon's accessibility
            if (textView.getInputType() != 0) {
                return;
            }
            // true maps to 2 (IMPORTANT_FOR_ACCESSIBILITY_NO) and false to 1 (YES); a null text
            // view leaves everything unchanged.
            delegate.endIconView.setImportantForAccessibility(z ? 2 : 1);
        }
    }
}
