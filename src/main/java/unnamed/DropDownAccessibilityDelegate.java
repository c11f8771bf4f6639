/*
 * Replaces the node text that the framework builds for the host view with the drop-down's label
 * and value, then presents the node as a clickable spinner. The three fields are set once at
 * construction but read again on every node request, so the spoken text follows later picks.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.rentatro.apollo.ui.CMDropDownView;

/**
 * Announces the read-only field of a CMDropDownView as a drop-down list: its label followed by the
 * current pick (or the text the field started with, until something is picked).
 */
public final class DropDownAccessibilityDelegate extends View.AccessibilityDelegate {
    public final EditText editText;
    public final CMDropDownView dropDownView;
    public final String initialText;

    public DropDownAccessibilityDelegate(EditText editText, CMDropDownView dropDownView, String initialText) {
        this.editText = editText;
        this.dropDownView = dropDownView;
        this.initialText = initialText;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        CharSequence label = this.dropDownView.getTextInputLayout().getHint();
        String selected = this.dropDownView.getSelectedDescription();
        // Without a pick, the field's own non-empty text is used first, then initialText.
        if (selected == null) {
            selected = this.editText.getText() != null && this.editText.getText().length() > 0
                    ? this.editText.getText().toString()
                    : this.initialText;
        }
        String spoken = label == null ? "" : label.toString();
        // Example: hint "State" and pick "Ohio" give "State Ohio"; no hint gives "Ohio"; an empty
        // value leaves just "State".
        if (selected != null && selected.length() > 0) {
            spoken = spoken.length() > 0 ? spoken + " " + selected : selected;
        }
        info.setText(spoken);
        info.setClassName("android.widget.Spinner");
        info.setClickable(true);
        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
    }
}
