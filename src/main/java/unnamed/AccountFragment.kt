/*
 * Builds the account menu screen. init binds the views, fills them with translated labels, wires
 * each row to open a detail fragment through MainActivity, and shows the cached profile's name and
 * account number. The secondary-user row starts in an "add" state. onSecondaryUserDetailsLoaded or
 * showSecondaryUserError later switch that row and store or clear the contact's name, email and
 * status. openSecondaryUserFragment hands those stored values to SecondaryUserFragment.
 * canProceedWithoutReplenish gates a flow on a feature-flag character and the secondary-user flag,
 * and onResume moves accessibility focus to the toolbar title.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.FrameLayout
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.account.GetSecondaryUserDetailsModel
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import androidx.fragment.app.Fragment

/*
*  Shows the user's account menu and the secondary user entry.
* */
class AccountFragment : AccountActivityBaseFragment() {

    /**
     * These lateinit views are assigned only in init. Reading one before init runs throws
     * UninitializedPropertyAccessException, so any callback that writes to them must run after
     * init.
     */
    private lateinit var txtUserName: CMTextView
    private lateinit var txtAccountNumber: CMTextView
    private lateinit var txtEditProfile: CMTextView
    private lateinit var txtPaymentMethod: CMTextView
    private lateinit var txtVehicles: CMTextView
    private lateinit var txtTags: CMTextView
    private lateinit var txtPlans: CMTextView
    private lateinit var txtAccountActivity: CMTextView
    private lateinit var tvSecondaryUser: CMTextView
    private lateinit var secondary_user_info: CMImageView
    private lateinit var tvStatus: CMTextView
    private lateinit var frameSecondaryUser: FrameLayout
    /**
     * Nullable rather than lateinit and read with safe calls, so a layout without this id makes
     * the title steps no-ops.
     */
    private var toolbarTitle: CMTextView? = null

    /**
     * onSecondaryUserDetailsLoaded fills these and showSecondaryUserError clears them. A non-null
     * name is what makes openSecondaryUserFragment attach arguments.
     */
    @JvmField var secondaryContactName: String? = null
    @JvmField var secondaryContactEmail: String? = null
    @JvmField var secondaryContactStatus: String? = null


    /**
     * Set in init only when the application instance holds a cached profile; otherwise it stays
     * null.
     */
    @JvmField var presentationModel: ProfileModel.PresentationModel ?= null


    override fun getResourceId(): Int {
        return R.layout.fragment_account
    }


