/*
 * Hosts the main tabbed screen. initViews creates the connection and logout presenters, registers
 * MainTabListener on the tab bar, adds five tabs, and adds a back stack listener that re-runs
 * onResume on the screen a pop uncovers. Tab roots are swapped into the container by loadFragment,
 * which clears the back stack first, while showDetailsFragment stacks screens in the details layer
 * and hides the tab bar. onBackPressed unwinds that layer, lets the top BaseFragment veto,
 * restores the tab bar when the stack empties, and refreshes screens when static flags such as
 * BaseFragment.isAccountUpdate are set. initViews must run before addTab, selectTab or
 * updateNotificationBadge, since they use the views it looks up.
 */
package com.rentatro.njezpass.presentation.base

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.login.LogOutModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import com.rentatro.njezpass.presentation.avayachat.fragment.ChatTranscriptFragment
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.analytics.FirebaseAnalytics

import unnamed.AccountActivityBaseFragment
import unnamed.AccountFragment
import unnamed.AppConfig
import unnamed.AppLogger
import unnamed.AppUtils
import unnamed.AlertType
import unnamed.BackStackListener
import unnamed.BaseFragment
import unnamed.ConnectionPresenter
import unnamed.ConnectionView
import unnamed.CsBaseActivity
import unnamed.HomeFragment
import unnamed.LogoutCallbacks
import unnamed.LogoutPresenter
import unnamed.MainTabListener
import unnamed.NavigationPopper
import unnamed.PaymentMethodFragment
import unnamed.PaymentsUtil
import unnamed.PptlPaymentVerificationFragment
import unnamed.StringResources
import unnamed.TransactionFragment
import unnamed.TypedCallbackHolder
import unnamed.DismissAction

class MainActivity : CsBaseActivity(), LogoutCallbacks, NavigationPopper {
    var logoutPresenter: LogoutPresenter? = null
    /**
     * Set by addTab to the badge view of the NOTIFICATION tab and left null until that tab exists;
     * updateNotificationBadge toggles it.
     */
    @JvmField var notificationTabBadge: CMTextView? = null
    var connectionPresenter: ConnectionPresenter? = null
    @JvmField var homeTab: TabLayout.Tab? = null
    /**
     * When set, receives every user interaction the activity sees, through onUserInteraction.
     */
    var chatFragment: ChatTranscriptFragment? = null
    /**
     * Kept so loadFragment can unregister the previous listener before adding a new one, which
     * keeps only one registered at a time.
     */
    private var backStackListener: BackStackListener? = null
    @JvmField var notificationCount: CMTextView? = null
    /**
     * Container for screens shown over the tabs; while it is visible the tab bar is gone, and
     * onBackPressed hides it again once the back stack is empty.
     */
    @JvmField var detailsLayout: View? = null
    @JvmField var tabLayout: TabLayout? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initViews() {
        NJEZPassApplication.initialized = true
        FirebaseAnalytics.getInstance(this)
        // The connection presenter reports to a ConnectionView whose view is this activity, while
        // the logout presenter reports here directly through LogoutCallbacks.
        val mm = ConnectionPresenter()
        val nm = ConnectionView()
        nm.view = this
        val pm = LogoutPresenter()
        pm.view = this
        mm.view = nm
        connectionPresenter = mm
        logoutPresenter = pm
        val toolbarTitle = findViewById<CMTextView>(R.id.toolbar_title)
        tabLayout = findViewById(R.id.tabLayout)
        notificationCount = findViewById(R.id.txt_notification_count)

        // Registered before any tab is added, so the selection made when the first tab is inserted
        // already reaches this listener.
        tabLayout?.addOnTabSelectedListener(MainTabListener(this))
        detailsLayout = findViewById(R.id.details_layout)
        // Each screen is added over the one before, which stays resumed under it: the one that comes back on top
        // runs its resume, as a screen resumed again does (to reload, or to close itself).
        var shown = supportFragmentManager.fragments
        supportFragmentManager.addOnBackStackChangedListener {
            val top = supportFragmentManager.fragments.lastOrNull()
            // onResume runs only when the new top was present before this change but was not on
            // top then, that is, when a screen above it was popped. For example, with shown [A,
            // B], popping B leaves [A]; A is in shown and not last, so A.onResume() runs. A newly
            // pushed fragment is not in shown and is left alone.
            if (top != null && top !== shown.lastOrNull() && top in shown && top.isResumed) top.onResume()
            // Updated after the check, so the next change is compared against the state before it.
            shown = supportFragmentManager.fragments
        }
        // Tabs go in as HOME, TRANSACTION, MY_ACCOUNT, NOTIFICATION, MORE, which gives positions 0
        // to 4 as selectTab expects. VIOLATION gets no tab, and HOME is the one returned and
        // selected at the end.
        val tab = addTab(
            this,
            StringResources.strings?.optString("gobal_home") ?: "",
            R.drawable.ic_home, MainTab.HOME
        )
        addTab(
            this,
            StringResources.strings?.optString("global_transactions") ?: "",
            R.drawable.ic_transaction, MainTab.TRANSACTION
        )
        addTab(
            this,
            StringResources.strings?.optString("global_my_account") ?: "",
            R.drawable.ic_my_account, MainTab.MY_ACCOUNT
        )
        addTab(
            this,
            StringResources.strings?.optString("global_notification") ?: "",
            R.drawable.ic_notification, MainTab.NOTIFICATION
        )
        addTab(this, StringResources.strings?.optString("login_more") ?: "", R.drawable.more_icon, MainTab.MORE)
        tab?.select()
    }

