/*
 * Hosts the pay-violation-or-toll-bill screen and answers the login and forgot-credentials
 * callbacks that its fragments trigger. Requests go out through a ServiceRequestSender whose
 * gateway, a ResponseDispatcher, reports back to this activity as its ResponseListener. Successful
 * forgot-password and forgot-username results are then handed to a LoginResultDispatcher. onLookup
 * must run before requestEmailLink, because it builds the request that the later step edits and
 * resends. Payment-data results are forwarded to the attached payment fragments, and back
 * navigation can be stopped by the top fragment and may reopen the bill flow afterwards.
 */
package com.rentatro.njezpass.presentation.modules.paybill

import android.app.Activity
import android.content.Intent
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.deviceverification.DeviceVerificationModel
import com.rentatro.njezpass.entities.deviceverification.VerifyCodeModel
import com.rentatro.njezpass.entities.login.DynamicCacheModel
import com.rentatro.njezpass.entities.login.ForgotPasswordModel
import com.rentatro.njezpass.entities.login.ForgotUsernameModel
import com.rentatro.njezpass.entities.login.LoadAppModel
import com.rentatro.njezpass.entities.login.LoginTouchIDModel
import com.rentatro.njezpass.entities.login.PushServiceModel
import com.rentatro.njezpass.entities.login.RegisterAccountModel
import com.rentatro.njezpass.entities.login.SystemStatusModel
import com.rentatro.njezpass.entities.login.UpdateUserToDeviceModel
import com.rentatro.njezpass.entities.plans.PlansDescriptionsModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.google.android.gms.common.api.Status
import unnamed.AlertType
import unnamed.StringResources
import unnamed.CsBaseActivity
import unnamed.PayViolationOrTollBillFragment
import unnamed.LoginListener
import unnamed.AppUtils
import unnamed.PaymentMethodFragment
import unnamed.PaymentsUtil
import unnamed.ResponseListener
import unnamed.ResponseDispatcher
import unnamed.PaymentBaseFragment
import unnamed.BaseFragment
import unnamed.PopCurrentable
import unnamed.ServiceRequestSender
import unnamed.LoginResultDispatcher

class PayBillActivity : CsBaseActivity(), ResponseListener, PopCurrentable, LoginListener {

    /**
     * Created in initViews. Until then, every ?. call through it is skipped.
     */
    var forgotPasswordPresenter: ServiceRequestSender? = null
    /**
     * Built fresh by onLookup and edited in place by requestEmailLink. It stays null until a
     * lookup has run.
     */
    var forgotPasswordRequest: ForgotPasswordModel.requestUIModel? = null
    /**
     * Receives successful forgot-password and forgot-username results through dispatch. Its
     * activity and its callback are both this activity.
     */
    var accountPresenter: LoginResultDispatcher? = null

    /**
     * Ends the loading started by onLookup or requestEmailLink and shows the server's error.
     */
    override fun onForgotPasswordError(responce: NzError.ErrorResponce?) {
        dismissLoadingDialog()
        showErrorResponse(responce)
    }

    /**
     * The network is checked before anything is shown. When offline, only the connection dialog
     * appears, and no request or loading indicator starts.
     */
    override fun submitForgotUsername(
        accountNumber: String?, usrname: String?, newPassword: String?,
        confirmPassword: String?,
    ) {
        if (AppUtils.isNetworkAvailable(this@PayBillActivity)) {
            showLoading()
            forgotPasswordPresenter?.submitForgotUsername(
                accountNumber,
                usrname,
                newPassword,
                confirmPassword
            )
        } else {
            CsBaseActivity.showErrorDialog(
                this@PayBillActivity,
                StringResources.labels?.optString("global_check_connection") ?: "",
                StringResources.labels?.optString("global_ok").orEmpty(),
                AlertType.ERROR,
                null
            )
        }
    }

    /**
     * Empty, like most LoginListener and ResponseListener callbacks in this class. Only the
     * forgot-password and forgot-username callbacks and their error handlers act here.
     */
    override fun newPasswordForRegister(
        s: String?,
        s4: String?,
        s2: String?,
    ) {

    }

    override fun onSystemStatusLoaded(model: SystemStatusModel.PresentationModel?) {

    }

    override fun startFingerprintLogin() {

    }

    override fun onDeviceTokenUpdated(response: UpdateUserToDeviceModel.PresentationModel?) {

    }

    override fun onPushServiceRegistered(s: PushServiceModel.PresentationModel?) {

    }

    override fun onSystemStatusError(errorResponce: NzError.ErrorResponce?) {

    }

    override fun onLoginError(errorResponce: NzError.ErrorResponce?) {

    }

    override fun onCommercialUser() {

    }

