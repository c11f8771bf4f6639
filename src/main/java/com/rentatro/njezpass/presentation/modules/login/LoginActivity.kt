package com.rentatro.njezpass.presentation.modules.login

import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.common.PlansData
import com.rentatro.njezpass.entities.deviceverification.DeviceVerificationModel
import com.rentatro.njezpass.entities.deviceverification.VerifyCodeModel
import com.rentatro.njezpass.entities.login.DynamicCacheModel
import com.rentatro.njezpass.entities.login.ForgotPasswordModel
import com.rentatro.njezpass.entities.login.ForgotUsernameModel
import com.rentatro.njezpass.entities.login.LoadAppModel
import com.rentatro.njezpass.entities.login.LoginModel
import com.rentatro.njezpass.entities.login.LoginTouchIDModel
import com.rentatro.njezpass.entities.login.PushServiceModel
import com.rentatro.njezpass.entities.login.RegisterAccountModel
import com.rentatro.njezpass.entities.login.SystemStatusModel
import com.rentatro.njezpass.entities.login.UpdateUserToDeviceModel
import com.rentatro.njezpass.entities.plans.PlansDescriptionsModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import com.rentatro.njezpass.presentation.avayachat.utils.CSPortalSharedprefences
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import java.nio.charset.Charset
import java.util.Locale
import java.util.logging.Logger
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.LoginRepository
import unnamed.RemoteLoginRepository
import unnamed.AlertType
import unnamed.AppConfig
import unnamed.AppLogger as ScreenLogger
import unnamed.AppUtils
import unnamed.BiometricLoginCallback
import unnamed.CsBaseActivity
import unnamed.DataSource
import unnamed.DeviceTokenListener
import unnamed.DeviceVerificationRepository
import unnamed.LocalDeviceVerificationRepository
import unnamed.RemoteDeviceVerificationRepository
import unnamed.DialogButtonClickListener
import unnamed.CancelButtonListener
import unnamed.DialogShowListener
import unnamed.DismissAction
import unnamed.PostRunnable as BiometricPromptTask
import unnamed.DispatchWrapper as SystemStatusAlertAction
import unnamed.MultiPurposeCallback as VisitWebsiteAction
import unnamed.FeatureFlag
import unnamed.FeatureFlags
import unnamed.HashUtils
import unnamed.LocalPlansRepository
import unnamed.LocalLoginRepository
import unnamed.LoginFragment
import unnamed.LoginListener
import unnamed.LoginResultDispatcher
import unnamed.LoginView
import unnamed.NavigationPopper
import unnamed.PlanApi
import unnamed.PlanApiClient
import unnamed.PrefsUtils
import unnamed.ProfileApi
import unnamed.ProfileRequestSender
import unnamed.LocalProfileRepository
import unnamed.ResponseDispatcher
import unnamed.ServiceRequestSender
import unnamed.StringResources as Localization
import unnamed.TaggedDelegate as AllowNotificationAction
import unnamed.TwoFactorDeviceVerificationFragment
import unnamed.TypedCallbackHolder as DenyNotificationAction

/**
 * Runs the login screen: it hosts LoginFragment in R.id.frameLayout and sends every request
 * through presenter and the repositories built on presenter.gateway. Answers come back through the
 * LoginView callbacks on this class. Startup runs system status, then the dynamic cache, plan
 * descriptions, loadApp and the notification prompt. A login runs onUserAuthorized, then
 * optionally the dynamic cache or the two-factor fragment, then the profile fetch. The profile
 * step settles the push, remember-me and biometric preferences in "EzPassPref". Most steps show a
 * loading dialog that the matching success or error callback dismisses.
 */
class LoginActivity : CsBaseActivity(), LoginView, NavigationPopper, LoginListener {

    /**
     * Process-wide flags shared by every LoginActivity instance. onResume reads
     * updateCheckEnabled, and onUserAuthorized clears it, so after a successful login the
     * stored-version update check stays off until the process restarts.
     */
    companion object {

        @JvmField
        var updateCheckEnabled: Boolean = true

        @JvmField
        var sessionFlag: Boolean = false

    }


    /**
     * Set in initViews. Every request path reads it into a local and checks it for null, so while
     * it is null no request is sent and no callback arrives.
     */
    @JvmField var presenter: ServiceRequestSender? = null
    /**
     * Set by updateCredentials from the fragment. onUserProfileLoaded needs it. When push is
     * enabled it is force-unwrapped there, so a profile response that arrives before
     * updateCredentials was called throws.
     */
    var userId: String? = null
    @JvmField var biometricPromptInfo: BiometricPrompt.PromptInfo? = null
    @JvmField var biometricManager: BiometricPrompt? = null
    /**
     * Marks that onUserAuthorized started a dynamic-cache load as part of a login.
     * onDynamicCacheLoaded only continues to two-factor or the profile while this is true, and
     * clears it afterwards. A cache load started at startup therefore only stores the data.
     */
    var awaitingDynamicCacheLoad = false
    /**
     * Passed to presenter.setPushRegistration before each token send. The permission callbacks set
     * it, and onSystemStatusLoaded restores it from is_push_notification_denied when the prompt
     * was answered earlier.
     */
    var pushNotificationDenied = false
    /**
     * Together with AppConfig.requestMFA, this picks between the two-factor fragment and the
     * profile fetch. onLogin resets it to false, so each new password login goes through
     * two-factor again when MFA is requested.
     */
    @JvmField var twoFactorHandled = false
    @JvmField var alertDialog: AlertDialog? = null

    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Built in initViews with this activity as both activity and callback. Each success callback
     * hands its presentation model to it, and it forwards the result to the screen that asked.
     */
    var resultListener: LoginResultDispatcher? = null
    var loginFragment: LoginFragment? = null
    /**
     * Created fresh by onLookup. The later forgot-password steps change fields on this same object
     * and resend it. Before onLookup it is null, and those steps send nothing.
     */
    var forgotPasswordRequest: ForgotPasswordModel.requestUIModel? = null
    /**
     * Created by registerAccount. submitRegistrationAnswer and newPasswordForRegister add fields
     * to the same object, so the final request carries the data from all three steps.
     */
    var registerAccountRequest: RegisterAccountModel.requestUIModel? =
        null

    /**
     * Remember-me choice from updateCredentials. Only an explicit true keeps the saved username in
     * onUserProfileLoaded. Null and false both take the branch that clears it.
     */
    var rememberMeFlag: Boolean? = false


    override fun getLayoutId(): Int = R.layout.activity_common

