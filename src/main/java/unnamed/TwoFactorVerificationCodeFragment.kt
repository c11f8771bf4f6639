/*
 * Shows the entry screen for a two-factor verification code and reacts to the outcome of its
 * requests. init reads authChannel from the arguments to choose the email or default description,
 * labels the views, starts the resend countdown and attaches numbered listeners. handleModel
 * branches on AccountAction and the from argument: a new code restarts the countdown, a
 * verification from Settings calls requestAccountUpdate with Y, one from Login shows loading and
 * asks LoginActivity for the user profile, and any other result sets refresh flags and shows a
 * success dialog. onDestroy cancels the countdown.
 */
package unnamed

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.twoFactorAuth.TwoFactorModelRequest
import com.rentatro.njezpass.presentation.modules.login.LoginActivity
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import unnamed.ProfileBaseFragment

class TwoFactorVerificationCodeFragment: TwoFactorBaseFragment() {

    /**
     * Read once in init to set the continue button; false by default, so the button starts
     * disabled unless this is set before init runs.
     */
    @JvmField var isSubmitEnabled: Boolean = false
    @JvmField var pinInput: CMTextInput? = null
    @JvmField var continueButton: CMButton? = null
    @JvmField var resendCodeView: CMTextView? = null
    @JvmField var timerView: CMTextView? = null
    @JvmField var timerLayout: LinearLayout? = null
    @JvmField var authChannel: String? = null
    var resendTimer: CountDownTimer? = null

    override fun getResourceId(): Int = R.layout.fragment_2factor_verification_code

    override fun init(view: View) {
        arguments?.let {
            authChannel = it.getString("authChannel")
        }
        pinInput = view.findViewById(R.id.edt_pin_entry)
        continueButton = view.findViewById(R.id.btn_continue)
        resendCodeView = view.findViewById(R.id.txt_resend_code)
        timerView = view.findViewById(R.id.txt_time)
        timerLayout = view.findViewById(R.id.layout_timer)

        pinInput?.label = StringResources.labels?.optString("login_verification_code") ?: ""
        resendCodeView?.text = StringResources.labels?.optString("resend_code") ?: ""
        view.findViewById<CMTextView>(R.id.txt_verification_code).text = StringResources.getLabel("login_verification_code")
        // equals with ignoreCase false matches only the exact text primaryEmail; a null channel,
        // as from a missing argument, or any other value gets the default description.
        if (authChannel.equals("primaryEmail", false)) {
            view.findViewById<CMTextView>(R.id.txt_otp_verification_desc).text = StringResources.getLabel("login_otp_verification_email")
        } else {
            view.findViewById<CMTextView>(R.id.txt_otp_verification_desc).text = StringResources.getLabel("login_otp_verification_desc")
        }
        view.findViewById<CMButton>(R.id.btn_continue).text = StringResources.getLabel("global_continue")
        view.findViewById<CMTextView>(R.id.toolbar_title).text = StringResources.getLabel("settings_2_factor_auth")
        view.findViewById<CMTextView>(R.id.txt_your_code).text = StringResources.getLabel("code_will_expire_in")
        view.findViewById<CMTextView>(R.id.txt_sec).text = StringResources.getLabel("secs")
        if (isSubmitEnabled) continueButton?.enable() else continueButton?.disable()
        startResendTimer()
        pinInput?.editText?.let { setAccessibilityDelegateForDigits(it) }
        pinInput?.editText?.addTextChangedListener(SharedTextWatcher(6, this))
        resendCodeView?.setOnClickListener(MfaButtonListener(this, 0))
        continueButton?.setOnClickListener(MfaButtonListener(this, 1))
        pinInput?.editText?.setOnEditorActionListener(EditorActionClickListener(this, 6))
    }

    /**
     * Cancelling stops the CountDownTimer from calling back after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        resendTimer?.let { if(it != null) it.cancel()}
    }

    override fun onResume() {
        super.onResume()
        // Posting to the main looper runs the refresh after onResume returns, not inside it. The
        // refresh is the settings screens'; a login's code screen drops it (the session's screens are new).
        if (TwoFactorFragment.pendingRefresh) {
            if (arguments?.getString("from") == "Login") TwoFactorFragment.pendingRefresh = false
            else Handler(Looper.getMainLooper()).post(DelayedAction(10, this))
        }
    }

    override fun handleModel(model: TwoFactorModelRequest.PresentationModel, action: TwoFactorBaseFragment.AccountAction?) {
        if (action == TwoFactorBaseFragment.AccountAction.REQUEST_MFA) {
            startResendTimer()
        } else if (action == TwoFactorBaseFragment.AccountAction.VERIFY_MFA && arguments?.getString("from") == "Settings") {
                requestAccountUpdate("Y")
        } else if (action == TwoFactorBaseFragment.AccountAction.VERIFY_MFA && arguments?.getString("from") == "Login") {
            mActivity?.showLoading()
            (mActivity as LoginActivity).getUserProfile()
        } else {
            // Any other outcome lands here, including a null action and VERIFY_MFA with a from
            // value other than Settings or Login; both flags are set before the dialog is shown.
            TwoFactorFragment.pendingRefresh = true
            ProfileBaseFragment.pendingUpdate = true
            mActivity!!

            CsBaseActivity.showErrorDialog(requireActivity(), StringResources.labels?.optString("two_factor_enabled_success") ?: "", StringResources.labels?.optString("global_ok") ?: "", AlertType.SUCCESS
            ) {
                // The channel choice goes too: the two-factor screen under it, on top again, goes back to Settings.
                parentFragmentManager.popBackStack("TwoFactorDeviceVerificationFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)

            }
        }
    }

    /**
     * Called from init and on every REQUEST_MFA result, so each new code restarts the countdown
     * and disables the resend link again.
     */
    fun startResendTimer() {
        this.timerLayout?.visibility = View.VISIBLE
        resendCodeView?.isEnabled = false
        resendCodeView?.alpha = 0.5f
        resendTimer = CodeResendTimer(this, 1).start()
    }
}
