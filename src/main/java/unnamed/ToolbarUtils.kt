package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import com.rentatro.ezpassnj.R

/** Toolbar set-up shared by the tab screens. */
object ToolbarUtils {
    /**
     * Marks the toolbar title of [root] as an accessibility heading and gives the screen [title] as
     * its pane title, so a screen reader announces the screen when it is shown.
     */
    @JvmStatic
    fun setupTitle(root: View, title: CharSequence?) {
        root.findViewById<View>(R.id.toolbar_title)?.let { ViewCompat.setAccessibilityHeading(it, true) }
        ViewCompat.setAccessibilityPaneTitle(root, title)
    }
}
