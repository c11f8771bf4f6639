/*
 * Confirms opting out of push notifications on every previously registered device. init fills the
 * labels and wires both buttons to onClick. Confirm shows a progress dialog and passes
 * NJEZPassApplication.fcMtOKEN with the action "DEREGISTERALL" to presenters.registerPush. Cancel
 * pops this screen off the back stack. The response comes back through showPushService, which
 * shows a dialog whose dismissal is handled by PushOptOutSuccessAction.
 */
package unnamed

import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.login.PushServiceModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import unnamed.ProfileBaseFragment

class PushOptOutFragment : ProfileBaseFragment(), View.OnClickListener  {


    private var toolbarTitle: CMTextView? = null
    private lateinit var btnSave: CMButton
    private lateinit var btnCancel: CMButton

    /**
     * Empty until Confirm is tapped, which sets it to "DEREGISTERALL" just before it is sent as
     * the action argument of registerPush.
     */
    private var pendingAction: String = ""

    /**
     * Returns the resource id of the view layout to be inflated.
     */
    override fun getResourceId(): Int {
        return R.layout.fragment_push_opt_out
    }

    /** Initialize views, labels and click listeners. */
    override fun init(view: View) {
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        btnSave = view.findViewById(R.id.btn_save)
        btnSave.setOnClickListener(this)
        btnCancel = view.findViewById(R.id.btn_cancel)
        btnCancel.setOnClickListener(this)
        // mActivity!! throws if init runs while the fragment has no activity.
        toolbarTitle?.setTextColor(mActivity!!.getColor(R.color.colorBlack))
        toolbarTitle?.text =
            StringResources.m("reset_push_notifications")

        // The views with fingerprint ids are reused here to show the opt-out description and its
        // hint text.
        val txtLoginWithFingerprint =
            view.findViewById<CMTextView>(R.id.txt_fingerprint_login)
        txtLoginWithFingerprint.text =
            StringResources.m("opt_out_all_previous_device")

        val switchLoginWithFingerprint =
            view.findViewById<CMTextView>(R.id.switch_fingerprint_login)
        switchLoginWithFingerprint.text =
            StringResources.m("push_click")

        btnSave.text = StringResources.m("confirm")
        btnCancel.text = StringResources.m("global_cancel")
    }




    override fun onClick(view: View?) {
        if (view?.id == R.id.btn_save) {
            pendingAction = "DEREGISTERALL"
            showProgressDialog()
            // The presenter's answer arrives in showPushService below.
            presenters?.registerPush(NJEZPassApplication.fcMtOKEN, pendingAction)
        } else if (view?.id == R.id.btn_cancel) {
            mActivity?.supportFragmentManager?.popBackStack()
        }
    }


    /**
    Shows a dialog to the user once the push service responds.
     */
    override fun showPushService(model: PushServiceModel.PresentationModel) {
        // The check skips the dialog if the response arrives after the fragment was detached,
        // because requireActivity would throw then.
        if (isAdded && mActivity != null) {
            // The screen closes when the dialog is dismissed.
            CsBaseActivity.showErrorDialog(requireActivity(),
                StringResources.m("push_notification_settings") ?: "",
                StringResources.m("global_ok") ?: "",
                AlertType.APP_NAME,
                PushOptOutSuccessAction(this))
        }

    }


}
