/*
 * Builds a padded white-on-dark-gray text bubble and shows it in a focusable PopupWindow just
 * below the anchor view. Each show() call creates a new popup.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A small tooltip bubble with [text], shown under [anchor] over the screen [root]; a tap outside
 * closes it.
 */
class ToolTipsPopup(private val root: View, private val anchor: View, private val text: String) {
    fun show() {
        val context = root.context
        // 12 dp is converted to pixels and truncated, so density 3.0 gives 36 px of padding on
        // every side.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val content = TextView(context).apply {
            text = this@ToolTipsPopup.text
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.DKGRAY)
            setPadding(padding, padding, padding, padding)
        }
        PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            showAsDropDown(anchor)
        }
    }
}
