package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

/**
 * A tooltip: [content] in a popup window of a set size, shown at a window position over the
 * screen [parent]. A tap outside closes it, and the listener hears of it.
 */
class ToolTipPopup(context: Context, content: View, private val parent: View) {

    /** Told when the tooltip closes. */
    interface ToolTipPopupListener {
        fun onToolTipDismissed()
    }

    private val window = PopupWindow(context).apply {
        contentView = content
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setWidth(width: Int) {
        window.width = width
    }

    fun setHeight(height: Int) {
        window.height = height
    }

    fun setListener(listener: ToolTipPopupListener) {
        window.setOnDismissListener { listener.onToolTipDismissed() }
    }

    /** Shows the tooltip with its top left corner at ([x], [y]) of the window, for [anchor]. */
    fun showPopupWindow(anchor: View, x: Int, y: Int) {
        window.showAtLocation(parent, Gravity.NO_GRAVITY, x, y)
        anchor.announceForAccessibility(window.contentView.contentDescription ?: "")
    }
}
