package unnamed

import android.view.View
import com.rentatro.njezpass.presentation.base.MainActivity

/** Buttons of the tag list: [action] 0 opens the request-a-tag screen, 1 the request-supplies screen. */
class TagsClickListener(private val fragment: TagsFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity as? MainActivity ?: return
        if (action == 0) {
            activity.showDetailsFragment(RequestTagFragment(), "RequestTagFragment", true)
        } else {
            DeviceOrderUtil.requestSupplies(activity)
        }
    }
}
