/*
 * Drives the signed-in home screen. onCreate requests the home news and builds the challenge
 * question map. init binds labels, views and click handlers, picks the first dialog, and sends the
 * chat timing and tenant requests. Account data lives in the application's presentationModel:
 * populateHomeValues copies it into the views and calls handlePermissions, which shows either
 * recent transactions or recent violations based on the shared violationCount. onProfileLoaded,
 * onAlertsLoaded and onNotificationsLoaded feed fresh data back in, onResume re-fetches the
 * profile after a successful payment, and chatManager runs between onStart and onStop.
 */
package unnamed

import com.octo.android.robospice.SpiceManager
import com.rentatro.njezpass.presentation.avayachat.services.CSPortalService
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.login.NewsHomeModel
import com.rentatro.njezpass.entities.notification.NotificationModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import com.rentatro.njezpass.presentation.avayachat.request.GetTenantListRequest
import com.rentatro.njezpass.presentation.avayachat.request.GetTimingRequest
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Objects
import java.util.regex.Pattern
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.DataSource as DataSourceType

/**
 * Builds on BaseAlertFragment: getResourceId supplies the layout, init receives the root view, and
 * the three on...Loaded overrides are the data callbacks this screen reacts to.
 */
class HomeFragment : BaseAlertFragment() {
    /**
     * RoboSpice manager tied to this fragment's lifecycle. It is started in onStart only if not
     * already running, and asked to stop in onStop. The chat requests in init go through the
     * activity's own spiceManager, not this one.
     */
    val chatManager = SpiceManager(CSPortalService::class.java)
    /**
     * True when init showed the security question dialog. The address update dialog is then held
     * back, and onResume shows it, clearing this flag first so it appears only once.
     */
    var needsSecurityQuestionsUpdate = false

    /** Set while a live-chat tap is being handled, so repeated taps are ignored (HomeFragmentTask 0 clears it). */
    @JvmField var hasPendingUpdate = false
    /**
     * Shows the address update dialog only when AppConfig.updateAddressFlag is exactly "Y"; any
     * other value, including null, shows nothing. It is called from init when no security question
     * setup is pending, or from onResume after one was. The dialog's callback is a TaggedHandler
     * bound to this fragment.
     */
    fun showServiceUpdateDialog() {
        AppLogger.logEvent("homeFragment", "displayNixieDialog", "HomeFragment")
        // Each entry point here records the current service id as a Crashlytics custom key, using
        // an empty string when none is set, so crash reports carry the latest value.
        FirebaseCrashlytics.getInstance().setCustomKey(
            "ServiceId",
            AppConfig.serviceId ?: ""
        )

        if ("Y" == AppConfig.updateAddressFlag) {
            mActivity?.showDialog(
                requireActivity(),
                StringResources.labels?.optString("global_update_address") ?: "",
                StringResources.labels?.optString("home_update_address_message") ?: "",
                StringResources.labels?.optString("global_update") ?: "",
                AlertType.INFO, TaggedHandler(29, this)
            )
        }
    }

    /**
     * View references filled in by init. They stay null until init runs, which is why every use
     * goes through a safe call.
     */
    var transactionRecycler: RecyclerView? = null
    var vrpPlanRecycler: RecyclerView? = null
    var balanceValue: CMTextView? = null
    var pendingViolationsText: CMTextView? = null
    var noDataText: CMTextView? = null
    var recentTransactionsTitle: CMTextView? = null
    var vrpPlanDetailsText: CMTextView? = null
    var increaseBalanceButton: CMButton? = null
    var violationsLayout: ViewGroup? = null
    var newsFrame: FrameLayout? = null
    var violationsDivider: View? = null

    /**
     * Layout inflated for this screen and handed to the base fragment.
     */
    override fun getResourceId(): Int {
        return R.layout.fragment_home_screen
    }