    /*
    * Initializes the views
    * */
    override fun init(view: View) {
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        ToolbarUtils.setupTitle(view, toolbarTitle?.text)
        // A missing translation table gives an empty title through the ?: fallback.
        toolbarTitle?.text = StringResources.translations?.optString("global_my_account") ?: ""
        tvSecondaryUser = view.findViewById(R.id.txt_secondary_user)
        secondary_user_info = view.findViewById(R.id.secondary_user_info)
        tvStatus = view.findViewById(R.id.tv_status)
        frameSecondaryUser = view.findViewById(R.id.frame_secondary_user)


        // Each menu row opens its screen through openFragment, whose cast requires the host
        // activity to be MainActivity.
        view.findViewById<CMTextView>(R.id.txt_edit_profile).setOnClickListener {
            openFragment(
                EditProfileFragment(),
                "EditProfileFragment"
            )
        }

        tvSecondaryUser.setOnClickListener {
            openSecondaryUserFragment()
        }

        secondary_user_info.setOnClickListener {
            // The popup is anchored to the secondary-user row, not to the info icon that was
            // tapped.
            val toolTipsPopup = ToolTipsPopup(view.rootView, tvSecondaryUser,requireActivity().getString(R.string.infotext))
            toolTipsPopup.show()
        }
        view.findViewById<CMTextView>(R.id.txt_payment_method).setOnClickListener { openFragment(
            PaymentMethodsHierarchyFragment(),
            PaymentMethodsHierarchyFragment::class.java.simpleName
        ) }

        view.findViewById<CMTextView>(R.id.txt_vehicles).setOnClickListener {
            openFragment(VehiclesFragment(), VehiclesFragment::class.java.simpleName)
        }

        view.findViewById<CMTextView>(R.id.txt_tags).setOnClickListener { openFragment(TagsFragment(), TagsFragment::class.java.simpleName) }
        view.findViewById<CMTextView>(R.id.txt_plans).setOnClickListener { openFragment(PlanMainFragment(), PlanMainFragment::class.java.simpleName) }

        // These lookups repeat ids already wired above; they keep references for the accessibility
        // setup further down.
        txtUserName = view.findViewById(R.id.txt_user_name)
        txtAccountNumber = view.findViewById(R.id.txt_account_number)
        txtEditProfile = view.findViewById(R.id.txt_edit_profile)
        txtPaymentMethod = view.findViewById(R.id.txt_payment_method)
        txtVehicles = view.findViewById(R.id.txt_vehicles)
        txtTags = view.findViewById(R.id.txt_tags)
        txtPlans = view.findViewById(R.id.txt_plans)
        txtAccountActivity = view.findViewById(R.id.txt_account_activity)


        //get the cached profile model and show the user name and account number in ui
        if(mActivity?.getApplicationInstance()?.profileModel!=null){
            // The !! relies on the null check just above, which reads the same cached value.
            presentationModel =  mActivity?.getApplicationInstance()?.profileModel!!
            txtUserName.text = presentationModel?.firstName
            // Builds the spoken form of the first name: lowercased, underscores turned to spaces,
            // then each space-separated word capitalised. For example, "ABC_DEF" is read as "Abc
            // Def", while the visible text keeps the raw value.
            txtUserName.contentDescription = (presentationModel?.firstName ?: "").lowercase().replace("_", " ")
                .split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
            // If the translation is "Account" and the number is 12345, the text reads "Account
            // #12345". The content description passes the same string through AccessibilityUtils.
            txtAccountNumber.text = (StringResources.translations?.optString("global_account") ?: "") +
                " #" + presentationModel?.accountNumber
            txtAccountNumber.contentDescription = AccessibilityUtils.toAccessibleText(
                (StringResources.translations?.optString("global_account") ?: "") +
                    " #" + presentationModel?.accountNumber)
        }


        // Compared ignoring case; "Y" hides both the add-secondary-user row and its info icon. Any
        // other value, or null, leaves them visible.
        if(AppConfig.secondaryUserFlag.equals("Y", ignoreCase = true)){
            tvSecondaryUser.visibility = View.GONE
            secondary_user_info.visibility = View.GONE
        }

        view.findViewById<CMTextView>(R.id.txt_edit_profile).text = StringResources.getString("account_edit_profile")
        view.findViewById<CMTextView>(R.id.txt_payment_method).text = StringResources.getString("payment_methods")
        view.findViewById<CMTextView>(R.id.txt_vehicles).text = StringResources.getString("global_vehicles")
        view.findViewById<CMTextView>(R.id.txt_tags).text = StringResources.getString("global_tags")
        view.findViewById<CMTextView>(R.id.txt_account_activity).text = StringResources.getString("account_activity")

        view.findViewById<CMTextView>(R.id.txt_plans).text = StringResources.getString("global_plans")
        tvSecondaryUser.text = StringResources.getString("alias_add_secondary_user")
        // The status label starts with the pending text; onSecondaryUserDetailsLoaded makes it
        // visible only for an INITIATED status.
        tvStatus.text =  StringResources.getString("global_pending")

        // Gives each menu row a button role for screen readers.
        AccessibilityUtils.setButtonAccessibility(txtEditProfile)
        AccessibilityUtils.setButtonAccessibility(tvSecondaryUser)
        AccessibilityUtils.setButtonAccessibility(txtPaymentMethod)
        AccessibilityUtils.setButtonAccessibility(txtVehicles)
        AccessibilityUtils.setButtonAccessibility(txtTags)
        AccessibilityUtils.setButtonAccessibility(txtPlans)
        AccessibilityUtils.setButtonAccessibility(txtAccountActivity)
        secondary_user_info.contentDescription = StringResources.getString("info_text")
        // Enlarges the small info icon's tap target without changing its drawn size.
        AccessibilityUtils.expandTouchArea(secondary_user_info, 48)

        // A '1' at the flag's position in the feature string marks the feature as enabled
        val activitiesFlag = FeatureFlag.ACTIVITIES_VIEW
        val featureFlags = AccessibilityUtils.featureFlags
        // The row is disabled only when the flag string exists, is long enough to hold the flag's
        // index, and has a character other than '1' there. A null or too-short string leaves the
        // row enabled. For example, flags "0110" with index 3 read '0', so the row is dimmed to
        // half opacity and gets no click listener.
        if(featureFlags != null && featureFlags.length > activitiesFlag.value && '1' != featureFlags[activitiesFlag.value]){
            view.findViewById<CMTextView>(R.id.txt_account_activity).isEnabled = false
            view.findViewById<CMTextView>(R.id.txt_account_activity).alpha = 0.5f
        }else{
            view.findViewById<CMTextView>(R.id.txt_account_activity).setOnClickListener {
                openFragment(AccountActivityFragment(), AccountActivityFragment::class.java.simpleName)
            }
        }

        // Runs after every view field above is assigned, so anything it triggers can write to
        // those views.
        loadSecondaryContactDetails()
    }

