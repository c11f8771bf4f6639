package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.rentatro.apollo.ui.CMTextInput;

/**
 * Accessibility of the picker fields, whose text is only set through a dialog: the field is
 * announced as a button whose click opens the date picker (kind 2, CMDateInput) or the time
 * picker (kind 3, CMTimeInput), read with the field's label.
 */
public final class ViewCallback extends AccessibilityDelegateCompat {
    public final int kind;
    public final CMTextInput input;

    public ViewCallback(int kind, CMTextInput input) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName("android.widget.Button");
        String label = this.input.getTitle();
        CharSequence value = this.input.getText();
        String spoken = label == null ? "" : label;
        if (value != null && value.length() > 0) {
            spoken = spoken.length() > 0 ? spoken + " " + value : value.toString();
        }
        info.setContentDescription(spoken);
        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                this.kind == 2 ? "Select date" : "Select time"));
    }
}
