/*
 * Gives every screen fragment a shared base that inflates its layout once per instance from
 * getResourceId. The base hands the root view to init, then wires an optional back button and
 * registers the permission launcher. Helpers for progress, dialogs, back navigation and fragment
 * replacement all act through mActivity, which onAttach sets only for a CsBaseActivity host;
 * otherwise most of them do nothing. onResume maps the concrete fragment type to an analytics
 * screen name and logs it, and two phone-number helpers insert or build the "(xxx) xxx-xxxx" mask.
 * Permission checks depend on onCreateView having registered the launcher first.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.account.GetSecondaryUserDetailsModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLInSufficientPayBalanceModel
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.modules.signup.SignUpActivity
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

abstract class BaseFragment : Fragment() {
    /**
     * Assigned only by requestPermissionLauncher, which the first onCreateView pass calls.
     * Launching a request before that throws UninitializedPropertyAccessException.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Stays null when the host is not a CsBaseActivity, which turns every mActivity?. helper below
     * into a no-op.
     */
    var mActivity: CsBaseActivity? = null
    abstract fun getResourceId(): Int

    /**
     * Holds the listener from the most recent checkRuntimePermission call. A later call replaces
     * it, so only the newest requester is told about a grant.
     */
    private var permissionListener: PermissionGrantedListener? = null

    /**
     * The root view from the first onCreateView. Later onCreateView calls on the same instance
     * return this same hierarchy instead of inflating again.
     */
    lateinit var view1: View

    /**
     * Guard flag for onCreateView. Nothing shown resets it, so init runs at most once per fragment
     * instance.
     */
    var isSavedInstance = false

    /**
     * These JvmField flags are static, so they are shared by every fragment instance in the
     * process rather than kept per screen.
     */
    companion object {
        @JvmField var isAPICalled = false

        @JvmField var isAccountUpdate = false

        /** The last lost/stolen tag report's status, "LOST" or "STOLEN" (ActionClickListener case 20). */
        @JvmField var lostOrStolenStatus: String? = null
    }

    /**
     * Called once from onCreateView, before the back button is wired. A click listener a subclass
     * sets on R.id.back here is therefore replaced by onBackButtonClicked.
     */
    abstract fun init(view: View)

    /**
     * If the permission is already held, the listener runs synchronously. Otherwise the system
     * request is launched and the listener runs later from the launcher callback, only on grant. A
     * denial produces no callback at all.
     */
    fun checkRuntimePermission(
        permission: String,
        listener: PermissionGrantedListener
    ) {
        permissionListener = listener

        if (ContextCompat.checkSelfPermission(
                requireContext(), permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            listener.onGranted()
        } else {
            requestPermissionLauncher.launch(permission)
        }
    }

    /*
     * Common Alert dialog displays all over the app with dynamic values
     */
    fun displayNotificarionsMessage(
        fTitle: String?,
        message: String,
        positiveBtnTxt: String,
        negativeBtnTxt: String,
        pListener: ConfirmCallback,
        nListener: CancelCallback
    ) {
        val builder = AlertDialog.Builder(requireActivity())
        // The dialog is also marked non-cancelable below, so only the two buttons close it.
        builder.setCancelable(false)
        val alertDialog = builder.create()

        val inflater = LayoutInflater.from(requireActivity())
        // Passing a new LinearLayout as root attaches the inflated title to it, and inflate
        // returns that LinearLayout, which becomes the dialog's custom title.
        val customTitleLayout =
            inflater.inflate(R.layout.alert_dialog_custom_title_layout, LinearLayout(requireActivity()))
        // A non-null title is parsed as HTML. A null fTitle passes null to setText.
        customTitleLayout.findViewById<CMTextView>(R.id.alert_dialog_title_text).setText(fTitle?.let { AppUtils.parseHtml(it) })
        // Requires mActivity, which onAttach only sets when the host is a CsBaseActivity.
        val textView = TextView(mActivity!!)
        // The message goes through legacy HTML parsing, so markup in it renders as formatting and
        // plain text shows unchanged.
        textView.setText(
            Html.fromHtml(
                message, Html.FROM_HTML_MODE_LEGACY
            )
        )
        alertDialog.setView(textView)
        alertDialog.setCancelable(false)
        alertDialog.setCustomTitle(customTitleLayout)

        alertDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            positiveBtnTxt,
            DialogButtonClickListener(pListener, 0)
        )


        alertDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            negativeBtnTxt,
            CancelButtonListener(nListener, 0)
        )
        alertDialog.setOnShowListener(ShowListenerAction(alertDialog, requireActivity()))

        alertDialog.show()
    }

    /**
     * Default for subclasses that do not override it: nothing is done and true is returned.
     */
    open fun onBackPressed(): Boolean {
        // Do Nothing
        return true
    }

    /*
   Common Methods Used Across Fragments and Functions from Base Activity
*/

    /*
       Show the Progress Dailog
    */
    fun showProgressDialog() {
        // Both progress helpers delegate to the host activity and silently do nothing without one.
        mActivity?.showLoading()
    }

    /*
        Hide the progress dailog

    */
    fun hideProgressDialog() {
        mActivity?.dismissLoadingDialog()
    }

    /**
     * Open so subclasses can extend it; by default it only dismisses the host's loading dialog.
     */
    open fun hideProgress() {
        hideProgressDialog()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves mActivity null.
        if (context is CsBaseActivity) {
            this.mActivity = context
        }
    }

    fun onBackButtonClicked() {
        // Routes the on-screen back button to the host's own back handling, so both paths share
        // one behaviour.
        mActivity?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        if (!isSavedInstance) {
            isSavedInstance = true

            // Inflating with a null parent means the layout_* attributes on the layout's root
            // element are not applied at this point.
            view1 = inflater.inflate(getResourceId(), null)

            init(view1)

            // The back button is optional; layouts without an R.id.back view skip this block.
            val backButton = view1.findViewById<View>(R.id.back)
            if (backButton != null) {
                backButton.setOnClickListener { onBackButtonClicked() }
                backButton.contentDescription = StringResources.strings?.optString("global_back").orEmpty()
                // Focus is given to the back button, and the accessibility event is posted through
                // its parent. It therefore fires from the message queue after the current pass
                // rather than during view creation.
                backButton.requestFocus()
                (backButton.parent as? View)?.let { parentView ->
                    parentView.post {
                        backButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
                    }
                }
            }

            // Registering for an activity result is allowed only before the fragment moves past
            // CREATED, which the first onCreateView pass satisfies. The isSavedInstance guard also
            // keeps it from registering twice.
            requestPermissionLauncher()

        }
        return view1
    }

    /* Once request the permission its initalize*/
    fun requestPermissionLauncher() {
        requestPermissionLauncher =
            registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
                androidx.activity.result.ActivityResultCallback { granted ->
                    if (granted) {
                        // Only a grant is forwarded; a denial leaves permissionListener uncalled.
                        permissionListener?.onGranted()
                    }
                })
    }


    /**
     * Does nothing when there is no CsBaseActivity host. commitAllowingStateLoss lets the commit go
     * through after state is saved, at the cost of possibly losing it on restore.
     */
    fun replaceFragment(
        frameId: Int, fragment: Fragment, tag: String, addToBackStack: Boolean
    ) {

        // Uses the host activity's fragment manager, not this fragment's parent manager. With no
        // CsBaseActivity host, the transaction is null and every step below is skipped.
        val transaction = mActivity?.supportFragmentManager?.beginTransaction()

        // Signed in, the screens shown in the login host's frameLayout go where MainActivity shows details.
        transaction?.replace(if (mActivity is MainActivity && frameId == R.id.frameLayout) R.id.details_layout else frameId, fragment, tag)

        // The back stack entry is named with the same tag as the fragment.
        if (addToBackStack) transaction?.addToBackStack(tag)

        transaction?.commitAllowingStateLoss()

    }


    fun replaceFragment(
        frameId: Int, fragment: Fragment, tag: String, addToBackStack: Boolean,
        removeAllFragments: Boolean
    ) {

        // This overload always pops the whole back stack synchronously before replacing.
        // Afterwards the new fragment's entry, if addToBackStack is true, is the only one left.
        mActivity?.supportFragmentManager?.popBackStackImmediate(
            null, FragmentManager.POP_BACK_STACK_INCLUSIVE
        )

        replaceFragment(frameId, fragment, tag, addToBackStack)

    }

    fun replaceChildFragment(
        frameId: Int, fragment: Fragment, tag: String, addToBackStack: Boolean
    ) {
        // Works in childFragmentManager, so frameId must be a container inside this fragment's own
        // view.
        val cft = childFragmentManager.beginTransaction()
        cft.replace(frameId, fragment, tag)
        if (addToBackStack) cft.addToBackStack(tag)
        cft.commitAllowingStateLoss()
    }

    /**
     * Default result handlers only dismiss progress. Subclasses that need the model override them.
     */
    open fun onInsufficientPayBalance(model: PayUsingPPTLInSufficientPayBalanceModel.PresentationModel) {
        hideProgressDialog()
    }

    open fun onSecondaryUserDetailsLoaded(model: GetSecondaryUserDetailsModel.PresentationModel) {
        hideProgressDialog()
    }

    /**
     * Installs a fresh delegate, replacing any previous one, that marks the field's accessibility
     * node as focusable.
     */
    fun TextInputEditText.setAccessibilityDelegateForDigits() {
        accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View, info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isFocusable = true
            }
        }
    }

    /** The same, called with the field as argument (Java sees the extension above under this name). */
    @JvmName("setAccessibilityDelegateForDigitsOrNull")
    fun setAccessibilityDelegateForDigits(editText: TextInputEditText?) {
        // A null field is ignored.
        editText?.setAccessibilityDelegateForDigits()
    }

    /** This label key's text in the current language ([StringResources]). */
    fun String.getLocalizedString(): String = StringResources.getString(this)


    /**
     * Logs the privacy screen to analytics, then opens TermsAndConditionsFragment with "key" set
     * to "isPrivacyPolicy". Where the fragment goes depends on the host type.
     */
    fun navigatePrivacyPolicyGuestAndLoggedInUser() {
        val termsAndConditionsFragment = TermsAndConditionsFragment()
        var bundle = Bundle()
        bundle.putString("key", "isPrivacyPolicy")
        val firebaseAnalytics: FirebaseAnalytics = ViewUtils.getAnalytics(mActivity,mActivity)
        val appID = AppConfig.serviceId
        // The screen name is the guest name whether or not the user is signed in.
        var analyticsScreenName = "guest_privacy_security"
        //Analytics:Send service id while screen name active
        if (!appID.isNullOrEmpty()) {
            // The ServiceId key is written only when the id is non-empty; otherwise Crashlytics
            // keeps any value it already had.
            FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        }

        firebaseAnalytics.setCurrentScreen(
            requireActivity(),
            analyticsScreenName,
            null
        )

        firebaseAnalytics.logEvent(analyticsScreenName, null)

        termsAndConditionsFragment.arguments = bundle
        // MainActivity shows the fragment as a details screen. SignUpActivity replaces
        // frame_sign_up without a back stack entry. Any other host uses frameLayout with a back
        // stack entry, and a null mActivity also lands here, where replaceFragment does nothing.
        when (mActivity) {
            is MainActivity -> {
                (mActivity as MainActivity).showDetailsFragment(
                    termsAndConditionsFragment, "TermsAndConditionsFragment",
                    true
                )

            }

            is SignUpActivity -> {
                replaceFragment(
                    R.id.frame_sign_up,
                    termsAndConditionsFragment,
                    "TermsAndConditionsFragment",
                    false
                )
            }
            else -> {
                replaceFragment(
                    R.id.frameLayout,
                    termsAndConditionsFragment,
                    "TermsAndConditionsFragment",
                    true
                )
            }

        }
    }

    // Permission check

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {

        // Only fragments that implement PermissionGrantedListener may request with these codes,
        // because the cast below otherwise throws. Only the first result is checked, and an empty
        // result, as from a cancelled request, is ignored.
        when (requestCode) {

            1000, 1001 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    (this as PermissionGrantedListener).onGranted()
                }
            }


            1002 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    (this as PermissionGrantedListener).onGranted()

                }
            }
        }
    }

    //Analytics 
    override fun onResume() {
        // Logs one analytics screen view per resume for the fragment types listed below.
        super.onResume()

        // A missing context yields null and a missing key yields false. Both fail the == true
        // checks below and count as signed out.
        val isLoggedIn = context?.getSharedPreferences(
            "EzPassPref", Context.MODE_PRIVATE
        )?.getBoolean("is_logged_in", /* defValue = */false)
        // Branches are tried top to bottom and the first `is` match wins. A fragment that is an
        // instance of two listed types gets the earlier name.
        var analyticsScreenName = when {
            this is LoginFragment -> "login"
            this is ForgotUsernameFragment -> "forgot_username"
            this is ForgotPasswordFragment -> "forgot_password"
            this is ResetPasswordFragment -> "reset_password"
            this is EmailConfirmationFragment -> "reset_password_via_email"
            this is NewPasswordFragment -> "new_password"

            this is UsernameCommonFragment -> "register_account"

            this is PayViolationOrTollBillFragment -> "pay_toll_bill_or_violation"
            this is ViolationBillFragment -> "violations_details"
            this is SignUpSaveFragment -> "signup_save"

            this is DisputeSelectedFragment -> "dispute_selection"

            this is ViolationListFragment -> "violation_transaction_list"
            this is TollBillFragment -> "toll_bill_details"
            this is PayBillDetailsFragment -> "toll_bill_transaction_list"

            this is HomeFragment -> "home"
            this is UpdateAddressFragment -> "update_address"

            this is IncreaseBalanceFragment -> "increase_balance"

            this is PaymentSelectionFragment -> "payment_selection"

            this is PaymentMethodFragment.AddressFormHolder -> "payment_address"

            this is PaymentMethodFragment.BankAccountInfoFragment -> "payment_card_details"
            this is PaymentMethodFragment.AvrpNavigationFragment -> "payment_checkout"
            this is CreditCardCheckoutFragment -> "payment_summary"

            this is TransactionFragment -> "transaction"
            this is TransactionDetailsFragment -> "transaction_details"
            this is UsernameAndPasswordFragment -> "username_password"

            this is AccountFragment -> "my_account"
            this is EditProfileFragment -> "profile"
            this is PaymentMethodsFragment -> "payment_methods"
            this is PaymentMethodsHierarchyFragment -> "payment_methods_hierarchy"

            this is VehiclesFragment -> "vehicles"
            this is AddVehicleFragment -> "add_vehicle"
            this is EditVehicleFragment -> "edit_vehicle"
            this is TagsFragment -> "tag_screen"
            this is RequestTagFragment -> "request_tag"
            this is TagRequestSummaryFragment -> "request_tag_summary"
            this is RequestSuppliesFragment -> "request_tag_supplies"
            this is AccountActivityFragment -> "account_activity"
            this is NotificationFragment -> "notification"
            this is MoreFragment -> "more"

            this is StatementsFragment -> "statements"
            this is CorrespondenceFragment -> "correspondence"
            this is CorrespondenceSummaryFragment -> "correspondence_details"
            this is FaqFragment -> {
                // Only the FAQ and contact screens switch names by sign-in state; for example, a
                // signed-out user on ContactUsFragment logs "guest_contact_us".
                if (isLoggedIn == true) {
                    "faqs"
                } else {
                    "guest_FAQs"
                }
            }
            this is ContactUsFragment -> {
                if (isLoggedIn == true) {
                    "contact_us"
                } else {
                    "guest_contact_us"
                }
            }
            this is CustomerServiceCentersFragment -> "customer_service_center"
            this is ContactByEmailFragment -> "contact_by_mail"

            this is ServiceRequestFragment -> "service_request"
            this is PreviousRequestsFragment -> "previous_service_requests"
            this is PreviousRequestSummaryFragment -> "previous_request_details"

            this is AccountSettingsFragment -> "settings"
            this is ChangePasswordFragment -> "change_password"
            this is FourDigitPinFragment -> "four_digit_pin"
            this is SecurityQuestionsFragment -> "security_questions"
            this is CommunicationPreferencesFragment -> "communication_preferences"

            this is TwoFactorFragment -> "two_factor_auth"
            this is BiometricsFragment -> "biometrics"

            this is CloseAccountFragment -> "close_my_account"
            this is ParkingProgramFragment -> "e-zpass_plus_parking"
            this is TollFacilitiesFragment -> "toll_facilities"
            this is ThirdPartyNoticesFragment -> "3rd_party_lincenses_&_notices"


            this is PaymentMethodFragment -> "pay_now"

            this is AddPlanFragment -> "add_plan"
            this is PlanDeleteFragment -> "plan_delete"
            this is PlanDetailsFragment -> "plan_detail"
            this is PlanListFragment -> "plan_list"
            this is PlanSuspendFragment -> "plan_suspend"
            this is SuspendedPlanFragment -> "plan_suspend_list"


            this is SignUpLandingFragment -> "signup_home"
            this is AccountDetailsFragment -> "signup_account_detail"
            this is SignUpEmailPhoneFragment -> "signup_email_phone"
            this is SignUpUsernameFragment -> "signup_username_password"

            this is VehicleTagsFragment -> "signup_vehicle_tag_list"
            this is AddEditVehicleFragment -> "signup_add_edit_vehicle_tag"
            this is PlansPaymentsFragment -> "signup_plan_payment"

            this is AddPaymentMethodFragment -> "signup_payment_method_list"
            this is AddEditPaymentMethodFragment -> "signup_add_edit_payment_method"
            this is SignupConfirmationFragment -> "signup_confirmation"
            this is SignUpContinueFragment -> "signup_continue"
            this is AccountReloadFragment -> "signup_additional_amount_keypad"
            else -> null
        }
        // Fragments that match no branch get null and log nothing.
        if (analyticsScreenName != null) {
            val firebaseAnalytics: FirebaseAnalytics = ViewUtils.getAnalytics(mActivity,mActivity)
            val appID = AppConfig.serviceId
            //Analytics:Send service id while screen name active
            if (!appID.isNullOrEmpty()) {
                FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
            }
            firebaseAnalytics.setCurrentScreen(
                requireActivity(),
                analyticsScreenName,
                null
            )

            firebaseAnalytics.logEvent(analyticsScreenName, null)
        }
    }

    //phone number formated
    fun phoneNumberFormat(editText: CMTextInput?) {
        // Inserts one mask character when the current length hits a trigger: 1, 5, 6 or 10. For
        // example, "2" becomes "(2" and "(2015" becomes "(201)5". Then "(201)5" becomes "(201) 5"
        // and "(201) 5555" becomes "(201) 555-5". Text ending in a separator is left alone, so
        // text like "(201) " left after a deletion does not get a separator put back.
        val phoneNumber = editText?.text.toString()
        val len = editText?.text?.length
        if (!phoneNumber.endsWith("-") && !phoneNumber.endsWith(" ") && !phoneNumber.endsWith(" ")) {
            if (len == 1 && !phoneNumber.contains("(")) {
                val newPhoneNumber = phoneNumber.substring(0, phoneNumber.length - 1) + "(" + phoneNumber.substring(phoneNumber.length - 1)
                editText!!.setText(newPhoneNumber)
                // Moves the cursor to the end after setText, so typing continues after the
                // inserted character.
                editText.text?.length?.let { editText.setSelection(it) }
            } else if (len == 5 && !phoneNumber.contains(")")) {
                val newPhoneNumber = phoneNumber.substring(0, phoneNumber.length - 1) + ")" + phoneNumber.substring(phoneNumber.length - 1)
                editText!!.setText(newPhoneNumber)
                editText.text?.length?.let { editText.setSelection(it) }

            } else if (len == 6) {
                val newPhoneNumber = phoneNumber.substring(0, phoneNumber.length - 1) + " " + phoneNumber.substring(phoneNumber.length - 1)
                editText!!.setText(newPhoneNumber)
                editText.text?.length?.let { editText.setSelection(it) }

            } else if (len == 10) {
                if (!phoneNumber.contains("-")) {
                    val newPhoneNumber = phoneNumber.substring(0, phoneNumber.length - 1) + "-" + phoneNumber.substring(phoneNumber.length - 1)
                    editText!!.setText(newPhoneNumber)
                    editText.text?.length?.let { editText.setSelection(it) }
                }
            }
        }
    }

    //phone number formated
    fun phoneNumberFormatText(phoneNumber: String): String {
        // Only a 10-character input is reshaped: "2015551234" becomes "(201) 555-1234". Other
        // lengths come back unchanged, and input ending in "-" or a space returns an empty string.
        val len = phoneNumber.length

        if (!phoneNumber.endsWith("-") && !phoneNumber.endsWith(" ") && !phoneNumber.endsWith(" ")) {
            if (len == 10) {
                val firstPart = phoneNumber.substring(0, 3)
                val secondPart = phoneNumber.substring(3, 6)
                var thirdPart = phoneNumber.substring(6, 10)

                // Construct the formatted phone number
                return "($firstPart) $secondPart-$thirdPart"
            }
            return phoneNumber
        }
        return ""
    }

}