    /**
     * Runs with the root view. It sets every static label from StringResources, binds views and
     * click listeners, and fills values through populateHomeValues. It then picks the first
     * dialog, sends the chat requests and lays out the violation plan list. The view fields must
     * be bound before populateHomeValues is called, because handlePermissions and its display
     * methods read transactionRecycler, noDataText and the other fields.
     */
    override fun init(rootView: View) {
        AppLogger.logEvent("homeFragment", "setLabels", "HomeFragment")

        FirebaseCrashlytics.getInstance().setCustomKey(
            "ServiceId",
            AppConfig.serviceId ?: ""
        )

        // Static captions come from StringResources by key; the same home_view_all key serves both
        // view-all links further down.
        rootView.findViewById<CMTextView>(R.id.txt_prepaid_balance)
            .setText(
                StringResources.getLabel(resKey = "global_prepaid_balance")
            )

        rootView.findViewById<CMTextView>(
            R.id.txt_violation_balance
        ).setText(
            StringResources.getLabel(
                resKey = "violations_balance"
            )
        )


        rootView.findViewById<CMTextView>(R.id.txt_payment_summary)
            .setText(
                StringResources.getLabel(resKey = "payment_summary")
            )
        rootView.findViewById<CMTextView>(R.id.txt_auto_pay)
            .setText(
                StringResources.getLabel(resKey = "home_auto_pay_jem")
            )


        rootView.findViewById<CMTextView>(R.id.tv_last_replisment)
            .setText(
                StringResources.getLabel(
                    resKey = "home_last_replenishment"
                )
            )

        rootView.findViewById<CMTextView>(R.id.tv_replisment_thresold)
            .setText(
                StringResources.getLabel(
                    resKey = "home_replenishment_threshold"
                )
            )

        rootView.findViewById<CMTextView>(R.id.tv_replisment_ammount)
            .setText(
                StringResources.getLabel(
                    resKey = "home_replenishment_amount"
                )
            )

        rootView.findViewById<AppCompatTextView>(R.id.tv_autopay_status)
            .setText(
                StringResources.getLabel(
                    resKey = "home_on"
                )
            )

        rootView.findViewById<CMTextView>(R.id.tv_toll_facilities)
            .setText(
                StringResources.getLabel(
                    resKey = "global_facility"
                )
            )

        rootView.findViewById<CMTextView>(R.id.tv_travel_tools)
            .setText(
                StringResources.getLabel(
                    resKey = "global_tools"
                )
            )

        rootView.findViewById<CMTextView>(R.id.tv_website)
            .setText(
                StringResources.getLabel(
                    resKey = "global_website"
                )
            )

        rootView.findViewById<CMButton>(R.id.btn_increase_balance)
            .setText(
                StringResources.getLabel(
                    resKey = "home_plus_increase_balance"
                )
            )

        rootView.findViewById<CMTextView>(R.id.tv_view_all)
            .setText(
                StringResources.getLabel(
                    resKey = "home_view_all"
                )
            )

        rootView.findViewById<CMTextView>(R.id.tv_vrp_view_all)
            .setText(
                StringResources.getLabel(
                    resKey = "home_view_all"
                )
            )

        rootView.findViewById<CMTextView>(R.id.txt_vrp_plan_details)
            .setText(
                StringResources.getLabel(
                    resKey = "home_vrp_plan_details"
                )
            )

        AppLogger.logEvent("homeFragment", "init", "HomeFragment")

        FirebaseCrashlytics.getInstance().setCustomKey(
            "ServiceId",
            AppConfig.serviceId ?: ""
        )

        // These assignments must come before the populateHomeValues call below, which reaches
        // these fields through handlePermissions.
        transactionRecycler =
            rootView.findViewById(R.id.recycle_transaction)

        vrpPlanRecycler =
            rootView.findViewById(R.id.recycle_vrp_plan_details)

        violationsLayout =
            rootView.findViewById(R.id.ll_violations_layout)

        violationsDivider =
            rootView.findViewById(R.id.view_line_violations)

        balanceValue =
            rootView.findViewById(R.id.balance_value_tv)

        pendingViolationsText =
            rootView.findViewById(R.id.txt_pending_violations)

        increaseBalanceButton =
            rootView.findViewById(R.id.btn_increase_balance)

        noDataText =
            rootView.findViewById(R.id.txt_no_data_found)

        val vrpEmptyView: CMTextView =
            rootView.findViewById(R.id.txt_vrp_list_no_data_found)

        newsFrame =
            rootView.findViewById(R.id.frameLayout_news)

        recentTransactionsTitle =
            rootView.findViewById(R.id.txt_recent_transactions)

        vrpPlanDetailsText =
            rootView.findViewById(R.id.txt_vrp_plan_details)

        // Both lists scroll vertically with a LinearLayoutManager built on the hosting activity. A
        // RecyclerView without a layout manager lays out no items.
        transactionRecycler?.apply {
            layoutManager =
                LinearLayoutManager(
                    mActivity
                )
        }

        vrpPlanRecycler?.apply {
            layoutManager =
                LinearLayoutManager(
                    mActivity
                )
        }

        viewClosedViolations =
            rootView.findViewById<View?>(
                R.id.view_closed_violations
            ) as CMTextView

        viewClosedViolations.text =
            StringResources.getLabel(
                resKey = "view_closed_violations"
            )

        viewClosedViolations.setAccessibilityDelegate(
            ActionAccessibilityDelegate(2)
        )

        // Does anything only when the application already holds a presentationModel. Otherwise the
        // balance and list views keep their layout defaults until onProfileLoaded or refreshData
        // calls it again.
        populateHomeValues(rootView)

        val viewAllTextView = rootView.findViewById<TextView>(R.id.tv_view_all)

        val vrpTextView = rootView.findViewById<TextView>(R.id.tv_vrp_view_all)

        // Each tappable view gets a HomeClickListener bound to this fragment with its own integer
        // tag. Tags 1 and 4 to 10 are set here; tags 0, 2 and 3 are set in handlePermissions and
        // the two display methods.
        viewAllTextView.setOnClickListener(
            HomeClickListener(
                this,
                4
            )
        )

        vrpTextView.setOnClickListener(
            HomeClickListener(
                this,
                5
            )
        )

        viewAllTextView.setAccessibilityDelegate(
            ActionAccessibilityDelegate(2)
        )

        val tollFacilitiesView: TextView = rootView.findViewById(R.id.tv_toll_facilities)

        tollFacilitiesView.setOnClickListener(
            HomeClickListener(
                this,
                6
            )
        )

        val travelToolsView: TextView = rootView.findViewById(R.id.tv_travel_tools)

        travelToolsView.setOnClickListener(
            HomeClickListener(
                this,
                7
            )
        )

        val websiteView: TextView = rootView.findViewById(R.id.tv_website)

        websiteView.setOnClickListener(
            HomeClickListener(
                this,
                8
            )
        )

        val bankView: View = rootView.findViewById(R.id.img_bank)

        bankView.setOnClickListener(
            HomeClickListener(
                this,
                9
            )
        )


        viewClosedViolations.setOnClickListener(
            HomeClickListener(
                this,
                10
            )
        )


        val chatImageView: ImageView = rootView.findViewById(R.id.chat_btn)

        chatImageView.setOnClickListener(
            HomeClickListener(
                this,
                1
            )
        )

        // Security question setup takes priority. When its flag is "Y", that dialog is shown and
        // the address dialog waits for onResume; otherwise the address dialog is shown now.
        // Setting the decor view to NO_HIDE_DESCENDANTS makes accessibility services skip the
        // window's content behind the dialog.
        if ("Y" == AppConfig.securityQuestionFlag) {

            needsSecurityQuestionsUpdate =
                true

            mActivity?.window
                ?.decorView
                ?.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS

            AppLogger.logEvent(
                "homeFragment",
                "displaySecurityQestionsUpdate",
                "HomeFragment"
            )

            FirebaseCrashlytics.getInstance().setCustomKey(
                "ServiceId",
                AppConfig.serviceId ?: ""
            )

            mActivity?.showDialog(
                requireActivity(),
                StringResources.labels?.optString("settings_security_questions") ?: "",
                StringResources.labels?.optString("home_security_questions_description") ?: "",
                StringResources.labels?.optString("global_setup") ?: "",
                AlertType.INFO, SecurityQuestionsUpdateListener(this@HomeFragment)
            )

        } else {

            showServiceUpdateDialog()
        }
        // Secondary users get the secondary first name. Any missing link in the chain yields an
        // empty string rather than null.
        firstName =
            if (StringUtils.isEqual(AppConfig.secondaryUserFlag, "Y", true)) {
                mActivity?.applicationInstance?.presentationModel?.secondaryUserFirstName ?: ""

            } else {
                mActivity?.applicationInstance?.presentationModel?.firstName ?: ""
            }
        var userNameTmp =
            mActivity?.applicationInstance?.presentationModel?.username?.toString() ?: ""

        accountNumber =
            mActivity?.applicationInstance?.presentationModel?.accountNumber ?: ""

        // Without a user name, the masked account number (all but the last four characters) is used
        if (userNameTmp.isEmpty()) {
            // The pattern .(?=.{4}) replaces every character that still has at least four
            // characters after it. An account number of 123456789 becomes XXXXX6789, so userName
            // is CXXXXX6789. A number of four or fewer characters is left unchanged apart from the
            // C prefix.
            userNameTmp =
                "C" + Pattern
                    .compile(".(?=.{4})")
                    .matcher(accountNumber)
                    .replaceAll("X")
        }

        userName = userNameTmp

        // The chat timing request carries the account number twice: in its query string and as a
        // separate argument.
        val requestUrl =
            "https://mobile.tollagency.example/vector/ChatEnablementServlet?loggedInUser=" + accountNumber

        val chatRequest = GetTimingRequest(
            requestUrl,
            accountNumber
        )

        // The chat timing request is sent unless accountPermissions restricts it. A null string, a
        // string too short to reach the CHAT_UPDATE position, or a '1' at that position all allow
        // it. With "0101" and index 2 the character is '0', so nothing is sent; with index 6 the
        // string is too short and the request goes out.
        val chatPermissions = AccessibilityUtils.accountPermissions
        val chatUpdateIndex = FeatureFlag.CHAT_UPDATE.value
        if (chatPermissions == null || chatPermissions.length <= chatUpdateIndex || '1' == chatPermissions[chatUpdateIndex]) {
            // The progress dialog is shown before the request, and nothing in this method
            // dismisses it. ChatStatusListener receives the root view and the activity.
            showProgressDialog()

            (context as CsBaseActivity).spiceManager?.let {
                it.execute(
                    chatRequest,
                    ChatStatusListener().apply {
                        view = rootView
                        fragment = context as CsBaseActivity
                    }
                )
            }
        }

        // The tenant list request goes out on every init, whatever the chat permission above, and
        // its result goes to TenantListCallback(1).
        val tenantRequest = GetTenantListRequest(
            "https://chat.tollagency.example"
        )

        (context as CsBaseActivity).spiceManager?.let {
            it.execute(
                tenantRequest,
                TenantListCallback(1)
            )
        }


        AppLogger.logEvent(
            "homeFragment",
            "displayVRPPlanDetails",
            "HomeFragment"
        )

        FirebaseCrashlytics.getInstance().setCustomKey(
            "ServiceId",
            AppConfig.serviceId ?: ""
        )

        val presentationModel =
            mActivity?.applicationInstance?.presentationModel

        val violationPlanList =
            presentationModel?.violResolutionPlanList

        // For violation resolution plans, a null or empty list hides the header, the view-all link
        // and the list. Otherwise at most the first two plans are shown: one plan gives one row,
        // and five plans still give two.
        if (violationPlanList == null || violationPlanList.isEmpty()) {

            vrpPlanDetailsText?.visibility = View.GONE

            rootView.findViewById<TextView>(
                R.id.tv_vrp_view_all
            ).visibility = View.GONE

            vrpPlanRecycler?.visibility = View.GONE

        } else {

            val rightSideDetailsList: MutableList<ProfileModel.ViolResolutionPlanList> =
                violationPlanList as ArrayList<ProfileModel.ViolResolutionPlanList>

            val dataList =
                java.util.ArrayList<ProfileModel.ViolResolutionPlanList>()

            when {

                rightSideDetailsList.isEmpty() -> {

                    vrpPlanDetailsText?.visibility = View.GONE

                    rootView.findViewById<TextView>(
                        R.id.tv_vrp_view_all
                    ).visibility = View.GONE

                    vrpPlanRecycler?.visibility = View.GONE
                }

                rightSideDetailsList.size == 1 -> {

                    dataList.add(rightSideDetailsList[0])

                    noDataText?.visibility = View.GONE

                    vrpPlanRecycler?.visibility = View.VISIBLE

                    val vrpPlanAdapter = ViolationPlanAdapter(
                        Objects.requireNonNull<CsBaseActivity>(mActivity),
                        dataList
                    )

                    vrpPlanRecycler?.setAdapter(vrpPlanAdapter)
                }

                // Only the first two entries are copied into dataList, so the adapter never gets
                // more than two rows.
                rightSideDetailsList.size >= 2 -> {

                    dataList.add(rightSideDetailsList[0])
                    dataList.add(rightSideDetailsList[1])

                    noDataText?.visibility = View.GONE

                    vrpPlanRecycler?.visibility = View.VISIBLE

                    val vrpPlanAdapter = ViolationPlanAdapter(
                        Objects.requireNonNull<CsBaseActivity>(mActivity),
                        dataList
                    )

                    vrpPlanRecycler?.setAdapter(vrpPlanAdapter)
                }
            }

        }

        // These content descriptions give the title image and the chat button spoken labels.
        // ActionAccessibilityDelegate(0) is set on the chat button below, and (2) on the view-all
        // and closed-violations links above.
        val toolbarTitleImage: CMTextView = rootView.findViewById(R.id.toolbar_title_img)
        toolbarTitleImage.setContentDescription(
            StringResources.getLabel(
                resKey = "app_name_without_italics"
            )
        )

        val chatButton: ImageView = rootView.findViewById(R.id.chat_btn)
        chatButton.setContentDescription(
            StringResources.getLabel(
                resKey = "live_support"
            )
        )

        val chatButtonAccessibility: View = rootView.findViewById(R.id.chat_btn)
        (chatButtonAccessibility as ImageView).setAccessibilityDelegate(
            ActionAccessibilityDelegate(0)
        )


    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(
            savedInstanceState
        )

        AppLogger.logEvent(
            "homeFragment",
            "onCreate",
            "HomeFragment"
        )

        FirebaseCrashlytics.getInstance().setCustomKey(
            "ServiceId",
            AppConfig.serviceId ?: ""
        )

        // mActivity is passed with !!, so the fragment must have an activity when onCreate runs.
        if (AppUtils.isNetworkAvailable(mActivity!!)) {

            initPresenter()

            presenter?.let {

                // The when subject is the constant REMOTE, so the remote repository is always
                // chosen. It is given the presenter's binder before the request is made.
                val dataSource: ProfileNotificationApi = when (DataSourceType.REMOTE) {
                    DataSourceType.LOCAL -> LocalAlertRepository()
                    DataSourceType.REMOTE -> RemoteAlertRepository().apply {
                        binder = it.binder
                    }
                }

                // Requests the home messages in the current application language. The reply is not
                // handled here; onAlertsLoaded is the callback that fills the news frame from a
                // message list.
                dataSource.loadNewsHome(
                    NewsHomeModel.Request(
                        "getMessages",
                        NJEZPassApplication.language!!,
                        "NR_APP"
                    ).apply {
                        action = "homeMessage"
                    }
                )
            }

            // Secondary users get the secondary challenge question list. Both branches go through
            // AppUtils.toQuestionMap, and a null dynamicPageLoad passes null in.
            challengeQuestionMap =
                if (StringUtils.isEqual(
                        AppConfig.secondaryUserFlag,
                        "Y",
                        true
                    )
                ) {
                    AppUtils.toQuestionMap(
                        DropDownData.dynamicPageLoad?.challangeSecQuestionList
                    )

                } else {
                    AppUtils.toQuestionMap(
                        DropDownData.dynamicPageLoad?.challangeQuestionList
                    )
                }

        } else {

            mActivity!!

            CsBaseActivity.showAlert(
                requireActivity(),
                StringResources.labels?.optString("global_check_connection") ?: "",
                StringResources.labels?.optString("global_ok") ?: "",
                AlertType.ERROR, null
            )
        }
    }