    /**
     * Only the payment-data request is relayed, to every attached PaymentMethodFragment; other
     * request codes stop at the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PaymentsUtil.LOAD_PAYMENT_DATA_REQUEST_CODE) {
            for (fragment in supportFragmentManager.fragments) {
                if (fragment is PaymentMethodFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * Marks the user logged out in EzPassPref with a synchronous commit, logs logout analytics,
     * resets the payment flag, and calls the presenter's logout with the model. Only after that
     * does it clear serviceId, accountToken and the error label.
     */
    override fun onLogoutSuccess(model: LogOutModel.PresentationModel) {
        dismissLoadingDialog()
        val sharedPreferencesService: SharedPreferences =
            getSharedPreferences(
                "EzPassPref", MODE_PRIVATE
            )
        val service_edit = sharedPreferencesService.edit()

        service_edit.putBoolean("is_logged_in", false)

        service_edit.commit()


        val firebaseAnalytics: FirebaseAnalytics =
            FirebaseAnalytics.getInstance(this)
        // Runs before serviceId is cleared below, so Crashlytics still receives the id of the
        // account being logged out.
        if (!AppConfig.serviceId.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        }
        firebaseAnalytics.setCurrentScreen(this, "logout", null)
        firebaseAnalytics.logEvent("logout", null)
        PptlPaymentVerificationFragment.paymentSucceeded = false
        logoutPresenter?.logout(model)
        AppConfig.serviceId = null
        AppConfig.accountToken = null
        AppUtils.errorCodeLabel = ""
        val sharedPreferences: SharedPreferences = getSharedPreferences(
            "EzPassPref", MODE_PRIVATE
        )
        val edit = sharedPreferences.edit()
        edit.putBoolean("is_logged_in", false)
        edit.commit()
    }

    override fun onLogoutError(responce: NzError.ErrorResponce) {
        // The loading dialog is dismissed on both outcomes before the result is shown.
        dismissLoadingDialog()
        showErrorResponse(responce)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        if (chatFragment != null) {
            chatFragment!!.onUserInteraction()
        }
    }