    /**
     * Shows the loading dialog and asks for system status. The result arrives in
     * onSystemStatusLoaded, which continues startup, or in onSystemStatusError, which offers only
     * closing the app.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenLogger.log("loginActivity", "onCreate", "LoginActivity")
        AppUtils.setLocale(
            this,
            Locale.getDefault().displayLanguage
        )
        showLoading()
        ScreenLogger.log("loginActivity", "checkSystemStatus", "LoginActivity")
        FirebaseCrashlytics.getInstance()
            .setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        val loginPresenter = presenter
        if (loginPresenter != null) {
            val handler = loginPresenter.gateway
            // The subject is the constant DataSource.REMOTE, so this picks RemoteLoginRepository,
            // which takes the gateway in its constructor. The LOCAL branch would wire the same
            // gateway through its listener property instead. The same pattern repeats for every
            // repository in this class.
            val loginRepository: LoginRepository = when (DataSource.REMOTE) {
                DataSource.LOCAL -> LocalLoginRepository().also { it.listener = handler }
                DataSource.REMOTE -> RemoteLoginRepository(handler)
            }
            loginRepository.requestSysStatus()
        }

        val prefs: SharedPreferences =
            getSharedPreferences("EzPassPref", MODE_PRIVATE)
        // Both notification-permission callbacks set is_first_time to true. From the launch after
        // the user answers the permission request, each onCreate therefore sends the resolved
        // device token again.
        val firstTime = prefs.getBoolean("is_first_time", false)

        if (firstTime) {
            presenter?.sendPushToken(
                AppUtils.resolveDeviceToken(
                    this,
                    AppConfig.deviceToken
                )
            )
        }
    }

    /**
     * Starts the asynchronous FCM token fetch, then builds the biometric prompt text for the
     * device language. It then wires presenter to a ResponseDispatcher whose view is this
     * activity, and adds LoginFragment. presenter stays null until this runs.
     */
    override fun initViews() {
        ScreenLogger.log("loginActivity", "init", "LoginActivity")

        FirebaseMessaging
            .getInstance()
            .token
            .addOnCompleteListener(DeviceTokenListener())

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        ScreenLogger.log("loginActivity", "initBiometric", "LoginActivity")

        // BiometricPrompt delivers its callbacks on the executor it is given. The main executor
        // makes BiometricLoginCallback run on the UI thread.
        val executor = ContextCompat.getMainExecutor(this)
        val listener = BiometricLoginCallback(this)

        biometricManager = BiometricPrompt(this, executor, listener)

        val language = Locale.getDefault().displayLanguage
        // displayLanguage is rendered in the default locale itself, so a Spanish default locale
        // yields "español". Any other language, including Spanish shown under a different default
        // locale, falls to the English texts.
        if (language == "español") {

            val biometricSpanish = "Inicio de sesión biométrico"
            val biometricNegativeSpanish = "CANCELAR"

            val descriptionSpanish =
                "Inicie sesión con sus credenciales de biometría o " +
                        "seleccione Cancelar e introduzca la información de su cuenta y la contraseña."

            // These checks match the rules of PromptInfo.Builder.build(), which throws
            // IllegalArgumentException for an empty title, or for empty negative text when no
            // device credential is allowed. With the literals above both checks pass.
            if (TextUtils.isEmpty(
                    biometricSpanish
                )
            ) {
                throw IllegalArgumentException("Title must be set and non-empty.")
                return
            }
            if (TextUtils.isEmpty(
                    biometricNegativeSpanish
                )
            ) {
                throw IllegalArgumentException("Negative text must be set and non-empty.")
                return
            }
            TextUtils.isEmpty(
                biometricNegativeSpanish
            )

            biometricPromptInfo =
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(biometricSpanish)
                    .setDescription(descriptionSpanish)
                    .setNegativeButtonText(biometricNegativeSpanish)
                    .build()
        } else {

            val biometric = "Biometric Login"
            val biometricNegativeEnglish = "CANCEL"

            val description =
                "Place your fingerprint on the sensor to login or " +
                        "select Cancel and enter your account information and password."

            if (TextUtils.isEmpty(
                    biometric
                )
            ) {
                throw IllegalArgumentException("Title must be set and non-empty.")
                return
            }
            if (TextUtils.isEmpty(
                    biometricNegativeEnglish
                )
            ) {
                throw IllegalArgumentException("Negative text must be set and non-empty.")
                return
            }
            TextUtils.isEmpty(
                biometricNegativeEnglish
            )

            biometricPromptInfo =
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(biometric)
                    .setDescription(description)
                    .setNegativeButtonText(biometricNegativeEnglish)
                    .build()
        }

        // The wiring order matters. The ResponseDispatcher gets this activity as its view so
        // repository answers reach the LoginView callbacks here. The gateway is set before
        // presenter is published, because every repository built later takes presenter.gateway as
        // its response handler.
        val serviceFactory = ServiceRequestSender()
        val responseHandler = ResponseDispatcher().apply { view = this@LoginActivity }
        resultListener =
            LoginResultDispatcher().apply { activity = this@LoginActivity; this.callback = this@LoginActivity }
        serviceFactory.gateway = responseHandler
        presenter = serviceFactory
        // Kept in a field so onResume and onSystemStatusLoaded can call onNoUpdateRequired and
        // updateAmnestyCard on it.
        loginFragment = LoginFragment()
        addFragment(
            R.id.frameLayout,
            loginFragment!!,
            "LoginFragment",
            false
        )
    }

    /**
     * Stores the id and remember-me choice for later. onUserProfileLoaded uses both for the
     * device-token update and the username preferences.
     */
    override fun updateCredentials(id: String?, isChecked: Boolean?) {
        ScreenLogger.log("loginActivity", "setUserId", "LoginActivity")
        userId = id
        rememberMeFlag = isChecked
    }

    /**
     * Registration is step by step. This only dismisses loading and forwards the model, and the
     * receiving screen decides which of the next steps to call.
     */
    override fun onRegisterAccountStep(presentationModel: RegisterAccountModel.PresentationModel) {
        ScreenLogger.log("loginActivity", "registerAccSuccess", "LoginActivity")
        dismissLoadingDialog()
        resultListener?.dispatch(presentationModel)
    }

    override fun onUsernameRecovered(presentationModel: ForgotUsernameModel.PresentationModel) {
        ScreenLogger.log("loginActivity", "forgotUsernameSuccess", "LoginActivity")
        dismissLoadingDialog()
        resultListener?.dispatch(presentationModel)
    }

    /**
     * The forgot-password counterpart of onRegisterAccountStep. The forwarded model tells the
     * screen which step of the flow comes next.
     */
    override fun onForgotPasswordStep(presentationModel: ForgotPasswordModel.PresentationModel) {
        ScreenLogger.log("loginActivity", "forgotPassSuccess", "LoginActivity")
        dismissLoadingDialog()

        resultListener?.dispatch(presentationModel)

    }

    /**
     * Goes straight to the profile fetch. Unlike onUserAuthorized, it skips the login flag, the
     * dynamic-cache check and the two-factor check.
     */
    override fun onTouchIdLogin(presentationModel: LoginTouchIDModel.PresentationModel) {
        ScreenLogger.log("loginActivity", "loginWithTouchIdSuccess", "LoginActivity")

        getUserProfile()
    }

