/*
 * Drives the screen where a sign-up user enters the security code sent by email. init binds the
 * views, disables resend and starts a CodeResendTimer. It then creates a RequestDispatcher with a
 * VerifyEmailPhoneCallback and reads the arguments. For the "email" type it fills in the texts and
 * at once sends a "requestCode" request. Pressing Verify sends a "verifyCode" request with the
 * trimmed pin. Pressing Resend disables the button, restarts the timer and requests a code again
 * with the resend flag set to "true". Both requests use the email channel and the account data in
 * the activity's session state.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.CountDownTimer
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.verifyEmailPhone.VerifyEmailPhoneModel
import com.rentatro.njezpass.presentation.utils.customview.CMPinEditText
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import unnamed.SignUpBaseFragment
import unnamed.StringResources.labels as bilingualContent

class VerifyOtpFragment : SignUpBaseFragment(), View.OnClickListener, ScreenContract {
    lateinit var title: CMTextView
    lateinit var messageReceivedTxt: CMTextView
    lateinit var pinView: CMPinEditText
    lateinit var notReceivedTxt: CMTextView
    lateinit var resendText: CMTextView
    lateinit var btnVerify: CMButton
    lateinit var btnResend: CMButton
    lateinit var errorText: CMTextView

    lateinit var viewModel: OtpViewModel
    /**
     * Keeps the most recently started timer, so onDestroy can cancel it.
     */
    private var resendTimer: CountDownTimer? = null
    /**
     * Stays null until init, and calls go through ?., so nothing is dispatched before init creates
     * it.
     */
    private var requestDispatcher: RequestDispatcher? = null
    private var verifyType = ""
    private var verifyData = ""
    /**
     * This class only reads it, as the referenceKey of the verify request.
     */
    var referenceKey = ""
    /**
     * Stays empty when the argument is absent, and is sent as isPrimaryEmail on verify.
     */
    private var primaryEmailFlag = ""

    /**
     * Builds a "requestCode" request in which authCode, referenceKey and isPrimaryEmail are null.
     * isResend is passed through as the text "false" or "true". The progress dialog is shown
     * before the request is dispatched.
     */
    private fun requestVerificationCode(verifyData: String, isResend: String, langPref: String, accountId: String, firstName: String, lastName: String) {
        showProgressDialog()
        val requestData = VerifyEmailPhoneModel.Request(
            serviceId = AppConfig.SERVICEID,
            authMode = "requestCode",
            authChannel = "email",
            email = verifyData,
            reSendFlag = isResend,
            languagePref = langPref,
            firstName = firstName,
            lastName = lastName,
            accountId = accountId,
            authCode = null,
            referenceKey = null,
            isPrimaryEmail = null
        )

        requestDispatcher?.onResendRequest(requestData)
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_otp_verify
    }

    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title).text =
            bilingualContent?.optString("verify_code") ?: ""
        title = view.findViewById(R.id.top_title)
        messageReceivedTxt = view.findViewById(R.id.message_received_txt)
        pinView = view.findViewById(R.id.edt_pin_entry)
        notReceivedTxt = view.findViewById(R.id.not_received_txt)
        resendText = view.findViewById(R.id.resend_txt)
        btnVerify = view.findViewById(R.id.btn_verify)
        btnResend = view.findViewById(R.id.btn_Resend)
        val toolbarLayout: LinearLayout = view.findViewById(R.id.toolbarLayout)
        errorText = view.findViewById(R.id.errorMessage)
        val prefs: SharedPreferences = mActivity!!.getSharedPreferences(
            "EzPassPref", Context.MODE_PRIVATE
        )

        prefs.getBoolean("is_logged_in", false)
        btnVerify.setOnClickListener(this)
        btnResend.setOnClickListener(this)
        btnResend.isEnabled = false

        // The timer starts with resend disabled, so the user can't resend at once.
        resendTimer = CodeResendTimer(this@VerifyOtpFragment, 0).start()
        mActivity!!
        // The callback is attached here, before the first code request further down in init.
        requestDispatcher = RequestDispatcher().apply { callback = VerifyEmailPhoneCallback(this@VerifyOtpFragment) }

        if (arguments != null) {
            // toString on a missing value yields "null". verifyType then isn't "email", so no
            // texts are set and no code is requested.
            verifyType = arguments?.getString("verifyType").toString()
            verifyData = arguments?.getString("data").toString()
            // Unlike the two lines above, a missing flag becomes empty rather than "null".
            primaryEmailFlag = arguments?.getString("isPrimaryEmail") ?: ""
        }

        // Only the email type fills in the texts and triggers the first request; any other type
        // leaves them unset.
        if (verifyType == "email") {
            title.text = bilingualContent?.optString("check_your_email_for_a_security_code")
                ?: ""
            // Inserts the target address into the localized format string, for example "We have
            // sent an email to %s" becomes the sentence with verifyData.
            messageReceivedTxt.text = String.format(
                bilingualContent?.optString("we_have_sent_an_email_to")
                    ?: "", *arrayOf<Any>(verifyData)
            )
            notReceivedTxt.text =
                bilingualContent?.optString("check_your_email_for_a_six_digit_security_code") ?: ""
            // The first send passes resend "false", and a null language constant becomes empty.
            requestVerificationCode(
                verifyData,
                "false",
                AppConfig.cmBilingualLanguageConst ?: "",
                signUpActivity.sessionState.accountDetails.accountId
                    ?: "",
                signUpActivity.sessionState.accountDetails.firstName.toString(),
                signUpActivity.sessionState.accountDetails.lastName.toString()
            )
        }

        btnVerify.text = bilingualContent?.optString("global_continue") ?: ""
        btnResend.text = bilingualContent?.optString("resend_code") ?: ""
        pinView.addTextChangedListener(SharedTextWatcher(4, this))
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_verify -> {
                val verificationData = verifyData
                val languagePref = AppConfig.cmBilingualLanguageConst ?: ""
                val accountId =
                    signUpActivity.sessionState.accountDetails.accountId
                        ?: ""
                // Whitespace around the entered pin is trimmed before it is sent as authCode.
                val code = pinView.text?.trim().toString()
                val referenceKey = referenceKey
                val isPrimaryEmail = primaryEmailFlag
                showProgressDialog()
                val requestData = VerifyEmailPhoneModel.Request(
                    serviceId = AppConfig.SERVICEID,
                    authMode = "verifyCode",
                    authChannel = "email",
                    email = verificationData,
                    reSendFlag = null,
                    languagePref = languagePref,
                    firstName = null,
                    lastName = null,
                    accountId = accountId,
                    authCode = code,
                    referenceKey = referenceKey,
                    isPrimaryEmail = isPrimaryEmail
                )

                requestDispatcher?.onVerifyRequest(requestData)
            }

            R.id.btn_Resend -> {
                btnResend.isEnabled = false
                // A new timer is started for each resend and replaces the stored reference.
                resendTimer = CodeResendTimer(this@VerifyOtpFragment, 0).start()
                requestVerificationCode(
                    verifyData,
                    "true",
                    AppConfig.cmBilingualLanguageConst ?: "",
                    signUpActivity.sessionState.accountDetails.accountId
                        ?: "",
                    signUpActivity.sessionState.accountDetails.firstName.toString(),
                    signUpActivity.sessionState.accountDetails.lastName.toString()
                )
            }
        }
    }

    override fun popCurrent() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps the countdown from running after the fragment is gone.
        resendTimer?.cancel()
    }

    /**
     * If context is null, the cast below throws. Focus moves to the pin field unless accessibility
     * and touch exploration are both enabled; with accessibility on but touch exploration off,
     * focus is still requested.
     */
    override fun onResume() {
        super.onResume()

        val accessibilityManager =
            context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        // If TalkBack is enabled, do not request focus on pinView
        if (!accessibilityManager.isEnabled || !accessibilityManager.isTouchExplorationEnabled) {
            // Only request focus when TalkBack is disabled
            pinView.requestFocus()
        }
    }
}