    /**
     * Builds a tab from custom_tab_item with the title and an icon tinted by the ic_tab_selector
     * color list, so the icon follows the selected state. Nothing is added while tabLayout is
     * null.
     */
    fun addTab(
        activity: MainActivity,
        title: String,
        icon: Int,
        mTab: MainTab
    ): TabLayout.Tab? {
        val newTab = tabLayout?.newTab()
        @SuppressLint("InflateParams") val rowView = LayoutInflater.from(activity)
            .inflate(R.layout.custom_tab_item, null)
        val tabTs = rowView.findViewById<CMTextView>(R.id.tabItem_tv)
        val tabImg = rowView.findViewById<CMImageView>(R.id.tabItem_img)
        val label_show = rowView.findViewById<CMTextView>(R.id.txt_notification_count)
        tabTs.text = title
        val csl = ContextCompat.getColorStateList(this, R.color.ic_tab_selector)
        val drawable = getDrawable(icon)
        drawable?.setTintList(csl)
        if (drawable != null) {
            tabImg.setImageDrawable(drawable)
        }
        if (newTab != null) {
            newTab.customView = rowView
        }
        if (newTab != null) {
            // The tag is the enum ordinal, not the position. MY_ACCOUNT sits at position 2 with
            // tag 3, and NOTIFICATION at position 3 with tag 5.
            newTab.tag = mTab.ordinal
        }
        // Only the NOTIFICATION tab replaces the stored badge; every other tab keeps the current
        // value.
        notificationTabBadge = when (mTab) {
            MainTab.NOTIFICATION -> {
                label_show
            }
            else -> {
                notificationTabBadge
            }
        }
        // Only the first tab added is selected on insertion, because tabCount is 0 just then.
        newTab?.let { tabLayout?.addTab(it, tabLayout?.tabCount == 0) }
        return newTab
    }

