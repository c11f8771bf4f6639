package unnamed

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText

/**
 * Accessibility delegate of an optional text field: it is announced as an edit field with its hint
 * (the field's label) followed by what is typed. The callers pass [kind] 0.
 */
class TextInputAccessibilityDelegate(private val editText: EditText, private val kind: Int) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        if (kind == 0) {
            val hint = editText.hint?.toString().orEmpty()
            val value = editText.text?.toString().orEmpty()
            info.text = if (value.isEmpty()) hint else "$hint $value"
            info.className = EditText::class.java.name
        }
    }
}
