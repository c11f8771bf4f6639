/*
 * Builds the contact-us menu screen. It fills the row labels through a chain of
 * ViewUtils.findTextView calls, where each result becomes the text view for the next call. It
 * wires each row to a ContactUsMenuClickListener carrying that row's own index, and shows the
 * live-support row only when shared preferences say the user is logged in. init also derives the
 * chat username and account number from the application's presentation model. It then sends a
 * tenant-list request in every case, and a chat-status request unless a feature flag turns it off.
 * A back-stack listener is added in init and removed in onDestroy, and onDynamicCacheLoaded opens
 * the service-request screen only while loadingActive is true.
 */
package unnamed

import android.content.Context
import android.view.View
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.presentation.avayachat.request.GetTenantListRequest
import com.rentatro.njezpass.presentation.avayachat.request.GetTimingRequest
import com.rentatro.njezpass.presentation.avayachat.services.CSPortalChatService
import com.rentatro.njezpass.presentation.modules.login.LoginActivity
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class ContactUsFragment :
    BaseServiceRequestFragment() {
    /**
     * Toolbar title view, looked up in init and given black text and the localized
     * "more_contact_us" title.
     */
    private var titleView: CMTextView? = null
    /**
     * Only declared here; nothing in this class reads or writes it.
     */
    private var chatFlag: Boolean = false
    /**
     * Filled in onResume from the hosting activity, and only when isLoggedIn is true; otherwise it
     * stays null or keeps its earlier value.
     */
    var chatService: CSPortalChatService? = null
    /**
     * Read from shared preferences in init; it decides whether the live-support row is shown and
     * whether onResume fetches chatService.
     */
    var isLoggedIn: Boolean = false
    /**
     * Username for chat, set at the end of init's username step; an empty presentation-model
     * username is replaced by a masked form of the account number.
     */
    var chatUsername = ""
    var firstName = ""
    var accountNumber = ""
    /**
     * Held so that onDestroy and a later init can unregister the exact listener instance that was
     * added.
     */
    private var backStackListener: BackStackListener? = null

    override fun getResourceId() = R.layout.fragment_contact_us_main

    /**
     * Initializes the views and sets listeners for UI components.
     */
    override fun init(view: View) {
        (
                ViewUtils.findTextView(
                    "global_service_request",
                    view.findViewById<CMTextView>(R.id.tv_service_request),
                    view,
                    R.id.tv_prevs_service_request,
                ) as CMTextView
                ).let {
                (
                        ViewUtils.findTextView(
                            "contactus_previous_requests",
                            it,
                            view,
                            R.id.tv_customer_service_center,
                        ) as CMTextView
                        ).let {
                        (
                                ViewUtils.findTextView(
                                    "contact_us_customer_service_centers",
                                    it,
                                    view,
                                    R.id.tv_contact_by_mail,
                                ) as CMTextView
                                ).let {
                                (
                                        ViewUtils.findTextView(
                                            "contact_us_contact_by_mail",
                                            it,
                                            view,
                                            R.id.tv_by_phone,
                                        ) as CMTextView
                                        ).let {
                                        (
                                                ViewUtils.findTextView(
                                                    "contact_us_by_phone",
                                                    it,
                                                    view,
                                                    R.id.tv_violation_inquiries,
                                                ) as CMTextView
                                                ).let {
                                                (
                                                        ViewUtils.findTextView(
                                                            "contact_us_violation_inquiries",
                                                            it,
                                                            view,
                                                            R.id.tv_fax,
                                                        ) as CMTextView
                                                        ).let {
                                                        (
                                                                ViewUtils.findTextView(
                                                                    "contact_us_fax",
                                                                    it,
                                                                    view,
                                                                    R.id.tv_live_support,
                                                                ) as CMTextView
                                                                ).text =
                                                            StringResources.getString(
                                                                "live_support",
                                                            )
                                                    }
                                            }
                                    }
                            }
                    }
            }
        // Registered on the activity's fragment manager, so it sees back-stack changes from the
        // whole activity. A new listener replaces the last one each time init runs; it is removed in
        // onDestroy, so it still sees the screens this one is replaced by.
        val supportFragmentManager =
            requireActivity().supportFragmentManager
        // Removing the previous instance first keeps at most one listener from this fragment
        // registered when init runs again.
        backStackListener?.let { supportFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = BackStackListener(
            supportFragmentManager,
        )
        supportFragmentManager.addOnBackStackChangedListener(
            backStackListener!!,
        )

        // The toolbar title lookup may return null, so the colour and the text below are applied
        // through safe calls.
        titleView = view.findViewById<CMTextView>(R.id.toolbar_title)
        titleView?.setTextColor(view.context.getColor(R.color.colorBlack))
        titleView?.let {
            it.text = StringResources.getString("more_contact_us")
        }

        view.let {
            // The second argument is the row index the listener is built with, running from 0 to 6
            // across the rows below, one distinct value per row.
            it.findViewById<View>(R.id.tv_service_request).setOnClickListener(ContactUsMenuClickListener(this, 0))
            it.findViewById<View>(R.id.tv_prevs_service_request).setOnClickListener(ContactUsMenuClickListener(this, 1))
            it.findViewById<View>(R.id.tv_customer_service_center).setOnClickListener(ContactUsMenuClickListener(this, 2))
            it.findViewById<View>(R.id.tv_contact_by_mail).setOnClickListener(ContactUsMenuClickListener(this, 3))
            // Uses mActivity with a non-null assertion, so the fragment must already have its
            // activity set when init runs.
            isLoggedIn = mActivity!!
                .getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
                .getBoolean("is_logged_in", false)
            if (isLoggedIn) {
                // Index 4 is wired only for logged-in users; for others the row is hidden below
                // and gets no click listener.
                it.findViewById<View>(R.id.tv_live_support).setOnClickListener(ContactUsMenuClickListener(this, 4))
            } else {
                it.findViewById<View>(R.id.tv_live_support).visibility = View.GONE
            }
            it.findViewById<View>(R.id.tv_phone_number).setOnClickListener(ContactUsMenuClickListener(this, 5))
            it.findViewById<View>(R.id.tv_phone_number).apply {
                // The phone row is given a minimum touch target of 48 and a spoken description
                // built by AccessibilityUtils.contentDescription.
                AccessibilityUtils.setMinTouchTarget(this, 48)
            }
            it.findViewById<View>(R.id.tv_phone_number).contentDescription =
                AccessibilityUtils.contentDescription("1-800-555-0100 (1-800-555-0100)")
            // Index 6 belongs to the inquiry-number row, which gets the same touch-target and
            // description treatment as the phone row.
            it.findViewById<View>(R.id.tv_inquiry_number).setOnClickListener(ContactUsMenuClickListener(this, 6))
            it.findViewById<View>(R.id.tv_inquiry_number).apply {
                AccessibilityUtils.setMinTouchTarget(this, 48)
            }
            it.findViewById<View>(R.id.tv_inquiry_number).contentDescription =
                AccessibilityUtils.contentDescription("1-800-555-0101")
            // The fax row gets a spoken description only; it has no click listener.
            it.findViewById<View>(R.id.tv_fax_number).contentDescription =
                AccessibilityUtils.contentDescription("1-800-555-0102")
        }
        // A missing value becomes an empty string. So a missing username reaches the fallback,
        // and a missing first name or account number is stored as empty.
        var username = mActivity?.applicationInstance?.presentationModel?.username ?: ""
        // firstName and accountNumber are stored on the fragment, while username stays local until
        // the fallback below has run.
        firstName = mActivity?.applicationInstance?.presentationModel?.firstName ?: ""
        accountNumber = mActivity?.applicationInstance?.presentationModel?.accountNumber ?: ""
        if (username.isEmpty()) {
            // The regex replaces every character that has at least four characters after it, so
            // only the last four stay. An account number of 123456789 becomes CXXXXX6789; an empty
            // account number gives just "C".
            username = "C${accountNumber.replace(".(?=.{4})".toRegex(), "X")}"
        }
        chatUsername = username

        // The account number is appended as the query value, so an empty account number leaves
        // that value blank. The tenant-list request that follows runs no matter what the feature
        // flag says.
        val chatFlagUrl =
            ServerConfig.url("https://mobile.example/vector/ChatEnablementServlet?loggedInUser=") + accountNumber
        (context as CsBaseActivity).spiceManager.execute(
            GetTenantListRequest(ServerConfig.url("https://chat.example")),
            TenantListCallback(0)
        )
        val chatUpdate = FeatureFlag.CHAT_UPDATE
        val flags = AccessibilityUtils.featureFlags
        // The chat status is only requested unless the feature flag turns it off
        if (flags == null || flags.length <= chatUpdate.value || '1' == flags[chatUpdate.value]) {
            // The progress dialog is shown just before the chat-status request is sent with the
            // context cast to CsBaseActivity.
            showProgressDialog()
            (context as CsBaseActivity).spiceManager.execute(
                GetTimingRequest(chatFlagUrl, accountNumber),
                ChatStatusListener(view, context as CsBaseActivity)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts a dynamic cache load only when hosted in LoginActivity and DropDownData has no
        // dynamic page data yet.
        if (mActivity is LoginActivity &&
            DropDownData.dynamicPageLoad == null
        ) {
            // Cleared before the load starts, so a load begun here does not open the
            // service-request screen in onDynamicCacheLoaded unless loadingActive is set true
            // again first.
            loadingActive = false
            loadDynamicCache()
        }
        if (isLoggedIn) {
            // The cast assumes the hosting activity is a CsBaseActivity.
            chatService = (activity as CsBaseActivity).chatService
        }
    }

    override fun onDestroy() {
        // Uses the nullable activity, so if the fragment is already detached nothing is removed
        // and only the field is cleared.
        backStackListener?.let { listener ->
            activity?.supportFragmentManager?.removeOnBackStackChangedListener(listener)
        }
        backStackListener = null
        super.onDestroy()
    }

    override fun onDynamicCacheLoaded() {
        // The flag is cleared before navigating, so a second cache-loaded callback does not open
        // the screen twice.
        if (loadingActive) {
            loadingActive = false
            openServiceRequest()
        }
    }


    /**
     * Opens the Service Request fragment.
     */
    fun openServiceRequest() {
        val contactUsNextFragment = ServiceRequestFragment()
        // When this fragment has no arguments, bundle is null, so nothing is put into it and the
        // new fragment is given null arguments.
        val bundle = arguments
        bundle?.putString("nonCustomerLink", "ServiceRequest")
        contactUsNextFragment.arguments = arguments
        // Added to the back stack under the tag "ServiceRequestFragment", so pressing back returns
        // to this menu.
        replaceFragment(
            R.id.frameLayout,
            contactUsNextFragment,
            "ServiceRequestFragment",
            addToBackStack = true,
        )
    }

    /**
     * Shows an alert with the chat availability message.
     */
    fun showChatAvailability() {
        // Each text falls back to an empty string when the current language or its key is missing.
        // The title is first parsed as HTML and then turned into plain text.
        mActivity?.showDialog(
            requireContext(),
            AppUtils.parseHtml(
                StringResources.currentLanguage
                    ?.optString("app_name_without_italics") ?: "",
            ).toString(),
            StringResources.currentLanguage
                ?.optString(
                    "chat_availability_message",
                ) ?: "",
            StringResources.currentLanguage
                ?.optString("global_ok") ?: "",
            AlertType.INFO,
            EmptyCallback(22),
        )
    }
}