    /**
     * Switches the request that onLookup built to the e-mail option. emailFlag becomes "Y", s is
     * stored in isSecondary (null becomes ""), and the other option flags are cleared.
     * isEmailOption ends true because the later assignment wins. When no lookup has run, the
     * request is null and nothing is submitted.
     */
    override fun requestEmailLink(s: String?) {
        this@PayBillActivity.forgotPasswordRequest?.emailFlag = "Y"
        this@PayBillActivity.forgotPasswordRequest?.isSecondary = s.orEmpty()
        this@PayBillActivity.forgotPasswordRequest?.isForgotPassword = false
        this@PayBillActivity.forgotPasswordRequest?.isProvideAnswerOption = false
        this@PayBillActivity.forgotPasswordRequest?.isProvideNewPassword = false
        this@PayBillActivity.forgotPasswordRequest?.isEmailOption = false
        this@PayBillActivity.forgotPasswordRequest?.isEmailOption = true
        this@PayBillActivity.showLoading()
        this@PayBillActivity.forgotPasswordRequest?.let {
            forgotPasswordPresenter?.submitForgotPassword(it)
        }
    }

    override fun onUserProfileError(errorResponce: NzError.ErrorResponce?) {

    }

    /**
     * A null response only ends loading. Otherwise the response goes to the LoginResultDispatcher.
     */
    override fun onUsernameRecovered(response: com.rentatro.njezpass.entities.login.ForgotUsernameModel.PresentationModel?) {
        dismissLoadingDialog()
        response?.let { accountPresenter?.dispatch(it) }
    }

    override fun submitSecurityAnswer(s: String, s1: String?, s2: String?) {

    }

    override fun onDynamicCacheLoaded(model: com.rentatro.njezpass.entities.login.DynamicCacheModel.PresentationModel?) {
    }

    override fun onUserAuthorized() {
    }

    /**
     * Each call replaces the request, so flags set by an earlier requestEmailLink are dropped.
     * Example: onLookup("123", null, "07001", "L") gives accountNumber "123", userName "", zipCode
     * "07001", isSecondary "L" and isForgotPassword true, then shows loading and submits.
     */
    override fun onLookup(
        accountNumber: String?, usrname: String?, zipcode: String?,
        lastName: String?,
    ) {
        forgotPasswordRequest = ForgotPasswordModel().requestUIModel()
        this@PayBillActivity.forgotPasswordRequest?.accountNumber = accountNumber.orEmpty()
        this@PayBillActivity.forgotPasswordRequest?.userName = usrname.orEmpty()
        this@PayBillActivity.forgotPasswordRequest?.zipCode = zipcode.orEmpty()
        this@PayBillActivity.forgotPasswordRequest?.isSecondary = lastName.orEmpty()

        this@PayBillActivity.forgotPasswordRequest?.isForgotPassword = true
        this@PayBillActivity.showLoading()
        this@PayBillActivity.forgotPasswordRequest?.let { forgotPasswordPresenter?.submitForgotPassword(it) }
    }

    override fun onCodeVerified(response: com.rentatro.njezpass.entities.deviceverification.VerifyCodeModel.PresentationModel?) {

    }

    override fun onNewsAlertsLoaded() {

    }

    override fun loadDynamicCache(s: String?) {
    }

    override fun submitRegistrationAnswer(s: String, s1: String?) {

    }

    /**
     * Handles the username path the same way onForgotPasswordError handles the password path.
     */
    override fun onForgotUsernameError(errorResponce: NzError.ErrorResponce?) {
        this@PayBillActivity.dismissLoadingDialog()
        this@PayBillActivity.showErrorResponse(errorResponce)
    }

    override fun onDynamicCacheError(errorResponce: NzError.ErrorResponce?) {
    }

    /**
     * Handled the same way as onUsernameRecovered, for each step of the forgot-password exchange.
     */
    override fun onForgotPasswordStep(response: com.rentatro.njezpass.entities.login.ForgotPasswordModel.PresentationModel?) {
        this@PayBillActivity.dismissLoadingDialog()
        response?.let { this@PayBillActivity.accountPresenter?.dispatch(it) }
    }

    override fun onTouchIdLoginError(errorResponce: NzError.ErrorResponce?) {
    }

    override fun changeLanguage(s: String?) {

    }

    override fun onPushServiceDeregistered(model: PushServiceModel.PresentationModel?) {
    }

    override fun submitNewPassword(s: String?, s1: String?, s2: String?) {
    }

    override fun onRegisterAccountError(errorResponce: NzError.ErrorResponce?) {
    }

    override fun onError(errorResponce: NzError.ErrorResponce?) {

    }

    override fun onLogin(s: String?, s1: String?) {
    }

    override fun onRegisterAccountStep(response: com.rentatro.njezpass.entities.login.RegisterAccountModel.PresentationModel?) {
    }

    override fun updateCredentials(message: String?, iscreate: Boolean?) {

    }

