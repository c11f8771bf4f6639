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
import unnamed.ResponseListener
import unnamed.ResponseDispatcher
import unnamed.BaseFragment5
import unnamed.PaymentBaseFragment
import unnamed.BaseFragment2
import unnamed.PopCurrentable
import unnamed.ForgotPasswordPresenter
import unnamed.AccountPresenter

/**
 * Hosts PayViolationOrTollBillFragment and handles the forgot-password and forgot-username
 * results. Most LoginListener callbacks have empty bodies here.
 */
class PayBillActivity : CsBaseActivity(), ResponseListener, PopCurrentable, LoginListener {

    var forgotPasswordPresenter: ForgotPasswordPresenter? = null
    var forgotPasswordRequest: ForgotPasswordModel.requestUIModel? = null
    var accountPresenter: AccountPresenter? = null

    override fun onPasswordRequestError(responce: NzError.ErrorResponce?) {
        dismissLoadingDialog()
        showErrorResponse(responce)
    }

    override fun onResetPasswordSubmitted(
        accountNumber: String?, usrname: String?, newPassword: String?,
        confirmPassword: String?,
    ) {
        // Without a network connection, only an alert is shown: no loading dialog appears and no
        // request is sent.
        if (AppUtils.isNetworkAvailable(this@PayBillActivity)) {
            showLoading()
            forgotPasswordPresenter?.resetPassword(
                accountNumber,
                usrname,
                newPassword,
                confirmPassword
            )
        } else {
            CsBaseActivity.showAlertDialog(
                this@PayBillActivity,
                StringResources.labels?.optString("global_check_connection") ?: "",
                StringResources.labels?.optString("global_ok").orEmpty(),
                AlertType.ERROR,
                null
            )
        }
    }

    override fun updateUserToDevice(
        s: String?,
        s4: String?,
        s2: String?,
    ) {

    }

    override fun onSystemStatusLoaded(model: SystemStatusModel.PresentationModel?) {

    }

    override fun onFingerprintCancelled() {

    }

    override fun onUserDeviceUpdated(response: UpdateUserToDeviceModel.PresentationModel?) {

    }

    override fun onPushServiceRegistered(s: PushServiceModel.PresentationModel?) {

    }

    override fun onUpdateError(errorResponce: NzError.ErrorResponce?) {

    }

    override fun onSkipClicked() {

    }

    override fun onEmailOptionSelected(s: String?) {
        // Modifies the request built in onForgotPasswordSubmitted. If none exists yet, every
        // setter is skipped and nothing is sent, but the loading dialog is still shown.
        this@PayBillActivity.forgotPasswordRequest?.setEmailFlag("Y")
        // Replaces the last name stored as secondary with the selected email value.
        this@PayBillActivity.forgotPasswordRequest?.setSecondary(s)
        this@PayBillActivity.forgotPasswordRequest?.setForgotPassword(false)
        this@PayBillActivity.forgotPasswordRequest?.setProvideAnswerOption(false)
        this@PayBillActivity.forgotPasswordRequest?.setProvideNewPassword(false)
        this@PayBillActivity.forgotPasswordRequest?.setEmailOption(false)
        this@PayBillActivity.forgotPasswordRequest?.setEmailOption(true)
        this@PayBillActivity.showLoading()
        this@PayBillActivity.forgotPasswordRequest?.let {
            forgotPasswordPresenter?.sendForgotPasswordRequest(it)
        }
    }

    override fun onRequestError(errorResponce: NzError.ErrorResponce?) {

    }

    override fun onForgotUsernameSuccess(response: com.rentatro.njezpass.entities.login.ForgotUsernameModel.PresentationModel?) {
        dismissLoadingDialog()
        accountPresenter?.showForgotUsernameResult(response)
    }

    override fun login(s: String, s1: String?, s2: String?) {

    }

    override fun onDynamicCacheLoaded(model: com.rentatro.njezpass.entities.login.DynamicCacheModel.PresentationModel?) {
    }

    override fun openContactUs() {
    }

    override fun onForgotPasswordSubmitted(
        accountNumber: String?, usrname: String?, zipcode: String?,
        lastName: String?,
    ) {
        // Each submission starts a new request object, so values from an earlier attempt are not
        // carried over.
        forgotPasswordRequest = ForgotPasswordModel().requestUIModel()
        this@PayBillActivity.forgotPasswordRequest?.setAccountNumber(accountNumber)
        this@PayBillActivity.forgotPasswordRequest?.setUserName(usrname)
        this@PayBillActivity.forgotPasswordRequest?.setZipCode(zipcode)
        // The last name travels in the secondary field until an email option is chosen.
        this@PayBillActivity.forgotPasswordRequest?.setSecondary(lastName)

        this@PayBillActivity.forgotPasswordRequest?.setForgotPassword(true)
        this@PayBillActivity.showLoading()
        this@PayBillActivity.forgotPasswordRequest?.let { forgotPasswordPresenter?.sendForgotPasswordRequest(it) }
    }

    override fun onCodeVerified(response: com.rentatro.njezpass.entities.deviceverification.VerifyCodeModel.PresentationModel?) {

    }