    /**
     * Returns true when the flow may go on. It returns false only when the pay-type-change flag
     * character exists and is not '1' and the secondary-user flag equals "N" ignoring case. In
     * that case it also shows a confirm dialog whose listener gets the cached profile, possibly
     * null, and this fragment. A null or short flag string, or any other secondary flag, returns
     * true with no dialog.
     */
    fun canProceedWithoutReplenish(): Boolean{
        // The profile model may be null when none is cached; the dialog's listener takes a null model.
        val presentationModel = mActivity?.getApplicationInstance()?.profileModel
        val payTypeChangeFlag = FeatureFlag.PAY_TYPE_CHANGE_REPLN
        val featureFlags = AccessibilityUtils.featureFlags

            if(featureFlags != null && featureFlags.length > payTypeChangeFlag.value && '1' != featureFlags[payTypeChangeFlag.value]
                && AppConfig.secondaryUserFlag?.equals("N",ignoreCase = true) == true){
                // With no activity the dialog is skipped, but false is still returned.
                if(mActivity !=null){
                    val context  = requireActivity()
                    val title =  StringResources.translations?.optString("app_name_without_italics") ?: ""
                    val message = StringResources.translations?.optString("key_replnish_payment_method") ?: ""
                    val btnPositive = StringResources.translations?.optString("global_continue") ?: ""
                    val btnNegative = StringResources.translations?.optString("global_cancel") ?: ""
                    CsBaseActivity.showConfirmDialog(context,title,message,btnPositive,btnNegative,
                        ReplenishDialogListener(presentationModel,this)) { }
                }

                return false
            } else {
               return true
           }
    }

    /** Opens [fragment] over the tabs of MainActivity, as the other rows of this screen do. */
    private fun openFragment(fragment: Fragment, tag: String) {
        (activity as MainActivity).showDetailsFragment(fragment, tag, true)
    }

    /*
     * Navigates to the SecondaryUserFragment
     * */
    fun openSecondaryUserFragment(){

        val fragment = SecondaryUserFragment()

        // Entries are added only for a non-null name. Email and status are put along with it even
        // when they are null.
        val bundle = Bundle().apply {
            secondaryContactName?.let {
                putString("name", it)
                putString("email", secondaryContactEmail)
                putString("status", secondaryContactStatus)
            }
        }
        // Arguments are attached only when a name is stored. Before details load, or after an
        // error cleared the fields, SecondaryUserFragment gets no bundle.
        if (secondaryContactName != null) {
            fragment.arguments = bundle
        }
        (activity as MainActivity).showDetailsFragment(fragment, "SecondaryUserFragment",true)
    }