    override fun onNewsAlertsError() {
    }

    override fun onLoadAppError() {
    }

    override fun onTouchIdLogin(response: com.rentatro.njezpass.entities.login.LoginTouchIDModel.PresentationModel?) {
    }

    override fun onDeviceTokenUpdateError() {
    }

    override fun registerAccount(s: String?, s1: String?, s2: String?) {
    }

    override fun onPushServiceError() {
    }

    override fun onPushServiceDeregisterError() {
    }

    override fun onPlanDetailsError() {
    }

    override fun onUserProfileLoaded(response: ProfileModel.PresentationModel?) {
    }

    fun onSessionExpired() {
    }

    override fun onPlanDetailsLoaded(model: PlansDescriptionsModel.PresentationModel?) {
    }

    override fun popCurrent() {

    }

    override fun onAppLoaded(model: LoadAppModel.PresentationModel?) {
    }

    override fun onDeviceVerified(model: DeviceVerificationModel.PresentationModel?) {
    }

    /**
     * Reuses the activity_common layout. Its R.id.frameLayout is the container that initViews adds
     * into.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_common
    }

    /**
     * The bill fragment is added under "PayBillFragment", the tag that onBackPressed later looks
     * up. This activity becomes both the ResponseDispatcher's view and the LoginResultDispatcher's
     * callback, so a request leaves through forgotPasswordPresenter and comes back here before it
     * is dispatched.
     */
    override fun initViews() {
        addFragment(
            R.id.frameLayout, PayViolationOrTollBillFragment(),
            "PayBillFragment", false
        )
        val forgotPasswordPresenter1 = ServiceRequestSender()
        val dispatcher = ResponseDispatcher()
        dispatcher.view = this
        val presenter2 = LoginResultDispatcher()
        presenter2.activity = this
        presenter2.callback = this
        forgotPasswordPresenter1.gateway = dispatcher

        this@PayBillActivity.forgotPasswordPresenter = forgotPasswordPresenter1
        this@PayBillActivity.accountPresenter = presenter2
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // super runs first. After that, only LOAD_PAYMENT_DATA_REQUEST_CODE is handled, and result
        // codes other than RESULT_OK and 1 have no effect here.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PaymentsUtil.LOAD_PAYMENT_DATA_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // With a null data intent, nothing is forwarded.
                    if (data != null) {
                        // Forward the result to every payment fragment that is attached
                        for (fragment in supportFragmentManager.fragments) {
                            // Only PaymentMethodFragment and PaymentBaseFragment instances receive
                            // the result. The cast requires both to be PaymentBaseFragment, or it throws
                            // ClassCastException.
                            if (fragment is PaymentMethodFragment || fragment is PaymentBaseFragment) {
                                (fragment as PaymentBaseFragment).onActivityResult(requestCode, resultCode, data)
                            }
                        }
                    }

                }
                1 -> {
                    val status =
                        data?.getParcelableExtra<Status>("com.google.android.gms.common.api.AutoResolveHelper.status")
                }
            }
        }
    }

    /**
     * Back can be stopped only while the back stack has entries. Besides the top fragment's veto,
     * a top entry named "SuccessMsgFragment" also stops the pop while a session is active. With no
     * session, that entry is popped normally.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // The top fragment can veto back. When a BaseFragment on top returns false from
            // onBackPressed, nothing is popped.
            if (!isChatEnabled) {
                val fragmentList = supportFragmentManager.fragments
                if (fragmentList != null && fragmentList.isNotEmpty()) {
                    // The last element of supportFragmentManager.fragments is taken as the
                    // fragment on top.
                    val currentFragment = fragmentList[fragmentList.size - 1]
                    if (currentFragment is BaseFragment) {
                        if (!currentFragment.onBackPressed()) return
                    }
                }
            }
            val lastBackStackEntry =
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
            if ("SuccessMsgFragment" == lastBackStackEntry.name && isSessionActive) {
                return
            }
        }
        // super pops the top back stack entry, or with an empty stack it performs the activity's
        // default back.
        super.onBackPressed()

        // Runs after the pop. Example: an account-update screen is the only back stack entry and
        // BaseFragment.isAccountUpdate is true. Back pops it and the count becomes 0. The flag is
        // then reset, so this runs once, and the bill fragment reopens its toll-bill flow if
        // isTollBillFlow is true, or its violation-bill flow otherwise.
        if (BaseFragment.isAccountUpdate && supportFragmentManager.backStackEntryCount == 0) {
            BaseFragment.isAccountUpdate = false
            val currentFragment =
                supportFragmentManager.findFragmentByTag("PayBillFragment")
            if (currentFragment is PayViolationOrTollBillFragment) {
                if (currentFragment.isTollBillFlow)
                    currentFragment.openTollBillFlow()
                else currentFragment.openViolationBillFlow()
            }
        }
    }

}
