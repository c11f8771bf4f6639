/*
 * Lets the user choose e-mail or text message as the channel for a two-factor code, then moves on
 * to code entry. init sets the labels, wires the continue button and radio group, and asks the
 * presenter for the user's channels. handleModel takes the reply tagged REQUEST_AUTH_CHANNEL and
 * fills in, enables or hides the two radio buttons. Any other action reaching handleModel opens
 * TwoFactorVerificationCodeFragment. The radio listener writes authChannel and that navigation
 * step reads it.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.FragmentManager
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.twoFactorAuth.TwoFactorModelRequest
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.modules.login.LoginActivity
import com.rentatro.njezpass.presentation.utils.customview.CMRadioGroup
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class TwoFactorDeviceVerificationFragment : TwoFactorBaseFragment() {
    private var channelRadioGroup: CMRadioGroup? = null
    private var primaryEmailId: String? = ""
    /**
     * Set from the channel reply. When it is null or empty, the e-mail option is disabled.
     */
    private var primaryEmail: String? = ""
    private var continueButton: CMButton? = null
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null
    /**
     * Holds "E" or "P" once a radio button has been checked. Until then it keeps its initial empty
     * value, and that value is what navigation passes on.
     */
    @JvmField var authChannel: String? = ""

    /** The signed-in user's name, sent with a resent activation e-mail. */
    @JvmField var firstName: String? = null
    @JvmField var lastName: String? = null

    override fun getResourceId(): Int = R.layout.fragment_2factor_device_verification

    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title).text =
            StringResources.labels?.optString("settings_2_factor_auth")?: ""

        view.findViewById<CMTextView>(R.id.txt_opt_description).text =
            StringResources.labels?.optString("login_otp_description")?: ""

        view.findViewById<CMButton>(R.id.btn_continue).text =
            StringResources.labels?.optString("global_continue")?: ""

        view.findViewById<CMTextView>(R.id.txt_device_verification).text =
            StringResources.labels?.optString("device_verification")?: ""

        view.findViewById<CMTextView>(R.id.text_note_tv).text =
            StringResources.labels?.optString("two_factor_text_note")?: ""

        channelRadioGroup = view.findViewById(R.id.rg_email_phone)
        continueButton = view.findViewById(R.id.btn_continue)
        continueButton?.setOnClickListener(ActionClickListener(16, this))
        // The email button maps to "E" and the text button to "P". Any other id, such as -1 when
        // nothing is checked, falls back to "E".
        channelRadioGroup?.setOnCheckedChangeListener { _, _ ->
            // map the checked radio button to the channel code
            val channelInitial = if (channelRadioGroup?.checkedRadioButtonId == R.id.radiobtn_email1) {
                "E"
            } else if (channelRadioGroup?.checkedRadioButtonId == R.id.radiobtn_text_message1) {
                "P"
            } else {
                "E"
            }
            authChannel = channelInitial
        }

        showProgressDialog()
        pendingAction = AccountAction.REQUEST_AUTH_CHANNEL
        // Each ?. link gives null if the activity, application or model is absent, so both names
        // may stay null.
        firstName = mActivity?.applicationInstance?.presentationModel?.firstName
        lastName = mActivity?.applicationInstance?.presentationModel?.lastName
        twoFactorPresenter?.sendRequest("requestAuthChannels", null, null, null)
    }

    override fun onResume() {
        super.onResume()
        if(resources.getBoolean(R.bool.isTablet)) {
            // Posting to the main looper runs the tablet back-button change after the current
            // resume work finishes.
            Handler(Looper.getMainLooper()).post {
                (activity as? MainActivity)?.showHideTabletBackButton(false)
            }
        }

        // This looks up the back view in the activity, while onViewCreated looks in the fragment's
        // own view. Both post the focus request so it runs after the current layout pass.
        val backView = requireActivity().findViewById<View>(R.id.back)
        backView.post {
            backView.requestFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentManager = requireActivity().supportFragmentManager
        backStackListener = FragmentManager.OnBackStackChangedListener {
            when (fragmentManager.backStackEntryCount) {
                0 -> {
                    // Fragment is visible
                }

                else -> {
                    // Fragment is not visible
                }
            }
        }.also { fragmentManager.addOnBackStackChangedListener(it) }

        val backView = view.findViewById<View>(R.id.back)
        backView.post {
            backView.requestFocus()
        }
    }

    override fun onDestroyView() {
        // The listener was added to the activity's fragment manager in onViewCreated. Removing it
        // here keeps that manager from holding it after this view is gone.
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun onAuthSuccess() {
        // requireActivity throws when no activity is attached, so the dialog is shown only when
        // mActivity is set.
        if (mActivity != null) {
            CsBaseActivity.showConfirmDialog(
                requireActivity(),
                StringResources.labels?.optString("email_verification")?: "",
                StringResources.labels?.optString("email_verification_success")?: "",
                StringResources.labels?.optString("global_resend")?: "",
                StringResources.labels?.optString("global_close")?: "",
                MultiPurposeCallback(20, this),
                DismissAction()
            )
        }
    }

    override fun handleModel(model: TwoFactorModelRequest.PresentationModel, action: AccountAction?) {
        if (action == AccountAction.REQUEST_AUTH_CHANNEL) {
            // With no authDetail, the radio buttons keep their layout text and enabled state.
            if (model.authDetail != null) {
                primaryEmail = model.authDetail?.primaryEmail
                primaryEmailId = model.authDetail?.primaryEmailUniqueID
                // The label and value are joined with a space. A null email gives the label
                // followed by a trailing space.
                view1.findViewById<RadioButton>(R.id.radiobtn_email1).text = (StringResources.labels?.optString("global_email")?: "") + " " + (primaryEmail ?: "")
                view1.findViewById<RadioButton>(R.id.radiobtn_text_message1).text = (StringResources.labels?.optString("profile_text")?: "") + " " + (model.authDetail?.phoneCell ?: "")

                if (primaryEmail.isNullOrEmpty()) {
                    view1.findViewById<RadioButton>(R.id.radiobtn_email1).isEnabled = false
                }

                // The comparison is exact and case-sensitive. Any other value, including null,
                // disables the text option and shows the note.
                if ("OPT-IN" != model.authDetail?.smsOption) {
                    view1.findViewById<RadioButton>(R.id.radiobtn_text_message1).isEnabled = false
                    view1.findViewById<CMTextView>(R.id.text_note_tv).visibility = View.VISIBLE
                }

                // The flag is compared ignoring case, so "y" also matches. isActivated is not the
                // checked state, so this branch leaves authChannel unchanged.
                if (AppConfig.emailOnlyFlag.equals("Y",true)) {
                    view1.findViewById<CMTextView>(R.id.txt_opt_description).text = " "
                    view1.findViewById<RadioButton>(R.id.radiobtn_email1).isActivated = true
                    view1.findViewById<RadioButton>(R.id.radiobtn_text_message1).visibility = View.GONE
                    view1.findViewById<CMTextView>(R.id.text_note_tv).visibility = View.GONE
                  }
            }
        } else {
            // The new fragment gets the current authChannel and the "from" argument this fragment
            // received, which may be null.
            val fragment = TwoFactorVerificationCodeFragment()
            val args = Bundle()
            args.putString("authChannel", authChannel) // Pass data to the fragment
            args.putString("from",arguments?.getString("from"))
            fragment.arguments = args

            // Navigate to the target fragment
            val activity = activity
            // If the host is neither LoginActivity nor MainActivity, the fragment is built but
            // never shown.
            if (activity is LoginActivity) {
                activity.addFragment(
                    R.id.frameLayout,
                    fragment,
                    "TwoFactorVerificationCodeFragment",
                    true
                )
            } else if (activity is MainActivity) {
                activity.showDetailsFragment(fragment, "TwoFactorVerificationCodeFragment", true)
            }
        }
    }
}
