package unnamed

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText

/**
 * Accessibility delegate for a sensitive text field (password, PIN, account number, answer): the
 * screen reader announces the field's label instead of the characters typed into [editText].
 */
class AccessibilityHelper(private val label: String, private val editText: EditText) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.text = label
        info.hintText = label
        info.className = editText.javaClass.name
    }
}
