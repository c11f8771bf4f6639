package unnamed

import android.content.DialogInterface
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.presentation.base.MainActivity

/**
 * "Continue" of the replenishment-method notice shown before the payment methods when the account
 * may not change its replenishment method: the payment methods screen opens (for viewing and the
 * changes that are allowed).
 */
class ReplenishDialogListener(
    presentationModel: ProfileModel.PresentationModel?,
    private val fragment: BaseFragment
) : ConfirmCallback {
    override fun onDialogClick(dialog: DialogInterface) {
        dialog.dismiss()
        val activity = fragment.activity as? MainActivity ?: return
        activity.showDetailsFragment(PaymentMethodsHierarchyFragment(), "PaymentMethodsHierarchyFragment", true)
    }
}