    /**
     * On every resume, it shows the address dialog once if init deferred it. It then reloads the
     * profile if a payment has just succeeded, and finally repopulates the views if
     * BaseFragment.isAccountUpdate is set.
     */
    override fun onResume() {

        super.onResume()

        AppLogger.logEvent(
            "homeFragment",
            "onResume",
            "HomeFragment"
        )

        FirebaseCrashlytics.getInstance().setCustomKey(
            "ServiceId",
            AppConfig.serviceId ?: ""
        )

        if (needsSecurityQuestionsUpdate) {

            needsSecurityQuestionsUpdate =
                false

            showServiceUpdateDialog()
        }

        // paymentSucceeded is a shared flag compared with Boolean.TRUE, so a null value counts as
        // false. onProfileLoaded resets it to FALSE, so one successful payment triggers one
        // reload.
        if (PptlPaymentVerificationFragment.paymentSucceeded == java.lang.Boolean.TRUE) {

            presenter?.let { currentPresenter ->

                val dataSource: ProfileNotificationApi = when (DataSourceType.REMOTE) {
                    DataSourceType.LOCAL -> LocalAlertRepository()
                    DataSourceType.REMOTE -> RemoteAlertRepository().apply {
                        binder = currentPresenter.binder
                    }
                }

                // Without a service id, no request is built and no progress dialog is shown. With
                // one, the request action is getAccountDetails; onProfileLoaded is the override
                // that takes the loaded profile.
                val serviceId = AppConfig.serviceId
                val request = if (serviceId != null) ProfileModel.Request(serviceId) else null
                request?.action = "getAccountDetails"
                if (request != null) {
                    showProgressDialog()
                    dataSource.requestProfile(request)
                }
            }
        }

        refreshData()
    }

