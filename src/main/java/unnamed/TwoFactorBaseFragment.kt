/*
 * Base for two-factor screens. onCreate builds a TwoFactorPresenter whose response handler points
 * back at this fragment. requestAccountUpdate sends an "updateAccountSettings" request through a
 * remote request object that shares that same handler. pendingAction records which step is in
 * flight before the request goes out.
 */
package unnamed

import android.os.Bundle
import com.rentatro.njezpass.entities.twoFactorAuth.TwoFactorModelRequest

abstract class TwoFactorBaseFragment : BaseFragment(), PopCurrentable {
    @JvmField var twoFactorPresenter: TwoFactorPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val newPresenter = TwoFactorPresenter()
        val handler = AuthResponseHandler().apply {
            presenter = this@TwoFactorBaseFragment
        }
        newPresenter.responseHandler = handler
        twoFactorPresenter = newPresenter
    }

    @JvmField var pendingAction: AccountAction? = null
    enum class AccountAction {
        UPDATE_ACCOUNT_SETTINGS,
        REQUEST_AUTH_CHANNEL,
        REQUEST_MFA,
        VERIFY_MFA
    }

    open fun onAuthSuccess() {}

    open fun handleModel(model: TwoFactorModelRequest.PresentationModel, action: AccountAction?) {}

    fun requestAccountUpdate(airportCode: String) {
        showProgressDialog()
        pendingAction = AccountAction.UPDATE_ACCOUNT_SETTINGS
        // If onCreate has not run there is no presenter and nothing is sent. The progress dialog
        // and pendingAction are already set by then.
        val presenterVal =
            twoFactorPresenter ?: return
        val dataSource = DataSource.REMOTE
        val handler = presenterVal.responseHandler

        val api =
            when (dataSource) {
                DataSource.REMOTE -> RemoteTwoFactorRequest().apply {
                    responseHandler = handler
                }

                DataSource.LOCAL -> LocalTwoFactorRequest()
            }

        // Nothing is sent when the service id is null, and the airport code travels as mfaFlag.
        val request = TwoFactorModelRequest.Request(
            AppConfig.serviceId ?: return,
            mfaFlag = airportCode
        )
        request.action = "updateAccountSettings"
        api.submitTwoFactor(request)
    }
}
