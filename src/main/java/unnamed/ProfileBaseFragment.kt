/*
 * Serves as a base for profile screens: it sends profile, account-settings, activation-email and
 * address-validation requests through a ProfileRequestSender that wraps the ApiClient set up in
 * onCreate, and reports results through CsBaseActivity dialogs. onCreate must run before any
 * request method, because each one reads presenters and sends nothing while it is null. Every
 * request except address validation is built from AppConfig.token, so no request goes out when the
 * token is null. Subclasses override the empty open callbacks to react to results, while the
 * failure handlers here dismiss the loading dialog, log a warning and show the error response.
 */
package unnamed

import android.os.Bundle
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.login.PushServiceModel
import com.rentatro.njezpass.entities.userprofile.AccountSettingModel
import com.rentatro.njezpass.entities.userprofile.AddressValidationModel
import com.rentatro.njezpass.entities.userprofile.EmailVerificationModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import java.util.logging.Logger

@Suppress("UNREACHABLE_CODE")
abstract class ProfileBaseFragment : BaseFragment(), PopCurrentable  {

    /**
     * Holds the registrar whose repository is an ApiClient bound to this fragment. It stays null
     * until onCreate runs.
     */
    @JvmField var presenters: PushRegistrar? = null


    @JvmField var errorResponse: NzError.ErrorResponce? = null
    @JvmField var presentationModel: ProfileModel.PresentationModel? = null
    /**
     * Set to true by onAddressValidationFailed. Nothing in this class sets it back to false.
     */
    var addressValidationFailed = false

    // Account settings
    open fun showAccountSettings(model: AccountSettingModel.PresentationModel) {}
    open fun onAccountSettingsSuccess() {}

    open fun onSecurityQuestionsSuccess() {}
    @JvmField var message: String? = null

    // Address validation
    open fun showAddressValidation(model: AddressValidationModel.PresentationModel) {}
    open fun onAddressValidationSuccess() {}