    /**
     * Handles a freshly loaded profile. It clears the payment flag, shows the violations block
     * only when openViolCount is above zero, stores the model in the application and repopulates
     * the views. populateHomeValues then recomputes violationCount from the violationList size,
     * replacing the value set here from openViolCount.
     */
    override fun onProfileLoaded(model: ProfileModel.PresentationModel) {

        AppLogger.logEvent(
            "homeFragment",
            "onGetProfileSuccess",
            "HomeFragment"
        )

        FirebaseCrashlytics.getInstance().setCustomKey(
            "ServiceId",
            AppConfig.serviceId ?: ""
        )

        PptlPaymentVerificationFragment.paymentSucceeded =
            java.lang.Boolean.FALSE

        // When openViolCount is null, violationCount and the violations layout both keep their
        // earlier state.
        if (model.openViolCount != null) {

            violationCount =
                model.openViolCount!!.toInt()
        }

        if (model.openViolCount != null) {

            val violationCount =
                model.openViolCount!!.toInt()

            if (violationCount > 0) {

                violationsLayout?.visibility =
                    View.VISIBLE

            } else {

                violationsLayout?.visibility =
                    View.GONE
            }
        }
        // The model is stored before populateHomeValues runs, because that method reads it back
        // from the application instance rather than from this parameter.
        mActivity?.applicationInstance?.presentationModel = model
        populateHomeValues(view1)
    }


