package unnamed

import android.view.View

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space. */
fun View.gone() {
    visibility = View.GONE
}

/** The plain text of an HTML label. */
fun String.htmlToString(): String = AppUtils.parseHtml(this).toString()
