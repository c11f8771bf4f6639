/*
 * Runs the account settings screen. init binds eight text rows, sets their labels from
 * StringResources and gives each row a SettingsClickListener with its own index. init also
 * registers a back-stack listener on the activity's fragment manager, and onDestroy removes it.
 * When AppConfig.accountTypeFlag is "Y" in any case, the PIN length becomes 5 and the
 * communication-preferences and tvEZPassPlus rows are hidden. onCreate and any resume that finds
 * pendingUpdate set call checkConnection, which fetches settings only when the network is
 * available; showAccountSettings keeps the result.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.userprofile.AccountSettingModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.LinkedHashMap

class AccountSettingsFragment : ProfileBaseFragment() {

    /**
     * Digit count put into the PIN row's label; init sets it to 5 for flag "Y" accounts and to 4
     * otherwise.
     */
    private var pinLength: Int = 4
    /**
     * Built in onCreate from one of two question lists, picked by the account flag.
     */
    @JvmField var questionMap: LinkedHashMap<String, String>? = null
    /**
     * Holds the last model passed to showAccountSettings and stays null until one arrives.
     */
    @JvmField var presentationModel2: AccountSettingModel.PresentationModel? = null
    /**
     * Holds the exact instance registered in init, so onDestroy can unregister that same object.
     */
    private var backStackListener: BackStackListener? = null

    lateinit var tvChangePassword: CMTextView
    lateinit var tvFourDigiPin: CMTextView
    lateinit var tvSecurityQuestions: CMTextView
    lateinit var tvCommunicationPreferences: CMTextView
    lateinit var tvEZPassPlus: CMTextView
    lateinit var tvTwoFactorAuth: CMTextView
    lateinit var tvBiometrics: CMTextView
    lateinit var tvCloseAccount: CMTextView

    override fun getResourceId(): Int {
        return R.layout.fragment_settings
    }

    override fun showAccountSettings(response: AccountSettingModel.PresentationModel) {
        presentationModel2 = response
    }

    /**
     * Every lateinit row must be assigned here before any other member reads it.
     */
    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title)?.also {
            it.text = StringResources.labels?.optString("global_settings") ?: ""
        }
        tvChangePassword = view.findViewById(R.id.tv_change_password)
        tvFourDigiPin = view.findViewById(R.id.tv_four_digit_pin)
        tvSecurityQuestions = view.findViewById(R.id.tv_security_questions)
        tvCommunicationPreferences = view.findViewById(R.id.tv_communication_preferenes)
        tvEZPassPlus = view.findViewById(R.id.tv_ezpass_plus)
        tvTwoFactorAuth = view.findViewById(R.id.tv_two_factor_auth)
        tvBiometrics = view.findViewById(R.id.tv_biometrics)
        tvCloseAccount = view.findViewById(R.id.tv_close_account)

        // The listener is attached to the activity's manager, which outlives this fragment, so it
        // must be removed in onDestroy.
        val fragmentManager = requireActivity().supportFragmentManager
        val listener = BackStackListener(fragmentManager)
        backStackListener = listener
        fragmentManager.addOnBackStackChangedListener(listener)

        // The index tells SettingsClickListener which row was tapped: 0 password, 1 PIN, 2
        // security questions, 3 communication, 4 two-factor, 5 biometrics, 6 tvEZPassPlus, 7 close
        // account (set further down).
        tvChangePassword.setOnClickListener(SettingsClickListener(this, 0))

        tvFourDigiPin.setOnClickListener(SettingsClickListener(this, 1))

        tvSecurityQuestions.setOnClickListener(SettingsClickListener(this, 2))

        tvCommunicationPreferences.setOnClickListener(SettingsClickListener(this, 3))

        tvTwoFactorAuth.setOnClickListener(SettingsClickListener(this, 4))

        tvBiometrics.setOnClickListener(SettingsClickListener(this, 5))

        tvEZPassPlus.setOnClickListener(SettingsClickListener(this, 6))

        // The comparison ignores case, so "y" also takes this branch. sharedPinLength lives in the
        // companion, so every instance sees the value the latest init wrote.
        if (StringUtils.equals(AppConfig.accountTypeFlag, "Y", true)) {
            tvCloseAccount.tag = AccountMenuItem.CLOSE_MY_ACCOUNT
            sharedPinLength = 5
            tvCommunicationPreferences.visibility = View.GONE
            tvEZPassPlus.visibility = View.GONE
        } else {
            sharedPinLength = 4
            tvCommunicationPreferences.visibility = View.VISIBLE
        }

        tvChangePassword.text = StringResources.getString(stringId = "settings_change_password")
        // The label string is a format pattern, and the digit count is its only argument.
        tvFourDigiPin.text = String.format(StringResources.getString(stringId = "global_4_digit_pin"), sharedPinLength)

        // pinLength is worked out from the same flag, so for "Y" accounts the label is formatted
        // with 5, otherwise with 4.
        pinLength = if (StringUtils.equals(AppConfig.accountTypeFlag, "Y", true)) 5 else 4
        tvFourDigiPin.text = String.format(StringResources.getString(stringId = "global_4_digit_pin"), pinLength)
        tvSecurityQuestions.text = StringResources.getString(stringId = "settings_security_questions")
        tvCommunicationPreferences.text = StringResources.getString(stringId = "settings_communication_preferences")
        tvTwoFactorAuth.text = StringResources.getString(stringId = "settings_2_factor_auth")
        tvBiometrics.text = StringResources.getString(stringId = "settings_biometrics")
        tvCloseAccount.text = StringResources.getString(stringId = "settings_close_my_account")

        tvEZPassPlus.text = StringResources.getString(stringId = "more_ezpass_plus")

        tvCloseAccount.setOnClickListener(SettingsClickListener(this, 7))

        if (StringUtils.equals(AppConfig.accountTypeFlag, "Y", true)) {
            tvCloseAccount.tag = AccountMenuItem.CLOSE_MY_ACCOUNT
            tvCommunicationPreferences.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fetch starts as soon as the fragment is created; offline, an error dialog is shown
        // and nothing is fetched.
        checkConnection()
        // Flag "Y" accounts read challangeSecQuestionList and all others read
        // challangeQuestionList; a null dynamicPageLoad passes null to the parser.
        questionMap =
            if (StringUtils.equals(AppConfig.accountTypeFlag, "Y", true))
                AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.challangeSecQuestionList)
            else
                AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.challangeQuestionList)
    }


    override fun onResume() {
        super.onResume()
        // The flag is cleared before the refetch, so each pending update causes one fetch.
        if (pendingUpdate) {
            pendingUpdate = false
            checkConnection()
        }

    }

    override fun onDestroy() {
        backStackListener?.let { requireActivity().supportFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroy()
    }

    /**
     * Any failure of fetchAccountSettings is handled there; this method only chooses between
     * fetching and showing the connection dialog.
     */
    fun checkConnection() {
        if (AppUtils.isNetworkAvailable(mActivity)) {
            fetchAccountSettings()
        } else {
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.labels?.optString("global_check_connection") ?: "",
                StringResources.labels?.optString("global_ok") ?: "",
                AlertType.ERROR,
                null,
            )
        }
    }

    companion object {
        /**
         * Shared by all instances of this fragment; each init overwrites it with 4 or 5.
         */
        var sharedPinLength: Int = 4
    }
}