    /**
     * Sets the Analytics screen name to home when an activity is attached, then starts chatManager
     * with the activity. The isStarted check stops a later onStart from starting it twice.
     */
    override fun onStart() {
        super.onStart()
        AppLogger.logEvent("homeFragment", "onStart", "HomeFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", (AppConfig.serviceId ?: ""))
        if(mActivity!=null){
            FirebaseAnalytics.getInstance(mActivity!!).setCurrentScreen(mActivity!!,"home",null)
        }

        if (!chatManager.isStarted()) {
            chatManager.start(activity!!)
        }

    }

    /**
     * shouldStop is called before super.onStop, and only when the manager is running.
     */
    override fun onStop() {
        AppLogger.logEvent("homeFragment", "onStop", "HomeFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", (AppConfig.serviceId ?: ""))
        if (chatManager.isStarted()) {
            chatManager.shouldStop()
        }
        super.onStop()
    }

    /**
     * Set in init to the presentationModel username, or to the C-prefixed masked account number
     * when there is none.
     */
    @JvmField var userName: String? = null

    /**
     * Filled by onCreate from the challenge question list that matches the user type. It stays
     * null when onCreate found no network.
     */
    var challengeQuestionMap: LinkedHashMap<*, *>? = null

    /**
     * Shows the chat availability message under the app name. The label is run through
     * AppUtils.fromHtml and turned back into a String, so only its text is used as the title. The
     * OK button goes to EmptyCallback(29).
     */
    fun showUnavailabilityDialog() {
        AppLogger.logEvent("homeFragment", "showUnavailabilityDialog", "HomeFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", (AppConfig.serviceId ?: ""))
        val logo: Spanned = AppUtils.fromHtml(
            (StringResources.labels?.optString("app_name_without_italics") ?: "")
        )
        mActivity!!.showDialog(requireContext(), logo.toString(), (StringResources.labels?.optString("chat_availability_message") ?: ""),
            (StringResources.labels?.optString("global_ok") ?: ""), AlertType.INFO, EmptyCallback(29))
    }

    /**
     * Assigned in init; as a lateinit property, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewClosedViolations: CMTextView

    /**
     * Violation balance with parentheses removed, built in displayAccountRelatedRecentViolations.
     * It is null when the model has no violation balance.
     */
    var violationsBalanceText: String? = null

    /**
     * Set in init from the presentationModel, or empty when there is none. It feeds the chat
     * timing request and the masked user name.
     */
    @JvmField var accountNumber = ""

    /**
     * Set in init to the secondary user's first name when the secondary flag matches Y, otherwise
     * to the account first name. It is empty when the chosen name is missing.
     */
    @JvmField var firstName = ""

    /**
     * Fills the news frame. A non-empty list goes to a new NewsroomFragment as messagesListHome,
     * with isNewsFrom set to HomeNews, placed in frameLayout_news; a null or empty list hides the
     * frame.
     */
    override fun onAlertsLoaded(messages: MutableList<*>?) {

        AppLogger.logEvent("homeFragment", "updateNewsAlerts", "HomeFragment")

        FirebaseCrashlytics.getInstance().setCustomKey(
            "ServiceId",
            AppConfig.serviceId ?: ""
        )

        // The response can arrive after the fragment is detached. In that case the child fragment
        // replacement and the view updates below are skipped.
        if (!isAdded) {
            return
        }

        if (
            messages?.isNotEmpty() == true
        ) {

            newsFrame?.visibility =
                View.VISIBLE

            val fragment =
                NewsroomFragment()

            val bundle =
                Bundle()

            bundle.putString(
                "isNewsFrom",
                "HomeNews"
            )

            // Bundle.putStringArrayList takes only an ArrayList, so the messages are copied into
            // one.
            bundle.putStringArrayList(
                "messagesListHome",
                ArrayList(messages as List<String>)
            )

            fragment.arguments = bundle

            replaceChildFragment(
                R.id.frameLayout_news,
                fragment,
                "NewsRoomFragment",
                false
            )

        } else {

            newsFrame?.visibility =
                View.GONE
        }
    }

