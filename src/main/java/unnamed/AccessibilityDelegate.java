package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.rentatro.apollo.ui.CMTextInput;

/**
 * Accessibility delegate shared by several views; kind picks the behaviour and target is the
 * control it speaks for. Kind 3: the end icon of a CMTextInput, announced as a button named by
 * the input's end icon description. Kind 0: a read-only edit text. Kind 2: a switch.
 */
public final class AccessibilityDelegate extends View.AccessibilityDelegate {
    public final int kind;
    public final Object target;

    public AccessibilityDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        switch (this.kind) {
            case 0:
                // A read-only field (the chosen attachment, the card on file): read as text.
                info.setClassName("android.widget.TextView");
                info.setEditable(false);
                break;
            case 2:
                // A switch: read with its on/off state.
                info.setClassName("android.widget.Switch");
                info.setCheckable(true);
                info.setChecked(((android.widget.CompoundButton) this.target).isChecked());
                break;
            case 3: {
                CMTextInput input = (CMTextInput) this.target;
                info.setClassName("android.widget.Button");
                // Without a description the icon keeps the one TextInputLayout gave it.
                if (input.endIconDescription != null) {
                    info.setContentDescription(input.endIconDescription);
                }
                break;
            }
            default:
                break;
        }
    }
}
