package unnamed

import android.content.Context
import com.rentatro.njezpass.presentation.base.MainActivity

/** Opens the tag-supplies order screen over the tabs (from the tag list and the vehicle list). */
object DeviceOrderUtil {
    @JvmStatic
    fun requestSupplies(context: Context) {
        (context as? MainActivity)?.showDetailsFragment(RequestSuppliesFragment(), "RequestSuppliesFragment", true)
    }
}