    /**
     * Recounts unread notifications from scratch. The count is zeroed, then incremented for each
     * item whose isViewed is n in either case, so values n, Y, N give 2, and a null or empty list
     * leaves 0. The activity badge is refreshed afterwards in every case.
     */
    override fun onNotificationsLoaded(model: NotificationModel.PresentationModel) {

        AppLogger.logEvent(
            "homeFragment",
            "onNotificationList",
            "HomeFragment"
        )

        FirebaseCrashlytics.getInstance().setCustomKey(
            "ServiceId",
            AppConfig.serviceId ?: ""
        )

        val notifications =
            model.notificaitonList

        NJEZPassApplication.unreadNotificationCount = 0

        if (
            notifications?.isNotEmpty() == true
        ) {

            for (i in 0 until notifications.size) {

                if (
                    "n".equals(
                        notifications[i].isViewed,
                        ignoreCase = true
                    )
                ) {
                    NJEZPassApplication.unreadNotificationCount++
                }
            }
        }

        (mActivity as MainActivity).updateNotificationBadge()
    }

    /**
     * Opens a fixed web address through an ACTION_VIEW intent, leaving the system to pick the app
     * that handles it.
     */
    fun navigateToWebsite() {

        AppLogger.logEvent(
            "homeFragment",
            "navigateToWebsite",
            "HomeFragment"
        )

        FirebaseCrashlytics.getInstance().setCustomKey(
            "ServiceId",
            AppConfig.serviceId ?: ""
        )

        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.google.com")
            )
        )
    }

    /**
     * Repopulates only when BaseFragment.isAccountUpdate is set. The flag is cleared first, so
     * each raised flag gives one refresh.
     */
    fun refreshData() {
        AppLogger.logEvent("homeFragment", "refreshData", "HomeFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", (AppConfig.serviceId ?: ""))
        if (BaseFragment.isAccountUpdate) {
            BaseFragment.isAccountUpdate = false
            populateHomeValues(view1)
        }
    }

    /**
     * Copies the application's presentationModel into the given view and does nothing when there
     * is none. It also stores the encrypted account number and username, rebuilds violationCount
     * from violationList, applies feature permissions, and may raise the outstanding violation
     * dialog. Since init, onProfileLoaded and refreshData all call it, that dialog can appear on
     * any of those calls.
     */
    fun populateHomeValues(view: View) {
        AppLogger.logEvent("homeFragment", "setValue", "HomeFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", (AppConfig.serviceId ?: ""))
        run {
            if (null != mActivity?.applicationInstance?.presentationModel) {
                val presentationModel: ProfileModel.PresentationModel? = mActivity?.applicationInstance?.presentationModel

                  // commit writes synchronously, so both values are stored before the views are
                  // filled. toString on a null field yields the text null, and that text is what
                  // gets encrypted.
                  mActivity!!.getSharedPreferences(
                        "EzPassPref",
                        Context.MODE_PRIVATE
                    ).edit().putString("savedAccountNumber", AppUtils.encrypt(mActivity!!, presentationModel?.accountNumber.toString())).commit()

                   mActivity!!.getSharedPreferences(
                        "EzPassPref",
                        Context.MODE_PRIVATE
                    ).edit().putString("userName", AppUtils.encrypt(mActivity!!, presentationModel?.username.toString())).commit()
                /*Set balances*/
                view.findViewById<TextView>(R.id.balance_value_tv).text = AppUtils.formatBalance(presentationModel?.currentBalance)

                // Both balances go through AppUtils.formatBalance. The prepaid balance is written
                // again below through the balanceValue field, which was bound to the same view id.
                view.findViewById<TextView>(R.id.violation_value_tv).text = AppUtils.formatBalance(presentationModel?.volationsBalance)


                /*Set last replenishment*/
                view.findViewById<TextView>(R.id.tv_last_replisment_value).text = presentationModel?.lastReplenishedDate

                /* set last replenishment date Accessibility alternate format  ex: MMMM dd, yyyy */
                val replenishmentLayout = view.findViewById<RelativeLayout>(R.id.replisment_rl)
                // The spoken description for the replenishment row rewrites the date from
                // MM/dd/yyyy into full month name, day and year, using the device's default
                // locale. The visible text keeps the original form.
                val replenishmentLabel = StringResources.getLabel(resKey = "home_last_replenishment")
                var replenishmentDate = presentationModel?.lastReplenishedDate.toString()
                // SimpleDateFormat is lenient by default, so out-of-range parts such as month 13
                // roll over rather than fail. Only text that does not fit the pattern reaches the
                // catch.
                try {
                    val format: DateFormat = SimpleDateFormat("MM/dd/yyyy")
                    replenishmentDate = SimpleDateFormat("MMMM dd, yyyy").format(format.parse(replenishmentDate))
                } catch (e: Exception) {
                    // an unparseable date is read out as it is
                }
                replenishmentLayout.setContentDescription(
                    replenishmentLabel + " " + replenishmentDate
                )

                /*Set replenishment threshold and amount*/
                view.findViewById<TextView>(R.id.tv_replisment_thresold_value).text = presentationModel?.replenishedThreshold
                view.findViewById<TextView>(R.id.tv_replisment_ammount_value).text = presentationModel?.replenishedAmount

                /*Set autopay status*/
                if ("AUTOPAY" == presentationModel?.autoPayFlag) {
                    // Autopay reads on only for the exact value AUTOPAY; any other value,
                    // including null, reads off.
                    view.findViewById<TextView>(R.id.tv_autopay_status).text =
                        StringResources.getLabel(resKey = "global_on")

                } else {
                    view.findViewById<TextView>(R.id.tv_autopay_status).text = StringResources.getLabel(resKey = "global_off")
                }

                /*Welcome header uses the secondary user's name when the secondary user flag is set, else the first name*/
                view.findViewById<TextView>(R.id.username_tv).text = StringResources.getLabel(resKey = "global_welcome") + "!"
               // The greeting starts as the welcome label plus an exclamation mark. It is replaced
               // with a named greeting only when the matching name is non-null. A secondary user
               // without a secondary first name therefore keeps the plain greeting, even when an
               // account first name exists.
               if(StringUtils.isEqual(AppConfig.secondaryUserFlag, "Y", true)) {
                    if (presentationModel?.secondaryUserFirstName != null) {
                        view.findViewById<TextView>(R.id.username_tv).text = StringResources.getLabel(resKey = "global_welcome") + " " + presentationModel?.secondaryUserFirstName + "!"
                    }

                } else if ( (presentationModel?.firstName != null)) {
                    view.findViewById<TextView>(R.id.username_tv).text = StringResources.getLabel(resKey = "global_welcome") + " " + presentationModel?.firstName + "!"
                }
                // violationCount is reset and taken from the violationList size, and a null list
                // leaves it at 0. handlePermissions and the dialog check below both read this
                // value, so it must be set first.
                violationCount = 0
                  presentationModel?.violationList?.let {
                    violationCount = it.size }
                balanceValue?.text =  AppUtils.formatBalance(presentationModel?.currentBalance)
                handlePermissions()

                // The outstanding violation dialog appears only when there are violations and
                // AppConfig.showOutstandingViolations is set.
                if (violationCount > 0 && AppConfig.showOutstandingViolations) {
                    outStandingViolationDialog()
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every instance and exposed to Java as a static field. onProfileLoaded and
         * populateHomeValues write it; handlePermissions and populateHomeValues read it.
         */
        @JvmField var violationCount = 0
    }

    /**
     * Enables the increase balance button only with ONE_TIME_PAYMENT permission. It then shows
     * recent transactions or recent violations depending on violationCount. With no violations and
     * no TRANSACTION_HISTORY permission, the list stays hidden, the no-transactions text shows and
     * the violations layout is disabled at half opacity.
     */
    private fun handlePermissions() {
        AppLogger.logEvent("homeFragment", "handlePermissions", "HomeFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", (AppConfig.serviceId ?: ""))
        // each feature is allowed unless its position in the permission string is set and not '1'
        val oneTimePermissions = AccessibilityUtils.featurePermissions
        val oneTimeIndex = FeatureFlag.ONE_TIME_PAYMENT.value
        // With featurePermissions "1011" and index 1, the character is '0', so the button is
        // disabled. With index 4 the string is too short, so it is enabled.
        val isAuthorizedOneTime =
            !(oneTimePermissions != null && oneTimePermissions.length > oneTimeIndex && '1' != oneTimePermissions[oneTimeIndex])
        if (!isAuthorizedOneTime) {
            increaseBalanceButton?.disable()
        } else {
            increaseBalanceButton?.enable()
            // The tag 0 listener is attached only in the enabled branch.
            increaseBalanceButton?.setOnClickListener(
                HomeClickListener(
                    this,
                    0
                )
            )
        }

        // The two checks are exclusive. Zero or fewer violations goes through the history
        // permission; any violation count above zero always shows the violations list.
        if (violationCount <= 0) {
            val historyPermissions = AccessibilityUtils.featurePermissions
            val historyIndex = FeatureFlag.TRANSACTION_HISTORY.value
            val isAuthorized =
                !(historyPermissions != null && historyPermissions.length > historyIndex && '1' != historyPermissions[historyIndex])
            if (isAuthorized) {
                displayRecentTransactions()
            } else {
                noDataText?.visibility = View.VISIBLE
                noDataText?.text = (StringResources.labels?.optString("no_recent_transactions") ?: "")
                transactionRecycler?.visibility = View.GONE
                violationsLayout?.isEnabled = false
                violationsLayout?.alpha = .5f
            }
        }
        if (violationCount > 0) {
            displayAccountRelatedRecentViolations()
        }
    }

    /**
     * Offers Continue and Cancel buttons. Continue goes to TaggedDelegate(1, this) and Cancel to
     * EmptyCallback(29).
     */
    private fun outStandingViolationDialog() {
        AppLogger.logEvent("homeFragment", "outStandingViolationDialog", "HomeFragment")
        mActivity!!
        CsBaseActivity.showSpannedConfirmDialog(
            requireActivity(),
            (StringResources.labels?.optString("outstanding_violation_balance") ?: ""),
            AppUtils.fromHtml(String.format(StringResources.labels?.optString("your_nj_outstanding_balance") ?: "")),
            (StringResources.labels?.optString("global_continue") ?: ""),
            (StringResources.labels?.optString("global_cancel") ?: ""),
            TaggedDelegate(1, this),
            EmptyCallback(29)
        )
    }

    /**
     * Shows recent toll transactions and hides the violations block and its divider. A null or
     * empty tollTxList shows the no-transactions text instead of the list.
     */
    private fun displayRecentTransactions() {
        AppLogger.logEvent("homeFragment", "displayRecentTransactions", "HomeFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", (AppConfig.serviceId ?: ""))
        val presentationModel = mActivity?.applicationInstance?.presentationModel

        recentTransactionsTitle?.text = (StringResources.labels?.optString("home_recent_transactions") ?: "")
        violationsDivider?.visibility = View.GONE

        violationsLayout?.visibility = View.GONE

        val tollTxList = presentationModel?.tollTxList
        if (tollTxList != null && tollTxList.isNotEmpty()) {
            /*Set recent transactions*/
            val tollListAdapter = TollListAdapter(tollTxList,  mActivity!!, true)
            transactionRecycler?.adapter = tollListAdapter
            transactionRecycler?.visibility = View.VISIBLE
            noDataText?.visibility = View.GONE

        } else {
            noDataText?.visibility = View.VISIBLE
            noDataText?.text = (StringResources.labels?.optString("no_recent_transactions") ?: "")
            transactionRecycler?.visibility = View.GONE
        }
        // The violations layout gets tag 2 in this mode and tag 3 in the violations mode.
        violationsLayout?.setOnClickListener(
            HomeClickListener(
                this,
                2
            )
        )
    }

    /**
     * This Method is used display the recent violation.
     */
    private fun displayAccountRelatedRecentViolations() {
        AppLogger.logEvent("homeFragment", "displayAccountRelatedRecentViolations", "HomeFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", (AppConfig.serviceId ?: ""))
        // Counterpart of displayRecentTransactions for accounts with violations. It shows the
        // divider and the violations block, builds the summary text, and lists violationList in
        // the same recycler.
        val presentationModel = mActivity?.applicationInstance?.presentationModel

        recentTransactionsTitle?.text = (StringResources.labels?.optString("home_recent_violations") ?: "")
        violationsDivider?.visibility = View.VISIBLE
        violationsLayout?.visibility = View.VISIBLE

        // The balance goes through StringUtils.replace twice, first for ( and then for ), each
        // replaced by an empty string. The result sits between the you_have and in_violations
        // labels, or an empty string when the balance is null.
        val volationsBalance: String? = presentationModel?.volationsBalance
        violationsBalanceText = if (volationsBalance != null) {
            StringUtils.replace(
                StringUtils.replace(volationsBalance, "(", "", false),
                ")",
                "",
                false
            )
        } else {
            null
        }
        pendingViolationsText?.text =
            (StringResources.labels?.optString("you_have") ?: "") +
                " " +
                (violationsBalanceText ?: "") +
                " " +
                (StringResources.labels?.optString("in_violations") ?: "")

        val violationList = presentationModel?.violationList
        if (violationList != null && violationList.isNotEmpty()) {
            /*Set recent violations*/
            val tollListAdapter = TollListAdapter(violationList,
                 mActivity!!, true
            )
            transactionRecycler?.adapter = tollListAdapter
            transactionRecycler?.visibility = View.VISIBLE
            noDataText?.visibility = View.GONE
        } else {
            noDataText?.visibility = View.VISIBLE
            noDataText?.text = (StringResources.labels?.optString("no_recent_violations") ?: "")
            transactionRecycler?.visibility = View.GONE
        }
        violationsLayout?.setOnClickListener(
            HomeClickListener(
                this,
                3
            )
        )
    }


    /**
     * Returns false, and may show a confirm dialog, only when PAY_TYPE_CHANGE_REPLN is not
     * permitted and the secondary user flag matches N; any other flag value returns true. The
     * dialog needs a non-null mActivity, but false is returned whether or not it was shown.
     */
    fun checkMinimumReplenishment(): Boolean {
        AppLogger.logEvent("homeFragment", "handleMinimumReplenishment", "HomeFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", (AppConfig.serviceId ?: ""))
        val permissions = AccessibilityUtils.featurePermissions
        val replenishmentIndex = FeatureFlag.PAY_TYPE_CHANGE_REPLN.value
        val isAuthorized =
            !(permissions != null && permissions.length > replenishmentIndex && '1' != permissions[replenishmentIndex])
        if (!isAuthorized) {
            if (StringUtils.isEqual(AppConfig.secondaryUserFlag, "N", true)) {
                if (mActivity != null) {
                    CsBaseActivity.showConfirmDialog(
                        requireActivity(),
                        (StringResources.labels?.optString("app_name_without_italics") ?: ""),
                        (StringResources.labels?.optString("key_replnish_payment_method") ?: ""),
                        (StringResources.labels?.optString("global_continue") ?: ""),
                        (StringResources.labels?.optString("global_cancel") ?: ""),
                        GenericHandler(
                            0,
                            this
                        ),
                        EmptyCallback(29)
                    )
                }
                return false
            }
        }
        return true
    }

    /**
     * Blocks reloading when chargeBackFlag is Y together with either achChargeBackFlag or
     * accountAsvLockEnabled set to Y. In that case a simple alert shows the chargeback message
     * built from cbMessageList, or null when that list is null. Otherwise it opens
     * IncreaseBalanceFragment with From set to Home.
     */
    fun onReloadClick() {
        AppLogger.logEvent("homeFragment", "handleReloadClick", "HomeFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", (AppConfig.serviceId ?: ""))
        val presentationModel1 = mActivity?.applicationInstance?.presentationModel
        if ((StringUtils.isEqual(
                presentationModel1?.chargeBackFlag,
                "Y",
                true
            ) && StringUtils.isEqual(presentationModel1?.achChargeBackFlag,
                "Y",
                true
            ))  || (StringUtils.isEqual(
                presentationModel1?.chargeBackFlag,
                "Y",
                true
            ) && StringUtils.isEqual(presentationModel1?.accountAsvLockEnabled, "Y", true))
        ) {
            mActivity?.showSimpleAlert(
                presentationModel1?.cbMessageList?.let {
                    AppUtils.getChargeBackMessage(
                        "One Time Password",
                        it
                    )
                }
            )
        } else {
            val accountReloadFragment = IncreaseBalanceFragment()
            val bundle = Bundle()
            bundle.putString("From", "Home")

            // putBalanceArguments receives the bundle before the fragment is shown. The cast of
            // mActivity to MainActivity requires that host.
            accountReloadFragment.putBalanceArguments(mActivity, bundle)
            (mActivity as MainActivity).showDetailsFragment(accountReloadFragment, "AccountReloadFragment", true)
        }
    }
}