    /**
     * With an empty back stack, back on the first tab asks to log out and on any other tab returns
     * to the first tab. Otherwise the top entry is popped, unless it is SuccessMsgFragment while
     * the session is active, in which case back does nothing.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            if (tabLayout != null && tabLayout!!.selectedTabPosition == 0) {
                showLogoutDialog()
            } else if (tabLayout?.getTabAt(0) != null) {
                tabLayout?.getTabAt(0)?.select()
            }
        } else {
            val lastEntry: FragmentManager.BackStackEntry =
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
            if ("SuccessMsgFragment" != lastEntry.name || !isSessionActive) {
                // While chat is not enabled, the last fragment in the manager's list can cancel
                // the back press by returning false from its own onBackPressed.
                if (!isChatEnabled) {
                    val currentTab: List<Fragment> = supportFragmentManager.fragments
                    if (currentTab.isNotEmpty()) {
                        val fragment =
                            supportFragmentManager.fragments[currentTab.size - 1]
                        if (fragment is BaseFragment) {
                            if (!fragment.onBackPressed()) {
                                return
                            }
                        }
                    }
                }
                super.onBackPressed()
                // After an account update, once the stack is empty, the tab bar returns and the
                // home or transactions screen is found by its localized title tag and refreshed.
                // Finding either one returns early and skips the account and details steps below.
                if (BaseFragment.isAccountUpdate && supportFragmentManager.backStackEntryCount == 0) {
                    detailsLayout?.visibility = View.GONE
                    tabLayout?.visibility = View.VISIBLE
                    val fragment: Fragment? =
                        supportFragmentManager.findFragmentByTag(StringResources.strings?.optString("gobal_home") ?: "")
                    if (fragment is HomeFragment) {
                        fragment.refreshData()
                        return
                    }
                    val fragment1: Fragment? =
                        supportFragmentManager.findFragmentByTag(StringResources.strings?.optString("global_transactions") ?: "")
                    if (fragment1 is TransactionFragment) {
                        AppLogger.log("transactionFragment", "refreshData", "TransactionFragment")
                        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
                        if (BaseFragment.isAccountUpdate) {
                            BaseFragment.isAccountUpdate = false
                            fragment1.setBalanceValue()
                            fragment1.loadDefaultList()
                            return
                        }
                        return
                    }
                }
                // For a logged-in user, the account screen reloads secondary contacts, but only
                // when its connection check passes.
                if (AccountActivityBaseFragment.isLoggedIn) {
                    val fragment: Fragment? =
                        supportFragmentManager.findFragmentByTag(StringResources.strings?.optString("global_my_account") ?: "")
                    if (fragment is AccountFragment) {
                        val mActivity: CsBaseActivity = fragment.mActivity!!
                        if (fragment.checkConnection(mActivity)) {
                            fragment.loadSecondaryContactDetails()
                        }
                    }
                }
                // The details layer is hidden only when the stack is empty, while the tab bar is
                // shown again after any pop that found the layer visible.
                if (detailsLayout != null && detailsLayout!!.visibility == View.VISIBLE) {
                    if (supportFragmentManager.backStackEntryCount == 0) {
                        detailsLayout?.visibility = View.GONE
                    }
                    tabLayout?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Replaces the container content with a tab's root screen and tags it, so onBackPressed can
     * later find it with findFragmentByTag.
     */
    fun loadFragment(fragment: BaseFragment, tag: String) {
        val fragmentManager = supportFragmentManager
        // Returns without changes once the manager is destroyed or the activity is finishing,
        // since no transaction can be committed then.
        if (fragmentManager.isDestroyed || isFinishing) {
            return
        }
        val fragmentTransaction = fragmentManager.beginTransaction()
        // A new tab starts from its own root: the details shown over the previous tab are dropped.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentTransaction.replace(R.id.container, fragment, tag)
        // A new BackStackListener bound to this manager replaces the previous one on every load.
        backStackListener?.let { fragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = BackStackListener(fragmentManager).also { fragmentManager.addOnBackStackChangedListener(it) }
        // The pop above and this commit are both queued, and they run in that order.
        fragmentTransaction.commit()
    }


    /**
     * Maps a MainTab ordinal to the tab position set up in initViews, with VIOLATION sharing
     * position 1 with TRANSACTION. For example, NOTIFICATION passes ordinal 5 and selects position
     * 3; any other value keeps the currently selected position.
     */
    fun selectTab(tabType: Int) {
        var tabPosition: Int? = tabLayout?.selectedTabPosition
        when {
            tabType == MainTab.HOME.ordinal -> {
                tabPosition = 0
            }
            tabType == MainTab.TRANSACTION.ordinal || tabType == MainTab.VIOLATION.ordinal -> {
                tabPosition = 1
            }
            tabType == MainTab.MY_ACCOUNT.ordinal -> {
                tabPosition = 2
            }
            tabType == MainTab.NOTIFICATION.ordinal -> {
                tabPosition = 3
            }
            tabType == MainTab.MORE.ordinal -> {
                tabPosition = 4
            }
        }
        if (tabLayout != null) {
            tabLayout!!.getTabAt(tabPosition!!)?.select()
        }
    }

    /**
     * Marks the details layer visible and the tab bar gone before adding, so the new screen
     * appears over the tabs until onBackPressed restores them.
     */
    fun showDetailsFragment(fragment: Fragment, tag: String, shouldAdd: Boolean) {
        detailsLayout?.visibility = View.VISIBLE
        tabLayout?.visibility = View.GONE
        addFragment(R.id.details_layout, fragment, tag, shouldAdd)
    }

    fun showLogoutDialog() {
        // Reached from onBackPressed when back is pressed on the first tab with an empty back
        // stack.
        showConfirmDialog(
            this,
            StringResources.strings?.optString("app_name_without_italics") ?: "",
            StringResources.strings?.optString("global_logout_msg") ?: "",
            StringResources.strings?.optString("more_logout") ?: "",
            StringResources.strings?.optString("global_cancel") ?: "",
            TypedCallbackHolder(4, this),
            DismissAction()
        )
    }

    /** On a tablet, shows or hides the back control of the screen shown over the tabs. */
    fun showHideTabletBackButton(show: Boolean) {
        findViewById<View>(R.id.back)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Requests a load only while the network is connected, showing the loading indicator first;
     * offline, an error dialog appears and no request is made.
     */
    fun checkConnectionAndLoad() {
        if (AppUtils.isNetworkConnected(this)) {
            showLoading()
            connectionPresenter?.load()
        } else {
            showErrorDialog(
                this,
                StringResources.strings?.optString("global_check_connection") ?: "",
                StringResources.strings?.optString("global_ok") ?: "",
                AlertType.ERROR,
                null
            )
        }
    }

    /**
     * Shows the badge whenever the application's unread count is above zero. It has no effect
     * until the notification tab has been added.
     */
    fun updateNotificationBadge() {
        notificationTabBadge?.visibility =
            if (NJEZPassApplication.unreadNotificationCount > 0) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * HOME's ordinal, 0, which selectTab maps to position 0.
         */
        @JvmField
        val defaultTab: Int = MainTab.HOME.ordinal
    }

    /**
     * The declaration order fixes the ordinals used as tab tags and by selectTab, so reordering
     * changes them. MORE and NOTIFICATION are declared in the reverse of their tab positions.
     */
    enum class MainTab {
        HOME, TRANSACTION, VIOLATION, MY_ACCOUNT, MORE, NOTIFICATION
    }
}