    override fun startFingerprintLogin() {
        ScreenLogger.log("loginActivity", "fingerPrintLogin", "LoginActivity")
        ScreenLogger.log("loginActivity", "displayFingerPrintPopup", "LoginActivity")
        // Posting to the main looper shows the prompt after the current message finishes, not
        // inside the caller's frame.
        Handler(Looper.getMainLooper()).post(BiometricPromptTask(19, this))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the result for request code 101 is handled here. An empty grantResults, which a
        // cancelled request returns, counts as a denial.
        if (requestCode == 101) {
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                onNotificationPermissionGranted()

            } else {

                onNotificationPermissionDenied()

            }
        }
    }


    /**
     * Records an allowed permission. It shows loading, registers with the denied flag false, sends
     * the token, and persists three flags. is_push_notification_dialog_shown set to true stops
     * onSystemStatusLoaded from showing its own permission dialog again.
     */
    fun onNotificationPermissionGranted() {
        pushNotificationDenied = false
        showLoading()
        presenter?.setPushRegistration(pushNotificationDenied)
        presenter?.sendPushToken(
            AppUtils.resolveDeviceToken(
                this,
                AppConfig.deviceToken
            )
        )

        PrefsUtils.putBoolean(
            this,
            "is_first_time",
            true
        )
        PrefsUtils.putBoolean(
            this,
            "is_push_notification_denied",
            false
        )
        PrefsUtils.putBoolean(
            this,
            "is_push_notification_dialog_shown",
            true
        )
    }

    /**
     * Same as onNotificationPermissionGranted except that the denied flag and
     * is_push_notification_denied are true. The token is still sent, and the registration call
     * carries the denial.
     */
    fun onNotificationPermissionDenied() {
        pushNotificationDenied = true
        showLoading()
        presenter?.setPushRegistration(pushNotificationDenied)
        presenter?.sendPushToken(
            AppUtils.resolveDeviceToken(
                this,
                AppConfig.deviceToken
            )
        )

        PrefsUtils.putBoolean(
            this,
            "is_first_time",
            true
        )
        PrefsUtils.putBoolean(
            this,
            "is_push_notification_denied",
            true
        )
        PrefsUtils.putBoolean(
            this,
            "is_push_notification_dialog_shown",
            true
        )

    }

    /**
     * Marks the token as registered and push as enabled. is_device_token_registered set to true
     * suppresses the permission dialog at startup. is_push_notification_enabled lets
     * onUserProfileLoaded re-register on an account change and send the device-token update.
     * commit writes synchronously.
     */
    override fun onPushServiceRegistered(presentationModel: PushServiceModel.PresentationModel) {
        ScreenLogger.log("loginActivity", "pushServiceRegisterCallSuccess", "LoginActivity")
        dismissLoadingDialog()
        val sharedPrefs =
            getSharedPreferences(
                "EzPassPref",
                MODE_PRIVATE
            )
        val editor = sharedPrefs.edit()
        editor.putBoolean(
            "is_device_token_registered",
            true
        )
        editor.commit()
        val sharedPrefs2 =
            getSharedPreferences(
                "EzPassPref",
                MODE_PRIVATE
            )
        val editor2 = sharedPrefs2.edit()
        editor2.putBoolean(
            "is_push_notification_enabled",
            true
        )
        editor2.commit()
    }

    /**
     * Shown when the account is commercial. The first button runs VisitWebsiteAction, and the
     * second only dismisses, leaving the user on the login screen.
     */
    override fun onCommercialUser() {
        ScreenLogger.log("loginActivity", "commercialUser", "LoginActivity")
        dismissLoadingDialog()

        ScreenLogger.log("loginActivity", "displayWebPopup", "LoginActivity")

        val title = Localization.strings?.optString("app_name_without_italics") ?: ""
        val desc = Localization.strings?.optString("login_commercial_account_not_supported") ?: ""
        val cancelButton = Localization.strings?.optString("visit_website") ?: ""
        val okButton = Localization.strings?.optString("global_no") ?: ""
        CsBaseActivity.showTwoButtonAlert(
            this, title, desc, cancelButton, okButton,
            VisitWebsiteAction(3, this),
            DismissAction()
        )

    }

    /**
     * Dismisses loading and shows the server error. No login state has changed yet, so the user
     * can simply retry.
     */
    override fun onLoginError(responce: NzError.ErrorResponce?) {
        ScreenLogger.log("loginActivity", "loginFailed", "LoginActivity")
        Logger.getLogger(LoginActivity::class.java.name)
            .warning("login failed..")
        dismissLoadingDialog()
        showErrorResponse(responce)

    }

    /**
     * Runs two independent checks. The first resets the chat session. The second repeats the
     * update prompt from the version saved by onSystemStatusLoaded, so returning to the screen
     * asks again while updateCheckEnabled is still true.
     */
    override fun onResume() {
        super.onResume()
        ScreenLogger.log("loginActivity", "onResume", "LoginActivity")

        val flagList = FeatureFlags.flagList
        // Chat cleanup runs when the flag string is missing, too short to hold the CHAT_UPDATE
        // position, or has '1' there, and a chat service exists. For example, flag string "01"
        // with an index of 2 has length 2 ≤ 2, so cleanup runs. With "0010" and index 2 the
        // character is '1', so it runs too.
        if ((flagList == null || flagList.length <= FeatureFlag.CHAT_UPDATE.value || '1' == flagList[
                FeatureFlag.CHAT_UPDATE.value
            ]) && chatService != null
        ) {
            if (sharedPrefs != null) {
                sharedPrefs!!.clearData()
                if (chatService != null) {
                    chatService!!.callDisconnect()
                }
                if (chatService != null) {
                    chatService!!.getClearData()
                }
                if (chatService != null) {
                    chatService!!.cancelNotifications()
                }
                if (sharedPrefs != null) {
                    sharedPrefs!!.saveState(
                        Localization.strings?.optString("live_support") ?: ""
                    )
                }
            }
        }


        val prefs =
            getSharedPreferences(
                "EzPassPref",
                MODE_PRIVATE
            )
        val apllicationVersion =
            prefs.getInt("is_update_version", 0)
        // Cleared by onUserAuthorized, so once a login succeeds, resuming this screen no longer
        // prompts for an update.
        if (updateCheckEnabled) {
            if (apllicationVersion != 0) {
                // 147 matches the version "147" sent in loadApp; change the two together. A stored
                // version of 0 or anything up to 147 shows nothing here. For example, 150 with
                // is_app_upgrade true shows showUpdateDialog(true), and 150 with false shows
                // showUpdateDialog(false).
                if (apllicationVersion > 147) {
                    val appUpgradeFlag = getSharedPreferences(
                        "EzPassPref",
                        MODE_PRIVATE
                    ).getBoolean(
                        "is_app_upgrade",
                        false
                    )
                    if (apllicationVersion > 147 && appUpgradeFlag) {
                        showUpdateDialog(true)

                    } else if (apllicationVersion > 147 && !appUpgradeFlag) {
                        showUpdateDialog(false)

                    } else {
                        loginFragment?.onNoUpdateRequired()
                    }
                }
            }
        }
    }

    /**
     * Only dismisses loading. A failed loadApp does not block the login screen.
     */
    override fun onLoadAppError() {
        ScreenLogger.log("loginActivity", "loadAppFailed", "LoginActivity")
        dismissLoadingDialog()

    }

    /**
     * Records the login in analytics and preferences, then decides how to continue. If the dynamic
     * cache is already loaded, it shows two-factor or fetches the profile now. If not, it loads
     * the cache first and sets awaitingDynamicCacheLoad, so onDynamicCacheLoaded continues the
     * login.
     */
    override fun onUserAuthorized() {
        ScreenLogger.log("loginActivity", "loginSuccess", "LoginActivity")
        Logger.getLogger(LoginActivity::class.java.name)
            .warning("login success..")

        val param = AppConfig.accountType
        firebaseAnalytics.setUserProperty(
            "user_type",
            param
        )

        firebaseAnalytics.logEvent("loginSuccess", null)

        // Must be set before getDynamicCache below, because the cache callback checks it to tell
        // this login-driven load from the startup load.
        awaitingDynamicCacheLoad = true
        updateCheckEnabled = false
        sharedPrefs = CSPortalSharedprefences(this)
        sharedPrefs!!.isLoggedIn(false)

        val sharedPrefs =
            getSharedPreferences(
                "EzPassPref",
                MODE_PRIVATE
            )
        val editor = sharedPrefs.edit()
        editor.putBoolean(
            "is_logged_in",
            true
        )
        editor.commit()

        // For example, when changeLanguage has cleared the cache, data is null, so the login waits
        // for a fresh cache in the current language before going on.
        val data = DropDownData.dynamicPageLoad
        if (data != null) {
            // requestMFA is compared with true, so null counts as no MFA. The two-factor fragment
            // gets "from" = "Login" so it knows it was opened from this flow.
            if (AppConfig.requestMFA == true && !twoFactorHandled) {
                dismissLoadingDialog()
                ScreenLogger.log(
                    "loginActivity",
                    "handleTwoFactorAuthClick",
                    "LoginActivity"
                )
                val fragment: Fragment =
                    TwoFactorDeviceVerificationFragment()
                val args = Bundle().apply {
                    this.putString(
                        "from",
                        "Login"
                    )
                }
                fragment.arguments = args

                addFragment(
                    R.id.frameLayout,
                    fragment,
                    "TwoFactorDeviceVerificationFragment",
                    true
                )
            } else {
                getUserProfile()
            }
        } else {
            getDynamicCache()
        }
    }

    /**
     * Stores the cache whoever asked for it. The login continues only when a login is waiting and
     * AppConfig.firstTimeLogin is exactly "N". The comparison is case-sensitive, so "n" or null
     * does not match. In that case awaitingDynamicCacheLoad stays true and no profile is fetched
     * here.
     */
    override fun onDynamicCacheLoaded(presentationModel: DynamicCacheModel.PresentationModel) {
        ScreenLogger.log("loginActivity", "dynamicCacheSuccess", "LoginActivity")
        DropDownData.dynamicPageLoad = presentationModel.dynamicPageLoad
        if (awaitingDynamicCacheLoad && AppConfig.firstTimeLogin.equals(
                "N",
                false
            )
        ) {
            if (AppConfig.requestMFA == true && !twoFactorHandled) {
                dismissLoadingDialog()
                val fragment: Fragment = TwoFactorDeviceVerificationFragment()
                fragment.arguments = Bundle().apply { this.putString("from", "Login") }
                addFragment(R.id.frameLayout, fragment, "TwoFactorDeviceVerificationFragment", true)
            } else {
                getUserProfile()
            }
            awaitingDynamicCacheLoad = false
        }
    }

    /**
     * Shows the server error. awaitingDynamicCacheLoad is left as it was, so a later successful
     * cache load can still continue a pending login.
     */
    override fun onDynamicCacheError(responce: NzError.ErrorResponce?) {
        ScreenLogger.log("loginActivity", "dynamicCacheFail", "LoginActivity")
        showErrorResponse(responce)
    }

    /**
     * Drives startup after system status succeeds. It loads the dynamic cache, plan descriptions
     * and, when online, loadApp. It may show the notification dialog. It stores the amnesty dates,
     * the feature-flag string and the latest version, then decides between the update dialog and
     * onNoUpdateRequired.
     */
    override fun onSystemStatusLoaded(presentationModel: SystemStatusModel.PresentationModel) {
        dismissLoadingDialog()
        ScreenLogger.log("loginActivity", "sysStatusSuccess", "LoginActivity")
        getDynamicCache()
        // The app language is sent as the first field of the plan request, with an empty string
        // when it is null.
        val sessionId = NJEZPassApplication.language

        ScreenLogger.log("loginActivity", "getPlanDetails", "LoginActivity")
        FirebaseCrashlytics.getInstance()
            .setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        // Shown again after the dismiss above. onPlanDetailsLoaded, onPlanDetailsError,
        // onAppLoaded and onLoadAppError each dismiss it.
        showLoading()
        val plansPresenter = presenter
        if (plansPresenter != null) {
            val handler = plansPresenter.gateway
            val plansRepository: PlanApi = when (DataSource.REMOTE) {
                DataSource.LOCAL -> LocalPlansRepository()
                DataSource.REMOTE -> PlanApiClient(handler)
            }
            plansRepository.getPlanDescriptions(
                PlansDescriptionsModel.Request(
                    sessionId.orEmpty(),
                    "PLANS"
                ).apply { this.action = "loadStaticCache" }
            )
        }

        if (AppUtils.isNetworkAvailable(this)) {
            val loginPresenter = presenter
            if (loginPresenter != null) {
                val handler = loginPresenter.gateway
                val loginRepository: LoginRepository = when (DataSource.REMOTE) {
                    DataSource.LOCAL -> LocalLoginRepository().also { it.listener = handler }
                    DataSource.REMOTE -> RemoteLoginRepository(handler)
                }
                // The same "1.18.6" literal is also sent by onLogin, in its hash input, and by the
                // device-token update in onUserProfileLoaded.
                loginRepository.loadApp(
                    LoadAppModel.Request(
                        NJEZPassApplication.deviceId,
                        "Android",
                        "147",
                        "1.18.6"
                    ).apply { this.action = "loadApp" }
                )
            }
        }

        ScreenLogger.log("loginActivity", "showPushNotificationPermissionDialog", "LoginActivity")
        val prefs =
            getSharedPreferences(
                "EzPassPref",
                MODE_PRIVATE
            )
        val dialogShown =
            prefs.getBoolean(
                "is_push_notification_dialog_shown",
                false
            )
        val prefs2 =
            getSharedPreferences(
                "EzPassPref",
                MODE_PRIVATE
            )
        val isTokenRegistered = prefs2.getBoolean(
            "is_device_token_registered",
            false
        )
        // Three cases. If the token is registered, nothing happens. If it is not registered and
        // the prompt was answered before, the stored denial is restored. If neither, the custom
        // dialog appears. For example, dialog_shown true with registered false restores the flag,
        // and both false shows the dialog.
        if (dialogShown && !isTokenRegistered) {
            // User previously answered the permission dialog
            val prefs3 =
                getSharedPreferences(
                    "EzPassPref",
                    MODE_PRIVATE
                )
            pushNotificationDenied =
                prefs3.getBoolean(
                    "is_push_notification_denied",
                    false
                )
        } else if (!isTokenRegistered) {
            val title = (Localization.strings?.optString("app_name") ?: "") +
                    (Localization.strings?.optString("global_would_like_to_send_you_notification") ?: "")
            val desc = Localization.strings?.optString("global_notification_may_include_alerts_sound") ?: ""
            val okButton = Localization.strings?.optString("global_ok") ?: ""
            val cancelButton = Localization.strings?.optString("global_dont_allow") ?: ""
            val okClick = AllowNotificationAction(6, this)
            val cancelClick = DenyNotificationAction(3, this)
            val alertDialogBuilder = AlertDialog.Builder(
                this
            )
            // Not cancelable, so back or an outside tap cannot dismiss it. The user has to press
            // allow or don't allow.
            alertDialogBuilder.setCancelable(false)
            val dialog = alertDialogBuilder.create()

            val inflater = LayoutInflater.from(
                this
            )

            val view =
                inflater.inflate(
                    R.layout.alert_dialog_custom_title_layout,
                    LinearLayout(
                        this
                    )
                )
            val alertTitle =
                view.findViewById<CMTextView>(R.id.alert_dialog_title_text)
            // The content description keeps the layout's original title text, and the visible text
            // is replaced with the styled title.
            alertTitle.contentDescription = alertTitle.text
            alertTitle.text = AppUtils.toStyledText(title)
            dialog.setCustomTitle(view)

            dialog.setMessage(desc)

            // Setup the positive button (the green button)
            dialog.setButton(
                DialogInterface.BUTTON_POSITIVE, okButton, DialogButtonClickListener(okClick, 0)
            )

            // Setup the negative button (the red button)
            dialog.setButton(
                DialogInterface.BUTTON_NEGATIVE, cancelButton, CancelButtonListener(cancelClick, 1)
            )
            dialog.setOnShowListener(
                DialogShowListener(
                    alertTitle,
                    dialog,
                    this,
                    0
                )
            )
            dialog.show()
        }

        // A missing response leaves amnesty off with empty dates. The fragment then redraws its
        // amnesty card from these values.
        AppUtils.amnestyEnabled = (presentationModel.response
            ?.isAmnestyEnabled ?: false)
        AppUtils.amnestyStartDate = presentationModel.response
            ?.amnestyStartDate ?: ""
        AppUtils.amnestyEndDate = presentationModel.response
            ?.amnestyEndDate ?: ""

        loginFragment?.updateAmnestyCard()

        // A missing flist stays null, so onResume treats the chat feature as on.
        FeatureFlags.flagList =
            presentationModel.response
                ?.flist
                ?.toString()
        // av must be a decimal integer string. Integer.parseInt throws NumberFormatException
        // otherwise. A missing av leaves ver null, so no version is stored and onNoUpdateRequired
        // is called below.
        val av = presentationModel.response
            ?.av
        var ver: Int? = null
        if (av != null) {
            ver = Integer.parseInt(av)
        } else {
            ver = null
        }
        if (ver != null) {
            // Saved so onResume can repeat the same update check whenever the screen comes back.
            val prefs4 =
                getSharedPreferences(
                    "EzPassPref",
                    MODE_PRIVATE
                )
            val editor = prefs4.edit()
            editor.putInt(
                "is_update_version",
                ver
            )
            editor.commit()
        }

        // From here presentationModel.response must be non-null, or this throws. The amnesty and
        // flag lines above tolerate a null response.
        val appUpgradeFlag =
            presentationModel.response!!.appUpgrade
        val prefs5 =
            getSharedPreferences(
                "EzPassPref",
                MODE_PRIVATE
            )
        val editor = prefs5.edit()
        editor.putBoolean(
            "is_app_upgrade",
            appUpgradeFlag
        )
        editor.commit()

        // This mirrors the check in onResume. For example, ver 150 with appUpgrade true gives
        // showUpdateDialog(true), ver 150 with false gives showUpdateDialog(false), and ver 140
        // gives onNoUpdateRequired.
        if (ver != null) {
            if (ver > 147 && presentationModel.response!!
                    .appUpgrade
            ) {
                showUpdateDialog(true)

            } else if (ver > 147 && !presentationModel.response!!
                    .appUpgrade
            ) {
                showUpdateDialog(false)

            } else {
                loginFragment?.onNoUpdateRequired()
            }
        } else {
            loginFragment?.onNoUpdateRequired()
        }

    }


    /**
     * Stores the plan texts in the shared PlansData holder, where other screens read them, and
     * closes the loading dialog.
     */
    override fun onPlanDetailsLoaded(presentationModel: PlansDescriptionsModel.PresentationModel) {
        ScreenLogger.log("loginActivity", "getPlanDetailsSuccess", "LoginActivity")
        dismissLoadingDialog()

        PlansData.title = presentationModel.title
        PlansData.description = presentationModel.description
        PlansData.planList = presentationModel.planList
    }

    override fun onPlanDetailsError() {
        ScreenLogger.log("loginActivity", "getPlanDetailsFailed", "LoginActivity")
        dismissLoadingDialog()


    }

    override fun onAppLoaded(presentationModel: LoadAppModel.PresentationModel) {
        ScreenLogger.log("loginActivity", "loadAppSuccess", "LoginActivity")
        dismissLoadingDialog()
    }

    override fun onDeviceTokenUpdated(presentationModel: UpdateUserToDeviceModel.PresentationModel) {
        ScreenLogger.log("loginActivity", "updateUserToDeviceModelSuccess", "LoginActivity")
    }


    /**
     * Only is_push_notification_enabled is cleared. is_device_token_registered keeps its value.
     */
    override fun onPushServiceDeregistered(presentationModel: PushServiceModel.PresentationModel) {
        ScreenLogger.log("loginActivity", "pushServiceDeRegisterCallSuccess", "LoginActivity")
        val sharedPrefs =
            getSharedPreferences(
                "EzPassPref",
                MODE_PRIVATE
            )
        val editor = sharedPrefs.edit()
        editor.putBoolean(
            "is_push_notification_enabled",
            false
        )
        editor.commit()
    }

    override fun onTouchIdLoginError(responce: NzError.ErrorResponce?) {
        ScreenLogger.log("loginActivity", "loginWithTouchIdFailed", "LoginActivity")
        dismissLoadingDialog()
        showErrorResponse(responce)
    }

    /**
     * Persists deviceVerified before forwarding, so any screen that reacts to the forwarded result
     * can already read the new value.
     */
    override fun onCodeVerified(presentationModel: VerifyCodeModel.PresentationModel) {
        ScreenLogger.log("loginActivity", "verifyCodeSuccess", "LoginActivity")
        Logger.getLogger(LoginActivity::class.java.name)
            .warning("Verification code success..")

        val prefs =
            getSharedPreferences(
                "EzPassPref",
                MODE_PRIVATE
            )
        val editor =
            prefs.edit()
        editor.putBoolean(
            "deviceVerified",
            true
        )
        editor.commit()

        resultListener?.dispatch(presentationModel)
    }

    override fun onDeviceVerified(presentationModel: DeviceVerificationModel.PresentationModel) {
        ScreenLogger.log("loginActivity", "requestVerificationCodeSuccess", "LoginActivity")
        Logger.getLogger(LoginActivity::class.java.name)
            .warning("Verification success..")
        resultListener?.dispatch(presentationModel)
    }

    override fun onNewsAlertsLoaded() {
        ScreenLogger.log("loginActivity", "newsAlertSuccess", "LoginActivity")
    }

    /**
     * Clears both push flags. At the next startup the token counts as unregistered, so either the
     * stored denial is restored or the permission dialog is shown again.
     */
    override fun onPushServiceError() {
        ScreenLogger.log("loginActivity", "pushServiceRegisterCallFailed", "LoginActivity")
        dismissLoadingDialog()
        val sharedPrefs =
            getSharedPreferences(
                "EzPassPref",
                MODE_PRIVATE
            )
        val editor = sharedPrefs.edit()
        editor.putBoolean(
            "is_device_token_registered",
            false
        )
        editor.commit()
        val sharedPrefs2 =
            getSharedPreferences(
                "EzPassPref",
                MODE_PRIVATE
            )
        val editor2 = sharedPrefs2.edit()
        editor2.putBoolean(
            "is_push_notification_enabled",
            false
        )
        editor2.commit()
    }

    /**
     * Shows the server message with a single button, whose action leads to onAlertClosed. A null
     * response gives a null message.
     */
    override fun onSystemStatusError(responce: NzError.ErrorResponce?) {
        ScreenLogger.log("loginActivity", "sysStatusFailed", "LoginActivity")

        val msg = responce?.error_description
        val okButton = Localization.strings?.optString("global_ok") ?: ""
        CsBaseActivity.showAlert(
            this, msg, okButton, AlertType.APP_NAME,
            SystemStatusAlertAction(4, this)
        )

    }

    /** OK on the system-status error: the service cannot be used now, so the app closes. */
    fun onAlertClosed() {
        finish()
    }

    override fun onDeviceTokenUpdateError() {
        ScreenLogger.log("loginActivity", "updateUserToDeviceModelFailed", "LoginActivity")
    }

    override fun onNewsAlertsError() {
        ScreenLogger.log("loginActivity", "newsAlertFailed", "LoginActivity")
    }

    /**
     * Finishes a login. It stores the profile on the application and decrypts the saved account
     * number. It re-registers push when that number belongs to another account and updates the
     * device token. It then settles the remember-me and biometric username preferences, forwards
     * the profile and empties the fragment back stack.
     */
    override fun onUserProfileLoaded(presentationModel: ProfileModel.PresentationModel) {
        ScreenLogger.log("loginActivity", "getProfileSuccess", "LoginActivity")
        getApplicationInstance().profileModel =
            presentationModel
        Logger.getLogger(LoginActivity::class.java.name)
            .warning("Profile success..")
        dismissLoadingDialog()

        ScreenLogger.log("loginActivity", "saveAccountDetails", "LoginActivity")
        val currentAccountNumber = presentationModel.accountNumber

        val prefs =
            getSharedPreferences(
                "EzPassPref",
                MODE_PRIVATE
            )
        val savedAccountNumber =
            prefs.getString("savedAccountNumber", "")
        // Read once here. Both the account-change re-registration and the device-token update
        // depend on it.
        val pushEnabled = getSharedPreferences(
            "EzPassPref",
            MODE_PRIVATE
        ).getBoolean(
            "is_push_notification_enabled",
            false
        )

        // Split encrypted message to get IV & encrypted string.
        val getDeviceSecureIV =
            savedAccountNumber.toString().split("|")


        var decryptedText = ""

        // Saved values have the form "base64 IV|base64 ciphertext". The default "" and an unsaved
        // key give one part, and a null value becomes the text "null", also one part. Either way
        // decryptedText stays "".
        if (getDeviceSecureIV.size < 2) {
            decryptedText = ""
        } else {

            val iv = Base64.decode(getDeviceSecureIV[0], Base64.DEFAULT)
            // AES-GCM with a 128-bit tag. A wrong key or altered data makes doFinal throw. The
            // catch leaves decryptedText as "", which the check below treats as no saved account.
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            try {
                val spec = GCMParameterSpec(
                    128,
                    iv
                )
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    AppUtils.getSecretKey(),
                    spec
                )

                decryptedText =
                    String(
                        cipher.doFinal(
                            Base64.decode(
                                getDeviceSecureIV[1].toByteArray(
                                    Charset.forName(
                                        "UTF-8"
                                    )
                                ), Base64.DEFAULT
                            )
                        ), Charsets.UTF_8
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // For example, a saved number that decrypts to "111" against a profile "222" with push
        // enabled sends the registration again with the stored token. An empty decryption or push
        // disabled skips this.
        if (decryptedText != currentAccountNumber && decryptedText != "" && pushEnabled) {

            // Account mismatched, so deregister the old account and register the new account.
            presenter?.setPushRegistration(pushNotificationDenied)
            // AppConfig.deviceToken must be non-null on this path, or this throws.
            val deviceTokenPrev = AppConfig.deviceToken!!
            presenter?.sendPushToken(deviceTokenPrev)
        }

        if (pushEnabled) {
            val loginPresenter = presenter
            if (loginPresenter != null) {
                val id = userId!!
                val handler = loginPresenter.gateway
                val loginRepository: LoginRepository = when (DataSource.REMOTE) {
                    DataSource.LOCAL -> LocalLoginRepository().also { it.listener = handler }
                    DataSource.REMOTE -> RemoteLoginRepository(handler)
                }
                // Tells the server which user this device belongs to, sending the app version,
                // device id, SDK level and the login id.
                loginRepository.updateUserDeviceToken(
                    UpdateUserToDeviceModel.Request(
                        "1.18.6",
                        "0",
                        NJEZPassApplication.deviceId,
                        "ANDROID",
                        "USERUPD",
                        Build.VERSION.SDK_INT.toString(),
                        id
                    ).apply { this.action = "pushService" }
                )
            }
        }

        // Read here, before the remember-me branch rewrites the username keys, because both blocks
        // below use them.
        val id = userId
        val rememberMe = rememberMeFlag
        // The user the biometric login was set up for, read before the remember-me block below
        // may blank it.
        val fetchedSavedUsername = getSharedPreferences("EzPassPref", MODE_PRIVATE).getString("userName", "")
        ScreenLogger.log("loginActivity", "handleRememberMe", "LoginActivity")
        // With remember-me on, the keys are only re-saved when the stored username decrypts to the
        // current id. For example, stored "abc" with id "abc" re-encrypts "abc" into userName and
        // rememberMeuserName. A stored "xyz" leaves both keys untouched for the biometric check
        // below.
        if (rememberMe == true) {
            // Save the username on enroll
            PrefsUtils.putBoolean(
                this,
                "rememberMe",
                true
            )

            val aesUtil = PrefsUtils.getCipherHelper(this)
            val fetchedUsername =
                getSharedPreferences(
                    "EzPassPref",
                    MODE_PRIVATE
                ).getString("userName", "")
            // If the stored username decrypts to the current user, store it encrypted again
            val storedUsername =
                if (fetchedUsername != null && aesUtil != null) aesUtil.decrypt(this, fetchedUsername) else null
            if (storedUsername == id) {
                val value = if (id != null && aesUtil != null) {
                    aesUtil.encrypt(
                        this@LoginActivity,
                        id
                    )
                } else {
                    null
                }
                value?.let {
                    PrefsUtils.putString(
                        this@LoginActivity,
                        "userName",
                        it
                    )
                }
                value?.let {
                    PrefsUtils.putString(
                        this@LoginActivity,
                        "rememberMeuserName",
                        it
                    )
                }
            }
        } else {
            // Remember-me off, or never set, clears both username keys. The biometric check below
            // still uses the value read before this.
            PrefsUtils.putBoolean(
                this,
                "rememberMe",
                false
            )
            PrefsUtils.putString(
                this@LoginActivity,
                "userName",
                ""
            )
            PrefsUtils.putString(
                this@LoginActivity,
                "rememberMeuserName",
                ""
            )
        }

        ScreenLogger.log("loginActivity", "handleBiometricDetails", "LoginActivity")
        // If the saved user differs from the logged-in user, the biometric credentials
        // belong to someone else and have to be disabled.
        val aesUtil = PrefsUtils.getCipherHelper(this)

        // The stored user name was read before the remember-me block, so a name that block has
        // just blanked does not count as another user.
        val dcText = if (aesUtil != null) {
            aesUtil.decrypt(
                this,
                fetchedSavedUsername!!
            )
        } else {
            null
        }

        // When the decrypted saved name differs from the profile's user name (a fingerprint login
        // leaves the id as the username field, often empty), both username keys are rewritten with
        // the encrypted id and touch_id_enabled is turned off. The stored biometric login then no
        // longer points at another user.
        if (dcText != presentationModel.username) {
            val aesUtil2 = PrefsUtils.getCipherHelper(this)

            val value = if (id != null && aesUtil2 != null) {
                aesUtil2.encrypt(
                    this@LoginActivity,
                    id
                )
            } else {
                null
            }
            if (value != null) {
                val editor = getSharedPreferences(
                    "EzPassPref",
                    MODE_PRIVATE
                ).edit()
                editor.putString("userName", value)
                editor.commit()
            }
            if (value != null) {
                val editor = getSharedPreferences(
                    "EzPassPref",
                    MODE_PRIVATE
                ).edit()
                editor.putString("rememberMeuserName", value)
                editor.commit()
            }

            val pref =
                getSharedPreferences(
                    "EzPassPref",
                    MODE_PRIVATE
                )
            val editor =
                pref.edit()
            editor.putBoolean(
                "touch_id_enabled",
                false
            )
            editor.commit()
        }

        // Runs after every preference above is written, so the screen that receives the profile
        // sees the final username and biometric state.
        resultListener?.dispatch(presentationModel)

        ScreenLogger.log("loginActivity", "clearBackStack", "LoginActivity")
        // popBackStack after the state is saved throws IllegalStateException, and a destroyed
        // manager cannot pop. These guards skip the clear in both cases, and also when the stack
        // is already empty.
        if (!supportFragmentManager.isDestroyed && supportFragmentManager.backStackEntryCount > 0 && !supportFragmentManager.isStateSaved) {
            // A null name with POP_BACK_STACK_INCLUSIVE means the pop is not bounded by a particular
            // back-stack entry.
            supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    override fun onPushServiceDeregisterError() {
        ScreenLogger.log("loginActivity", "pushServiceDeRegisterCallFailed", "LoginActivity")

    }

    override fun onForgotPasswordError(responce: NzError.ErrorResponce?) {
        ScreenLogger.log("loginActivity", "forgotPassFail", "LoginActivity")
        Logger.getLogger(LoginActivity::class.java.name)
            .warning("forgot password failed..")
        dismissLoadingDialog()
        showErrorResponse(responce)
    }

    override fun onForgotUsernameError(responce: NzError.ErrorResponce?) {
        ScreenLogger.log("loginActivity", "forgotUsernameFail", "LoginActivity")
        Logger.getLogger(LoginActivity::class.java.name)
            .warning("forgot username failed..")
        dismissLoadingDialog()
        showErrorResponse(responce)
    }

    override fun onRegisterAccountError(responce: NzError.ErrorResponce?) {
        ScreenLogger.log("loginActivity", "registerAccFail", "LoginActivity")
        Logger.getLogger(LoginActivity::class.java.name)
            .warning("register account failed..")
        dismissLoadingDialog()
        showErrorResponse(responce)
    }

    override fun onUserProfileError(responce: NzError.ErrorResponce?) {
        ScreenLogger.log("loginActivity", "getProfileFailed", "LoginActivity")
        Logger.getLogger(LoginActivity::class.java.name)
            .warning("Profile failed..")
        dismissLoadingDialog()
        showErrorResponse(responce)
    }

    /**
     * Builds the verification repository on the shared gateway. The remote repository gets it
     * through its responseHandler property, and the answer arrives in onDeviceVerified.
     */
    fun requestVerificationCode() {
        ScreenLogger.log("loginActivity", "requestVerificationCode", "LoginActivity")

        val loginPresenter = presenter
        if (loginPresenter != null) {
            val handler = loginPresenter.gateway
            val verificationRepository: DeviceVerificationRepository = when (DataSource.REMOTE) {
                DataSource.LOCAL -> LocalDeviceVerificationRepository()
                DataSource.REMOTE -> RemoteDeviceVerificationRepository().also { it.responseHandler = handler }
            }
            verificationRepository.requestVerificationCode(
                DeviceVerificationModel().Request()
            )
        }
    }


    /**
     * Passes the caller's language code through unchanged. getDynamicCache instead derives the
     * code from app_language.
     */
    override fun loadDynamicCache(from: String?) {
        ScreenLogger.log("loginActivity", "loadDynamicCache", "LoginActivity")

        presenter?.requestDynamicCache(from)
    }

    /**
     * Forwards the language to presenter.sendPushToken, then empties the cached dynamic data. The
     * next onUserAuthorized then fetches it again before continuing.
     */
    override fun changeLanguage(language: String?) {
        ScreenLogger.log("loginActivity", "changeLanguage", "LoginActivity")
        presenter?.sendPushToken(language)
        // The drop-down and question lists were loaded in the previous language.
        DropDownData.dynamicPageLoad = null
    }

    override fun popCurrent() {
    }

    /**
     * Sends the current request object. Its step flags tell the presenter which forgot-password
     * step this is.
     */
    fun forgotPassword() {
        ScreenLogger.log("loginActivity", "forgotPassword", "LoginActivity")

        showLoading()
        forgotPasswordRequest?.let { presenter?.submitForgotPassword(it) }
    }

    /**
     * Offline, this shows only the connection alert and sends nothing. Online, the answer arrives
     * in onUsernameRecovered or onForgotUsernameError.
     */
    override fun submitForgotUsername(
        name: String?, acNo: String?, type: String?,
        from: String?
    ) {
        if (AppUtils.isNetworkAvailable(
                this
            )
        ) {
            ScreenLogger.log("loginActivity", "forgotUserName", "LoginActivity")

            FirebaseCrashlytics.getInstance()
                .setCustomKey("ServiceId", AppConfig.serviceId ?: "")

            showLoading()
            presenter?.submitForgotUsername(name, acNo, type, from)
        } else {
            CsBaseActivity.showAlert(
                this, Localization.strings?.optString("global_check_connection") ?: "",
                Localization.strings?.optString("global_ok") ?: "", AlertType.ERROR, null
            )
        }
    }

    /**
     * First step of registration. It builds a new request from the account, tag digits and postal
     * code, sets only isRegisterAccount, and submits. A later call starts over and discards any
     * earlier answers.
     */
    override fun registerAccount(
        accNo: String?, last4digit: String?,
        postalCode: String?
    ) {
        ScreenLogger.log("loginActivity", "registerAccount", "LoginActivity")

        registerAccountRequest =
            RegisterAccountModel().requestUIModel()
        registerAccountRequest?.accountNumber = accNo.orEmpty()
        registerAccountRequest?.tagNumber = last4digit.orEmpty()
        registerAccountRequest?.zipCode = postalCode.orEmpty()
        resetRegisterAccountFlags()
        registerAccountRequest?.isRegisterAccount = true
        submitRegisterAccount()
    }

    /**
     * Second step. It adds the question and answer to the existing request, sets only
     * isProvideAnswerOption, and resubmits, so the account fields from the first step are sent
     * again.
     */
    override fun submitRegistrationAnswer(question: String, answer: String?) {
        ScreenLogger.log("loginActivity", "securityAnswerForRegister", "LoginActivity")

        registerAccountRequest?.securityQuestion = question
        registerAccountRequest?.securityAnswer = answer.orEmpty()
        resetRegisterAccountFlags()
        registerAccountRequest?.isProvideAnswerOption = true
        submitRegisterAccount()
    }

    /**
     * Third step. It adds the password pair and username, sets only isProvideNewPassword, and
     * resubmits.
     */
    override fun newPasswordForRegister(
        newPassword: String?,
        retypePassword: String?, username: String?
    ) {
        registerAccountRequest?.newPassword = newPassword.orEmpty()
        registerAccountRequest?.retypePassword = retypePassword.orEmpty()
        registerAccountRequest?.userName = username.orEmpty()
        resetRegisterAccountFlags()
        registerAccountRequest?.isProvideNewPassword = true
        ScreenLogger.log("loginActivity", "newPasswordForRegister", "LoginActivity")

        FirebaseCrashlytics.getInstance()
            .setCustomKey("ServiceId", AppConfig.serviceId ?: "")

        submitRegisterAccount()
    }

    /**
     * Each step clears all three flags before setting its own. Exactly one is then true, and
     * submitRegisterAccount picks a single repository call.
     */
    fun resetRegisterAccountFlags() {
        ScreenLogger.log("loginActivity", "resetRegiterAccountFlags", "LoginActivity")
        registerAccountRequest?.isRegisterAccount = false
        registerAccountRequest?.isProvideAnswerOption = false
        registerAccountRequest?.isProvideNewPassword = false
    }

    /**
     * isSecondary holds a different value at each step: the last four digits in onLookup, the
     * username here and in submitNewPassword, and the caller's secondary value in
     * requestEmailLink.
     */
    override fun submitSecurityAnswer(
        securityQuestion: String, securityAns: String?,
        username: String?
    ) {
        forgotPasswordRequest?.securityQuestion = securityQuestion.orEmpty()
        forgotPasswordRequest?.securityAnswer = securityAns.orEmpty()
        forgotPasswordRequest?.isSecondary = username.orEmpty()
        resetForgotPasswordFlags()
        forgotPasswordRequest?.isProvideAnswerOption = true
        ScreenLogger.log("loginActivity", "provideSecurityAnswer", "LoginActivity")

        forgotPassword()
    }

    /**
     * emailFlag is not among the fields resetForgotPasswordFlags clears. Once set to "Y" it stays
     * on the request until onLookup builds a new one.
     */
    override fun requestEmailLink(secondary: String?) {
        ScreenLogger.log("loginActivity", "requestLinkToEmail", "LoginActivity")
        forgotPasswordRequest?.emailFlag = "Y"
        forgotPasswordRequest?.isSecondary = secondary.orEmpty()
        resetForgotPasswordFlags()
        forgotPasswordRequest?.isEmailOption = true
        forgotPassword()
    }

    override fun submitNewPassword(newPassword: String?, retypePassword: String?, username: String?) {
        forgotPasswordRequest?.newPassword = newPassword.orEmpty()
        forgotPasswordRequest?.retypePassword = retypePassword.orEmpty()
        forgotPasswordRequest?.isSecondary = username.orEmpty()
        resetForgotPasswordFlags()
        forgotPasswordRequest?.isProvideNewPassword = true
        ScreenLogger.log("loginActivity", "provideNewPassword", "LoginActivity")
        FirebaseCrashlytics.getInstance()
            .setCustomKey("ServiceId", AppConfig.serviceId ?: "")

        forgotPassword()
    }


    /**
     * Clears the four step flags, so the step method that follows can set exactly one.
     */
    fun resetForgotPasswordFlags() {
        ScreenLogger.log("loginActivity", "resetForgotPasswordFlags", "LoginActivity")
        forgotPasswordRequest?.isForgotPassword = false
        forgotPasswordRequest?.isProvideAnswerOption = false
        forgotPasswordRequest?.isProvideNewPassword = false
        forgotPasswordRequest?.isEmailOption = false
    }

    /**
     * Needs a network connection and a non-null AppConfig.serviceId. Without a service id no
     * request is built. The answer arrives in onUserProfileLoaded or onUserProfileError.
     */
    fun getUserProfile() {
        ScreenLogger.log("loginActivity", "getUserProfile", "LoginActivity")
        if (AppUtils.isNetworkAvailable(
                this
            )
        ) {
            val loginPresenter = presenter
            if (loginPresenter != null) {
                val handler = loginPresenter.gateway
                val profileRepository: ProfileApi = when (DataSource.REMOTE) {
                    DataSource.LOCAL -> LocalProfileRepository()
                    DataSource.REMOTE -> ProfileRequestSender(handler)
                }
                val serviceId = AppConfig.serviceId
                val request = if (serviceId != null) ProfileModel.Request(serviceId) else null
                request?.action = "getAccountDetails"
                if (request != null) {
                    profileRepository.getProfile(request)
                }
            }
            return
        } else {
            val error = Localization.strings?.optString("global_check_connection") ?: ""
            val okButton = Localization.strings?.optString("global_ok") ?: ""
            CsBaseActivity.showAlert(
                this, error, okButton, AlertType.ERROR,
                null
            )
            return
        }
    }

    /**
     * Chooses the cache language from the stored app_language. "ESN" requests "ESN", and anything
     * else, including a missing value, requests "ENU". The answer goes to onDynamicCacheLoaded or
     * onDynamicCacheError.
     */
    fun getDynamicCache() {
        ScreenLogger.log("loginActivity", "getDynamicCache", "LoginActivity")

        if (AppUtils.isNetworkAvailable(this)) {
            val prefs = getSharedPreferences("EzPassPref", MODE_PRIVATE)
            val lanCode = prefs.getString("app_language", "")
            if (lanCode == "ESN") {
                presenter?.requestDynamicCache("ESN")
            } else {
                presenter?.requestDynamicCache("ENU")
            }

        } else {
            val error = Localization.strings?.optString("global_check_connection") ?: ""
            val okButton = Localization.strings?.optString("global_ok") ?: ""
            CsBaseActivity.showAlert(
                this, error, okButton, AlertType.ERROR,
                null
            )
        }
    }

    /**
     * Starts the forgot-password flow with a new request, so values from an earlier attempt are
     * dropped.
     */
    override fun onLookup(
        account: String?, usernameForgot: String?,
        zipCode: String?, last4digit: String?
    ) {
        forgotPasswordRequest =
            ForgotPasswordModel().requestUIModel()
        forgotPasswordRequest?.accountNumber = account.orEmpty()
        forgotPasswordRequest?.userName = usernameForgot.orEmpty()
        forgotPasswordRequest?.zipCode = zipCode.orEmpty()
        forgotPasswordRequest?.isSecondary = last4digit.orEmpty()
        resetForgotPasswordFlags()
        forgotPasswordRequest?.isForgotPassword = true
        forgotPassword()
    }

    /**
     * Resets twoFactorHandled, then sets static fields on RemoteLoginRepository, which all its
     * instances share. username and password must be non-null, or the force unwraps throw. Success
     * arrives in onUserAuthorized, or onCommercialUser for commercial accounts, and failure in
     * onLoginError.
     */
    override fun onLogin(username: String?, password: String?) {
        ScreenLogger.log("loginActivity", "doLogin", "LoginActivity")
        twoFactorHandled = false
        showLoading()
        val loginPresenter = presenter
        if (loginPresenter != null) {
            val handler = loginPresenter.gateway
            val loginRepository: LoginRepository = when (DataSource.REMOTE) {
                DataSource.LOCAL -> LocalLoginRepository().also { it.listener = handler }
                DataSource.REMOTE -> RemoteLoginRepository(handler)
            }
            RemoteLoginRepository.deviceToken = NJEZPassApplication.deviceId
            RemoteLoginRepository.pushEnabled = false
            RemoteLoginRepository.retryPush = false
            val deviceModel = Build.MODEL
            val sdkVersion = Build.VERSION.SDK_INT
            // The hash input joins fixed fields and device data with "|". For example, model "X1"
            // on SDK 34 gives "TEST123|1.18.6|X1|34|APP_ID_PLACEHOLDER". The "TEST123" value is
            // also sent as its own request field.
            val hash = HashUtils.hash(
                "TEST123|1.18.6|" + deviceModel + "|" + sdkVersion + "|APP_ID_PLACEHOLDER"
            )
            loginRepository.loginUser(
                LoginModel.Request(
                    "1.18.6",
                    username!!,
                    deviceModel,
                    password!!,
                    sdkVersion.toString(),
                    "TEST123",
                    hash
                ).apply { this.action = "loginUser" }
            )
        }
    }

    /**
     * Sends the one call whose flag is set, checking isRegisterAccount, then
     * isProvideAnswerOption, then isProvideNewPassword. Each call carries every field collected so
     * far, and the language is set on RemoteLoginRepository before the request.
     */
    fun submitRegisterAccount() {

        ScreenLogger.log("loginActivity", "registerAccount", "LoginActivity")
        showLoading()
        registerAccountRequest?.let {
            val loginPresenter = presenter
            if (loginPresenter != null) {
                RemoteLoginRepository.language = NJEZPassApplication.language
                val handler = loginPresenter.gateway
                val loginRepository: LoginRepository = when (DataSource.REMOTE) {
                    DataSource.LOCAL -> LocalLoginRepository().also { repository -> repository.listener = handler }
                    DataSource.REMOTE -> RemoteLoginRepository(handler)
                }
                val request = RegisterAccountModel.Request(
                    it.accountNumber, it.newPassword,
                    it.retypePassword, it.securityAnswer,
                    it.securityQuestion, it.tagNumber,
                    it.userName, it.zipCode
                ).apply { this.action = "registerAccount" }
                if (it.isRegisterAccount) {
                    loginRepository.registerAccount(request)
                    return
                }
                if (it.isProvideAnswerOption) {
                    loginRepository.registerSecurityAnswer(request)
                    return
                }
                if (it.isProvideNewPassword) {
                    loginRepository.registerNewPassword(request)
                }
            }
        }


    }
}