    fun fetchAccountDetails() {
        val ksStore = AppUtils.keyStore
        // This is the only request method that checks connectivity first. When offline it shows
        // the check-connection dialog instead of the progress dialog, and the mActivity!! here
        // throws if no activity is attached.
        if (AppUtils.isNetworkConnected(mActivity!!)) {
            showProgressDialog()
            val presenter = presenters
            if (presenter != null) {
                // The subject is the constant REMOTE, so the remote ProfileRequestSender is always
                // the one built; the LOCAL branch keeps the when exhaustive over DataSource.
                val sender: ProfileApi = when (DataSource.REMOTE) {
                    DataSource.LOCAL -> LocalProfileRepository()
                    DataSource.REMOTE -> ProfileRequestSender(presenter.repository)
                }
                // The let yields null when AppConfig.token is null, so the action assignment and
                // the send below are both skipped.
                val request = AppConfig.token?.let { token ->
                    ProfileModel.Request(token)
                }
                request?.action = "getAccountDetails"
                if (request != null) {
                    sender.getProfile(request)
                }
            }
        }
        else {
            mActivity!!
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.strings?.optString("global_check_connection") ?: "", StringResources.strings?.optString("global_ok") ?: "",
                AlertType.ERROR, null
            )
        }
    }

    /**
     * Unlike fetchAccountDetails, this method sends the request without checking network
     * connectivity.
     */
    fun fetchAccountSettings() {
        showProgressDialog()
        val presenter = presenters
        if (presenter != null) {
            val sender: ProfileApi = when (DataSource.REMOTE) {
                DataSource.LOCAL -> LocalProfileRepository()
                DataSource.REMOTE -> ProfileRequestSender(presenter.repository)
            }
            val request = AppConfig.token?.let { token ->
                AccountSettingModel.Request(token)
            }
            // The action is set only after the token check, so a request object exists here only
            // when a token is present.
            if (request != null) {
                request.action = "getAccountSettings"
                sender.getAccountSettings(request)
            }
        }
    }
    // Email verification
    open fun onEmailResent() {}
    /**
     * Builds a resend request from the given name, language and email plus the current token. The
     * outcome reaches subclasses through the callbacks they override, such as onEmailResent.
     */
    fun resendActivationEmail(
        email: String, firstName: String?, lastName: String?, language: String?
    ) {
        showProgressDialog()
        val presenter = presenters
        if (presenter != null) {
            val sender: ProfileApi = when (DataSource.REMOTE) {
                DataSource.LOCAL -> LocalProfileRepository()
                DataSource.REMOTE -> ProfileRequestSender(presenter.repository)
            }
            val request = AppConfig.token?.let { token ->
                EmailVerificationModel.Request(
                    email, firstName, lastName, language, token
                )
            }
            request?.action = "reSendActEmail"
            if (request != null) {
                sender.reSendActEmail(request)
            }
        }

    }


    /**
     * Dismisses the loading dialog and shows the localized success text. A TaggedDelegate built
     * from this fragment is passed as the dialog listener.
     */
    fun showSettingsUpdated() {
        mActivity?.dismissLoadingDialog()
        mActivity!!
        CsBaseActivity.showErrorDialog(
            requireActivity(),
            StringResources.strings?.optString("settings_preferences_updated_successfully") ?: "",
            StringResources.strings?.optString("global_ok") ?: "",
            AlertType.SUCCESS, TaggedDelegate(12, this)
        )
    }


    open fun onProfileLoaded(model: ProfileModel.PresentationModel) {

    }


    /**
     * Records the failure in addressValidationFailed before the error is shown, so later code in
     * the fragment can tell that validation did not pass.
     */
    fun onAddressValidationFailed(responce: NzError.ErrorResponce) {
        addressValidationFailed = true
        mActivity?.dismissLoadingDialog()
        // The logger is named after ProfileRequestSender, so this warning appears under that
        // class's logger rather than this fragment's.
        Logger.getLogger(ProfileRequestSender::class.java.name).warning("Address validation Failed..")
        mActivity!!.showErrorResponse(responce)

    }

    fun onUpdateFailed(responce: NzError.ErrorResponce) {
        mActivity?.dismissLoadingDialog()
        Logger.getLogger(ProfileRequestSender::class.java.name).warning("Updation Failed..")
        mActivity!!.showErrorResponse(responce)

    }

    fun onSecurityQuestionsUpdateFailed(responce: NzError.ErrorResponce) {
        mActivity?.dismissLoadingDialog()
        Logger.getLogger(ProfileRequestSender::class.java.name).warning("Updation security questions Failed..")
        mActivity!!.showErrorResponse(responce)


    }

    open fun showUpdateSuccess() {}

    override fun popCurrent() {}

    open fun onLoadingChanged(isLoading: Boolean) {

    }

    /**
     * Creates the registrar and an ApiClient whose fragment points back to this instance, so every
     * sender built later talks through it. The mActivity!! here throws if no activity is set at
     * creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity!!
        presenters = PushRegistrar().also { registrar ->
            registrar.repository = ApiClient().also { it.fragment = this }
        }
    }

    // Push service
    open fun showPushService(model: PushServiceModel.PresentationModel) {}
    open fun onPushServiceSaved() {}

    /**
     * The progress dialog is hidden in every case, but the dialog is shown only while the fragment
     * is added and has an activity, because requireActivity would throw otherwise.
     */
    fun showSystemUnavailable() {
        hideProgressDialog()
        if (isAdded && mActivity != null) {
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.strings?.optString("system_unavailable") ?: "",
                StringResources.strings?.optString("global_ok") ?: "", AlertType.APP_NAME,
                SystemUnavailableListener()
            )


        }
    }
    fun onAddSecurityQuestionsFailed(responce: NzError.ErrorResponce) {
        mActivity?.dismissLoadingDialog()
        Logger.getLogger(ProfileRequestSender::class.java.name).warning("add security questions Failed..")
        mActivity!!.showErrorResponse(responce)

    }

    fun validateAddress(
        underLyingTokenId: String, fname: String?, lname: String?,
        conAccNo: String, serviceId: String, serviceType: String
    ) {
        showProgressDialog()
        val presenter = presenters
        if (presenter != null) {
            // Stores the shared application instance on ProfileRequestSender's static field before
            // the sender is built. Only this method sets it.
            ProfileRequestSender.application = NJEZPassApplication.instance
            val sender: ProfileApi = when (DataSource.REMOTE) {
                DataSource.LOCAL -> LocalProfileRepository()
                DataSource.REMOTE -> ProfileRequestSender(presenter.repository)
            }
            // This request needs no token, so it is sent whenever presenters is non-null.
            val request = AddressValidationModel.Request(
                underLyingTokenId,
                fname,
                lname,
                conAccNo,
                serviceId,
                serviceType
            )
            request.action = "AddressValidation"
            sender.validateAddress(request)
        }
    }


    companion object {
        /**
         * A flag shared by every instance through the companion object. This class neither reads
         * nor writes it.
         */
        @JvmField var pendingUpdate = false
    }

}