    override fun onBiometricSetupDone() {

    }

    override fun showSuccessMessage(s: String?) {
    }

    override fun verifyCode(s: String, s1: String?) {

    }

    override fun onForgotCredentialsError(errorResponce: NzError.ErrorResponce?) {
        this@PayBillActivity.dismissLoadingDialog()
        this@PayBillActivity.showErrorResponse(errorResponce)
    }

    override fun onServiceError(errorResponce: NzError.ErrorResponce?) {
    }

    override fun onForgotPasswordSuccess(response: com.rentatro.njezpass.entities.login.ForgotPasswordModel.PresentationModel?) {
        this@PayBillActivity.dismissLoadingDialog()
        this@PayBillActivity.accountPresenter?.showForgotPasswordResult(response)
    }

    override fun onLoadError(errorResponce: NzError.ErrorResponce?) {
    }

    override fun onPushTokenReceived(s: String?) {

    }

    override fun onPushServiceUpdated(model: PushServiceModel.PresentationModel?) {
    }

    override fun registerDevice(s: String?, s1: String?, s2: String?) {
    }

    override fun onVerificationError(errorResponce: NzError.ErrorResponce?) {
    }

    override fun onError(errorResponce: NzError.ErrorResponce?) {

    }

    override fun loginWithTouchId(s: String?, s1: String?) {
    }

    override fun onAccountRegistered(response: com.rentatro.njezpass.entities.login.RegisterAccountModel.PresentationModel?) {
    }

    override fun showMessage(message: String?, iscreate: Boolean?) {

    }

    override fun openForgotPassword() {
    }

    override fun openForgotUsername() {
    }

    override fun onTouchIdLogin(response: com.rentatro.njezpass.entities.login.LoginTouchIDModel.PresentationModel?) {
    }

    override fun openRegistration() {
    }

    override fun registerAccount(s: String?, s1: String?, s2: String?) {
    }

    override fun openLogin() {
    }

    override fun openPrivacyPolicy() {
    }

    override fun openHelp() {
    }

    override fun onProfileLoaded(response: ProfileModel.PresentationModel?) {
    }

    override fun onSessionExpired() {
    }

    override fun onPlansLoaded(model: PlansDescriptionsModel.PresentationModel?) {
    }

    override fun popCurrent() {

    }

    override fun onAppLoaded(model: LoadAppModel.PresentationModel?) {
    }

    override fun onDeviceVerified(model: DeviceVerificationModel.PresentationModel?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common
    }

    override fun initViews() {
        // Later lookups in onBackPressed find this fragment by the "PayBillFragment" tag. It is
        // not on the back stack.
        addFragment(
            R.id.frameLayout, PayViolationOrTollBillFragment(),
            "PayBillFragment", false
        )
        // Forgot-password responses reach this activity through the dispatcher. The account
        // presenter reports to this activity as both response and login listener.
        val forgotPasswordPresenter1 = ForgotPasswordPresenter()
        val dispatcher = ResponseDispatcher()
        dispatcher.listener = this
        val presenter2 = AccountPresenter()
        presenter2.responseListener = this
        presenter2.loginListener = this
        forgotPasswordPresenter1.responseDispatcher = dispatcher

        this@PayBillActivity.forgotPasswordPresenter = forgotPasswordPresenter1
        this@PayBillActivity.accountPresenter = presenter2
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 991 is handled here. All other results go to super only.
        if (requestCode == 991) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if (data != null) {
                        // Forward the result to every payment fragment that is attached
                        for (fragment in supportFragmentManager.fragments) {
                            // Only PaymentMethodFragment and PaymentBaseFragment instances receive
                            // the result. The cast requires both to be BaseFragment5, or it throws
                            // ClassCastException.
                            if (fragment is PaymentMethodFragment || fragment is PaymentBaseFragment) {
                                (fragment as BaseFragment5).onActivityResult(requestCode, resultCode, data)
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

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // The top fragment can veto back. When a BaseFragment2 on top returns false from
            // onBackPressed, nothing is popped.
            if (!skipFragmentBackCheck) {
                val fragmentList = supportFragmentManager.fragments
                if (fragmentList != null && fragmentList.isNotEmpty()) {
                    // The last entry in the fragments list is treated as the fragment currently on
                    // top.
                    val currentFragment = fragmentList[fragmentList.size - 1]
                    if (currentFragment is BaseFragment2) {
                        if (!currentFragment.onBackPressed()) return
                    }
                }
            }
            val lastBackStackEntry =
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
            // When the success screen is on top and blockSuccessScreenBack is set, back is
            // swallowed.
            if ("SuccessMsgFragment" == lastBackStackEntry.name && blockSuccessScreenBack) {
                return
            }
        }
        super.onBackPressed()

        // If the pop empties the back stack after an account update, the flag is cleared once. The
        // bill fragment then reopens the toll or violation flow, as chosen by isTollBillFlow.
        if (BaseFragment2.isAccountUpdate && supportFragmentManager.backStackEntryCount == 0) {
            BaseFragment2.isAccountUpdate = false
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
