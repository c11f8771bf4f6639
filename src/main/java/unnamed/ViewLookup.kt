package unnamed

import android.view.View
import com.rentatro.apollo.ui.CMTextInput

/** Finds the numbered attachment fields of the add-plan form by their tags ("attachment1" ... "attachment4"). */
object ViewLookup {
    /**
     * The CMTextInput tagged [prefix][index] under [root]; the first row tags only its inner edit
     * text, so the search climbs from a tagged view up to its CMTextInput.
     */
    @JvmStatic
    fun findIndexedView(prefix: String, index: Int, root: View): View? {
        var view: View? = root.findViewWithTag(prefix + index)
        while (view != null && view !is CMTextInput) {
            view = view.parent as? View
        }
        return view
    }
}
