/*
 * Drives the login screen. init binds the views, fills every text from StringResources, attaches
 * numbered listener objects and accessibility delegates, and must finish before onStart, onResume
 * or updateAmnestyCard run, since they read the lateinit views it sets. onStart restores a
 * remembered, encrypted username from the shared preferences and reports the field text and switch
 * state to the host activity, which has to implement LoginListener. onResume clears the password,
 * acts once on a navigation request left in ContextHolder.cachedValue, redraws the amnesty card
 * and stores a logged-out flag. The login button's enabled state follows isFormValid and
 * isRememberMe through checkButtonState.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.modules.login.LoginActivity
import com.rentatro.njezpass.presentation.modules.paybill.PayBillActivity
import com.rentatro.njezpass.presentation.utils.customview.CMSwitch
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.MultiPurposeCallback as DrawableClickHandler

class LoginFragment: BaseFragment() {
    var scrollView: ScrollView? = null
    @JvmField var userNameInput: CMTextInput? = null
    @JvmField var passwordInput: CMTextInput? = null
    @JvmField var rememberSwitch: CMSwitch? = null
    @JvmField var loginButton: CMButton? = null
    var moreButton: CMButton? = null
    var signUpButton: CMButton? = null
    /**
     * Both this and isFormValid must be true for checkButtonState to enable the login button;
     * onStart sets this from the stored rememberMe flag.
     */
    var isRememberMe: Boolean = false
    var isFormValid: Boolean = false
    lateinit var languauge_layout: LinearLayout
    lateinit var amnestyTitle: CMTextView
    lateinit var amnestySubTitle: CMTextView
    lateinit var amnestyCard: CardView
    lateinit var btnAmnesty: CMButton
    lateinit var btnAmnestyLearnMore: CMButton
    lateinit var toolbarTitleImg: ImageView
    lateinit var tvForgotUsername: CMTextView
    lateinit var tvForgotPassword: CMTextView
    /**
     * Day-of-week text that updateAmnestyCard puts before the end date in the card subtitle.
     */
    var amnestyNumber: String  = ""

    override fun getResourceId(): Int = R.layout.fragment_login

    /**
     * Every view is looked up before setLabels, setListeners and setAccessbilities run, since
     * those read the lateinit fields and would throw UninitializedPropertyAccessException on one
     * not yet set.
     */
    override fun init(view: View) {
        AppLogger.logMethod("loginFragment", "init", "LoginFragment")
        userNameInput = view.findViewById(R.id.et_userName)
        passwordInput = view.findViewById(R.id.et_password)
        rememberSwitch = view.findViewById(R.id.switch_remember)
        loginButton = view.findViewById(R.id.btn_login)
        moreButton = view.findViewById(R.id.btn_more)
        signUpButton = view.findViewById(R.id.btn_sign_up)
        scrollView = view.findViewById(R.id.scrollView)
        languauge_layout = view.findViewById(R.id.languauge_layout)
        amnestyTitle = view.findViewById(R.id.amnestyTitle)
        amnestySubTitle = view.findViewById(R.id.amnestySubTitle)
        amnestyCard = view.findViewById(R.id.amnestyCard)
        tvForgotUsername = view.findViewById(R.id.tv_forgot_usename)
        tvForgotPassword = view.findViewById(R.id.tv_forgot_password)
        btnAmnesty = view.findViewById(R.id.btn_amnesty)
        btnAmnestyLearnMore = view.findViewById(R.id.btn_amnesty_learnMore)
        toolbarTitleImg = view.findViewById(R.id.toolbar_title_img)
        val switchLabel = view.findViewById<View>(R.id.switch_label) as CMTextView
        setLabels(view)
        setListeners(view)
        setAccessbilities( view)

    }

    override fun onResume() {
        super.onResume()
        AppLogger.logMethod("loginFragment", "onResume", "LoginFragment")
        // Cleared on every resume, so coming back from another screen never shows the previously
        // typed password.
        passwordInput?.getEditText()?.setText("")
        // cachedValue is a one-shot request: it is acted on here and then set to null, so the next
        // resume does not repeat it; a value matching none of the four cases is simply dropped.
        val cachedValue = ContextHolder.cachedValue
        if (cachedValue != null) {
            AppLogger.logMethod("loginFragment", "navigateScreen", "LoginFragment")

            cachedValue.let {

                when (it) {
                    "REGISTERONLINE" -> {
                        navigateRegisterAccount()
                    }
                    "VIOLATION-TB-LOGIN" -> {
                        AppLogger.logMethod("loginFragment", "navigateToPayBill", "LoginFragment")
                        mActivity?.navigateTo(null, PayBillActivity::class.java)
                    }

                    "ACCOUNTLOGIN" -> {
                        // Both ACCOUNTLOGIN and FORGOTUNPW only scroll back to the top so the form
                        // is in view.
                        scrollView?.smoothScrollTo(0, 0)
                    }

                    "FORGOTUNPW" -> {
                        scrollView?.smoothScrollTo(0, 0)
                    }
                }
            }
            ContextHolder.cachedValue = null
        }
        // Recomputed on each resume, so AppUtils amnesty values changed while another screen was
        // on top appear on return.
        updateAmnestyCard()

        // Marks the user as logged out whenever this screen resumes; commit writes synchronously,
        // so the flag is stored before onResume returns.
        val prefs: SharedPreferences =
            mActivity!!.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putBoolean("is_logged_in", false)
        editor.commit()
    }

    override fun onStart() {
        super.onStart()
        AppLogger.logMethod("loginFragment", "onStart", "LoginFragment")
        AppLogger.logMethod("loginFragment", "autoPopulateUserCredentials", "LoginFragment")

        // We want to figure out if a username is cached in the share prefs
        val loginPref: SharedPreferences =
            mActivity!!.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
        // A missing key reads as false, so with no stored flag the else branch runs and the screen
        // starts with empty fields and a disabled button.
        val rememberMeEnabled = loginPref.getBoolean("rememberMe", false)
        if (rememberMeEnabled) {

            // Set switch to true
            rememberSwitch?.setChecked(true)

            // The remembered username is stored encrypted under rememberMeuserName and decrypted
            // through the helper from PrefsUtils; if getCipherHelper returns null, the safe call
            // yields null instead of a name.
            val decrypt = PrefsUtils.getCipherHelper(mActivity!!)?.decrypt(mActivity!!,
                mActivity!!.getSharedPreferences("EzPassPref",
                    Context.MODE_PRIVATE)
                    .getString("rememberMeuserName", "")!!)
            // Set the text field
            userNameInput?.getEditText()?.setText(decrypt)
            isRememberMe = true
            // isRememberMe becomes true here, but the button enables only if isFormValid is
            // already true as well.
            checkButtonState()
        } else {
            // Clear the text fields
            userNameInput?.getEditText()?.setText("")
            passwordInput?.getEditText()?.setText("")
            // Both flags are reset together, so checkButtonState below always disables the button
            // on this path.
            isFormValid = false
            isRememberMe = false
            checkButtonState()
        }
        // Runs on both paths: the activity gets the username now in the field, decrypted or empty,
        // plus the switch state; a host that does not implement LoginListener fails this cast with
        // ClassCastException.
        val decrypt = userNameInput?.getEditText()?.text?.toString()
        (mActivity as LoginListener).updateCredentials(decrypt, rememberSwitch?.isChecked)

    }

    /**
     * Each call also records AppConfig.cccAccountSerIdNew as the Crashlytics custom key ServiceId,
     * using an empty string when it is null. Example: isFormValid true and isRememberMe false
     * gives a disabled button.
     */
    fun checkButtonState() {
        AppLogger.logMethod("loginFragment", "checkButtonIsEnableDisable", "LoginFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.cccAccountSerIdNew ?: "")
        if (isFormValid && isRememberMe)
            loginButton?.enable()
        else
            loginButton?.disable()
    }

    /**
     * Returns true only when touch_id_enabled is stored as true and a non-empty userName is
     * stored; then the activity first gets the current field text and switch state and is
     * afterwards told to start fingerprint login. Example: touch_id_enabled true but userName
     * missing or empty returns false and the activity is not called.
     */
    fun tryFingerPrintLogin(): Boolean {
        AppLogger.logMethod("loginFragment", "displayFingerPrintPopup", "LoginFragment")
        val prefs: SharedPreferences =
            mActivity!!.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)

        if (prefs.getBoolean("touch_id_enabled", false) == true) {
            val userName = prefs.getString("userName", null)
            if (!userName.isNullOrEmpty()) {

                val username = userNameInput?.getEditText()?.text?.toString()
                (mActivity as LoginListener).updateCredentials(username, rememberSwitch?.isChecked)
                AppLogger.logMethod("loginFragment", "fingerPrintLogin", "LoginFragment")
                (mActivity as LoginListener).startFingerprintLogin() // init fingerprint.
                return true
            }
        }
        return false
    }


    /**
     * Called once the start-up checks found no app update to ask for: the biometric login is
     * offered straight away when it is turned on.
     */
    fun onNoUpdateRequired() {
        tryFingerPrintLogin()
    }

    /**
     * updateCheckEnabled on LoginActivity is cleared before the frameLayout contents are replaced
     * with UsernameCommonFragment, tagged RegisterAccountFragment; onResume reaches this for the
     * REGISTERONLINE request.
     */
    fun navigateRegisterAccount() {
        AppLogger.logMethod("loginFragment", "navigateRegisterAccount", "LoginFragment")
        LoginActivity.updateCheckEnabled = false
        replaceFragment(R.id.frameLayout,
            UsernameCommonFragment(),
            "RegisterAccountFragment",
            true)
    }

    /**
     * LoginScreenClickListener picks its action from the integer code, so each code must stay tied to
     * the view it is set on here.
     */
    private fun setListeners(view: View) {
        // Codes are read per handler class, so the same number in different classes, such as 2 for
        // the password editor action and for forgot password, does not clash.
        userNameInput?.setDrawableClickListener(DrawableClickHandler(4, this))
        passwordInput?.getEditText()?.setOnEditorActionListener(EditorActionClickListener(this, 2))

        view.findViewById<View>(R.id.tv_pay_bill).setOnClickListener(LoginScreenClickListener(this, 12))
        view.findViewById<View>(R.id.btn_sign_up).setOnClickListener(LoginScreenClickListener(this, 13))
        view.findViewById<View>(R.id.layout_register_account).setOnClickListener(LoginScreenClickListener(this, 14))
        view.findViewById<View>(R.id.tv_finger_login).setOnClickListener(LoginScreenClickListener(this, 0))
        tvForgotUsername.setOnClickListener(LoginScreenClickListener(this, 1))
        tvForgotPassword.setOnClickListener(LoginScreenClickListener(this, 2))
        view.findViewById<View>(R.id.tv_toll_facilities).setOnClickListener(LoginScreenClickListener(this, 3))
        view.findViewById<View>(R.id.tv_travel_tools).setOnClickListener(LoginScreenClickListener(this, 4))
        view.findViewById<View>(R.id.tv_website).setOnClickListener(LoginScreenClickListener(this, 5))
        languauge_layout.setOnClickListener(LoginScreenClickListener(this, 6))

        loginButton?.setOnClickListener(LoginScreenClickListener(this, 7))
        signUpButton?.setOnClickListener(LoginScreenClickListener(this, 8))
        btnAmnesty.setOnClickListener(LoginScreenClickListener(this, 9))
        btnAmnestyLearnMore.setOnClickListener(LoginScreenClickListener(this, 10))
        moreButton?.setOnClickListener(LoginScreenClickListener(this, 11))

        userNameInput?.getEditText()?.addTextChangedListener(TextLoginChangeListener(this, 0))
        passwordInput?.getEditText()?.addTextChangedListener(TextLoginChangeListener(this, 1))
    }

    /**
     * The card shows only while AppUtils.amnestyEnabled is true. amnestyNumber keeps its previous
     * value, initially "", when the date string is empty.
     */
    fun updateAmnestyCard() {

        if (AppUtils.amnestyEnabled) {
            amnestyCard.visibility = View.VISIBLE
            if (AppUtils.amnestyEndDate.length > 0){
                // The end-date text loses every datePattern regex match, then all commas and
                // apostrophes, before getDayOfWeek receives what remains; its result is kept as a
                // string.
                amnestyNumber = AppUtils.getDayOfWeek(
                    AppUtils.datePattern.replace(AppUtils.amnestyEndDate, "")
                        .replace(",", "", false)
                        .replace("'", "", false)
                ).toString()

            }
            // The subtitle is amnesty_des, a blank line, then amnesty_first_des with its format
            // placeholder filled by "<day>, <end date>, 11:59 P.M."; with no labels loaded both
            // parts are empty and only the two newlines remain.
            val message = "$amnestyNumber, ${AppUtils.amnestyEndDate}, 11:59 P.M."
            amnestySubTitle.text = (StringResources.labels?.optString("amnesty_des") ?: "") + "\n\n" +
                String.format(
                    StringResources.labels?.optString("amnesty_first_des") ?: "",
                    message
                )

        } else {
            // GONE rather than INVISIBLE, so the hidden card takes no layout space.
            amnestyCard.visibility = View.GONE
        }
    }

    /**
     * Each text comes from StringResources.getLabel; targets that need a non-null string fall back
     * to an empty string through the elvis operator.
     */
    private fun setLabels(view: View) {
        AppLogger.logMethod("loginFragment", "setLabels", "LoginFragment")
        view.findViewById<CMTextView>(R.id.txt_welcome).text = StringResources.getLabel("global_welcome") ?: ""
        userNameInput?.label=StringResources.getLabel("login_user_id")
        userNameInput?.setEndIconContentDescription(StringResources.getLabel("biometrics_fingerprint_login") ?: "")
        passwordInput?.label=StringResources.getLabel("global_password")
        rememberSwitch?.setText(StringResources.getLabel("login_remember_me") ?: "")

        tvForgotUsername.text = StringResources.getLabel("login_forgot_username")
        tvForgotPassword.text = StringResources.getLabel("login_forgot_password")
        // Posted to the parent so it runs once the parent is laid out
        (tvForgotUsername.parent as? View)?.let { parent ->
            parent.post(TouchAreaRunnable(tvForgotUsername, 32, parent, 0))
        }
        (tvForgotPassword.parent as? View)?.let { parent ->
            parent.post(TouchAreaRunnable(tvForgotPassword, 32, parent, 0))
        }

        loginButton?.text = StringResources.getLabel("login")
        signUpButton?.text = StringResources.getLabel("global_sign_up")
        signUpButton?.contentDescription = StringResources.getLabel("global_sign_up") ?: ""

        view.findViewById<CMButton>(R.id.btn_more).text = StringResources.getLabel("login_more")
        view.findViewById<CMTextView>(R.id.tv_finger_login).text = StringResources.getLabel("biometrics_fingerprint_login")
        view.findViewById<CMTextView>(R.id.txt_pay_violation_or_toll).text = StringResources.getLabel("violation_pay_violation_or_toll_bill")
        view.findViewById<CMTextView>(R.id.txt_register_your_account).text = StringResources.getLabel("login_register_your_account")
        view.findViewById<CMTextView>(R.id.tv_toll_facilities).text = StringResources.getLabel("global_facility")
        view.findViewById<CMTextView>(R.id.tv_travel_tools).text = StringResources.getLabel("global_tools")
        view.findViewById<CMTextView>(R.id.tv_website).text = StringResources.getLabel("global_website")
        view.findViewById<CMTextView>(R.id.txt_faq).text = StringResources.getLabel("more_faqs")
        view.findViewById<CMTextView>(R.id.txt_password_case_sensitive).text = StringResources.getLabel("global_password_case_sensitive")
        toolbarTitleImg.contentDescription = StringResources.getLabel("app_name_without_italics")

        amnestyTitle.text = StringResources.getLabel("amnesty_program")
        btnAmnesty.text = StringResources.getLabel("amnesty_eligibility")
        btnAmnestyLearnMore.text = StringResources.getLabel("amnesty_learnMore")

        languauge_layout.contentDescription = StringResources.getLabel("language_change_icon") ?: ""
    }

    private fun setAccessbilities( view: View) {
        userNameInput?.getEditText()?.let { setAccessibilityDelegateForDigits(it) }
        rememberSwitch?.let {
            it.setAccessibilityDelegate(ActionAccessibilityDelegate(2))
        }
    }
}
