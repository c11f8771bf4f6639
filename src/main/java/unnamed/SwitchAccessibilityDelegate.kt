package unnamed

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CompoundButton

/**
 * Accessibility delegate of a settings switch: it is announced as a switch with its label and its
 * current on/off state. The callers pass [kind] 2, the switch role.
 */
class SwitchAccessibilityDelegate(private val kind: Int, private val switch: CompoundButton) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        if (kind == 2) {
            info.className = android.widget.Switch::class.java.name
            info.isCheckable = true
            info.isChecked = switch.isChecked
            info.text = switch.text
        }
    }
}
