/*
 * Base fragment for close-account screens: onCreate builds a CloseAccountDelegate whose repository
 * is a CloseAccountBridge pointing back at this fragment, and subclasses override the empty hooks
 * they need.
 */
package unnamed

import android.os.Bundle

import com.rentatro.njezpass.entities.closeaccount.CloseAccountModel

abstract class CloseAccountBaseFragment : BaseFragment(), PopCurrentable {

    @JvmField var closeAccountController: CloseAccountDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        closeAccountController = CloseAccountDelegate().also { it.repository = CloseAccountBridge().also { i -> i.host = this } }
    }

    open fun onCloseAccountPresented(closeAccountModel : CloseAccountModel.PresentationModel) {}

    override fun popCurrent() {}
}