    /*
     * Triggered when an error occurred while fetching the data from service.
     * */
    override fun showSecondaryUserError(responce: NzError.ErrorResponce?) {
        // Falls back to an empty description when the response, its description, or the
        // description text is missing or empty.
        var errorDescription = ""
        if(responce != null && responce.error_description != null && responce.error_description.isNotEmpty()){
            errorDescription = responce.error_description
        }else{
          errorDescription=  ""
        }

        // The isAdded check keeps a late callback from touching views or calling requireActivity
        // once the fragment is detached.
        if(isAdded){
            // Error codes "1003" and "1004" show an error dialog and return early, leaving the row
            // and the stored contact fields unchanged. Every other error resets the row below.
            if(responce?.error != null && ("1003" == responce.error || "1004" == responce.error)){
                checkNotNull(mActivity)
                CsBaseActivity.showErrorDialog(requireActivity(),  errorDescription, StringResources.translations?.optString("global_ok") ?: "", AlertType.ERROR, AlertCallback(this))
                return
            }

            // Resets the row to the add state: status hidden, info icon shown, and the stored
            // contact cleared, so a later tap opens SecondaryUserFragment without arguments.
            tvSecondaryUser.text = StringResources.translations?.optString("alias_add_secondary_user") ?: ""
            tvStatus.visibility = View.GONE
            secondary_user_info.visibility = View.VISIBLE
            secondaryContactName = null
            secondaryContactEmail = null
            secondaryContactStatus = null
        }


    }

    /*
     * Triggered when secondary user details are fetched and available to display on screen
     * */
    override fun onSecondaryUserDetailsLoaded(model: GetSecondaryUserDetailsModel.PresentationModel) {
        frameSecondaryUser.visibility = View.VISIBLE
        tvSecondaryUser.text =StringResources.translations?.optString("alias_secondary_user") ?: ""

        // Overwritten on every load; each value is null when the response is missing.
        secondaryContactName = model.response?.secondayContactName
        secondaryContactEmail = model.response?.secondaryContactEmail
        secondaryContactStatus = model.response?.secondaryContactStatus


        // This is an exact, case-sensitive match, so a null or differently cased status takes the
        // else branch.
        if("INITIATED" == secondaryContactStatus){
            tvStatus.visibility = View.VISIBLE
            secondary_user_info.visibility = View.GONE

            // The spoken label joins the row text and the status text, e.g. "<secondary user
            // label>, <pending label>".
            val combinedText = tvSecondaryUser.text.toString() + ", " + tvStatus.text.toString()

            //handle accessibility for the secondary user frame
            frameSecondaryUser.isClickable = true
            // The frame becomes one focusable, clickable element, and the child texts are removed
            // from accessibility below, so a screen reader reads the row once as a button.
            frameSecondaryUser.isFocusable=true
            frameSecondaryUser.contentDescription = combinedText
            frameSecondaryUser.accessibilityDelegate = SecondaryUserAccessibilityDelegate()

            frameSecondaryUser.setOnClickListener {
                openSecondaryUserFragment()
            }

            //disable accessibility for tvSecondaryUser and tvStatus
            tvSecondaryUser.isFocusable = false
            tvStatus.isFocusable = false

            tvSecondaryUser.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            tvStatus.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        }else{
            tvStatus.visibility = View.GONE
            secondary_user_info.visibility = View.GONE
            // For a non-INITIATED status the frame gets no click listener here. Taps on the row
            // text still use the listener set in init.
            frameSecondaryUser.contentDescription = tvSecondaryUser.text.toString()
        }

    }

    /*
    * Class which contains the accessibility delegate for secondary user frame which contains both the views combined
    * */
    class SecondaryUserAccessibilityDelegate : View.AccessibilityDelegate() {
        /**
         * Runs whenever the frame's node info is built; reporting the Button class name makes
         * screen readers announce it as a button.
         */
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)

            // Add the button role
            info.className = Button::class.java.name
        }
    }

    override fun onResume() {
        super.onResume()
        val txtTitle = view?.findViewById<CMTextView>(R.id.toolbar_title)
        // Both steps are skipped when the fragment has no view. The announcement is posted for the
        // next loop pass, while focus moves 800 ms later, so the announcement runs first.
        txtTitle?.postDelayed({
            txtTitle.isFocusable = true
            txtTitle.isFocusableInTouchMode = true
            txtTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            txtTitle.requestFocus()
            txtTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, 800)

        txtTitle?.post {
            txtTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        }

    }


}
