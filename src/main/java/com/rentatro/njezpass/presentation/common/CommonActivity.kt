/*
 * Shows one screen, chosen by the "Tag" intent extra, inside R.id.frameLayout and passes the
 * intent's extras on as that fragment's arguments. initViews adds the fragment, then wires a
 * ConnectionPresenter (through a ConnectionView around this activity) and a LogoutPresenter that
 * reports back through the LogoutCallbacks methods. A successful logout clears the stored session
 * and restarts at LoginActivity in a fresh task. Back is ignored on the first-login screen, and on
 * the address-update screen it becomes a connectivity check followed by a retry load.
 */
package com.rentatro.njezpass.presentation.common

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.login.LogOutModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.presentation.modules.login.LoginActivity
import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.AppConfig
import unnamed.CsBaseActivity
import unnamed.SecurityQuestionsFragment
import unnamed.PrivacyPolicyFragment
import unnamed.ViolationResolutionPlanFragment
import unnamed.ViolationPlanDetailsFragment
import unnamed.NavigationPopper
import unnamed.StringResources
import unnamed.LogoutCallbacks
import unnamed.UpdateAddressFragment
import unnamed.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.AlertType
import unnamed.ViolationTransactionDetailFragment
import unnamed.TransactionDetailsFragment
import unnamed.FeedbackFragment
import unnamed.ConnectionPresenter
import unnamed.ConnectionView
import unnamed.LogoutPresenter

class CommonActivity : CsBaseActivity(), LogoutCallbacks, NavigationPopper {

    /**
     * Set from the "Tag" extra in initViews. It is also the tag the fragment is added under, and
     * it decides how onBackPressed behaves.
     */
    var screenTag: String? = null
    var retryPresenter: ConnectionPresenter? = null
    var logoutPresenter: LogoutPresenter? = null
    var nonCustomerSurveyLink: String? = null
    /**
     * Starts as "", but initViews replaces it with the "accountNumber" extra, which is null when
     * the extras lack that key.
     */
    var accountNumber: String? = ""
    var violResolutionPlan: ProfileModel.ViolResolutionPlanList? = null

    /**
     * The presenter's logout runs while AppConfig.userDetails is still set, and the session values
     * are cleared only after it. The "is_logged_in" flag is written with commit, which writes
     * synchronously, before LoginActivity starts.
     */
    override fun onLogoutSuccess(responce: LogOutModel.PresentationModel?) {
        dismissLoadingDialog()
        val firebaseAnalytics =
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(this@CommonActivity)
        val userId = AppConfig.userDetails
        // The ServiceId key is recorded only when a user id is present and not empty.
        if (userId != null && userId.isNotEmpty()) FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.userDetails ?: "")
        firebaseAnalytics.setCurrentScreen(this, "logout", null)
        firebaseAnalytics.logEvent("logout", null)
        logoutPresenter?.logout(responce)
        AppConfig.userDetails = null
        AppConfig.serviceStatus = null
        AppUtils.sessionData = ""

        val prefs = getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean("is_logged_in", false)
        editor.commit()

        val intent = Intent(this@CommonActivity, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK drops every activity of the current task, so back from the
        // login screen cannot reach signed-in screens.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /**
     * On failure nothing is cleared, and the user stays here with the error shown.
     */
    override fun onLogoutError(responce: NzError.ErrorResponce?) {
        dismissLoadingDialog()
        showErrorResponse(responce)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common
    }

    /**
     * Extras are read only when the intent has them. An unknown or missing tag leaves fragment
     * null, so nothing is added, but the presenters below are wired in every case.
     */
    override fun initViews() {
        var fragment: Fragment? = null

        if (intent?.extras != null) {
            screenTag = intent?.extras?.getString("Tag")
            nonCustomerSurveyLink = intent?.extras?.getString("NonCustomerSurveyLink")
            accountNumber = intent?.extras?.getString("accountNumber")
            violResolutionPlan = intent?.extras?.getParcelable("vrp_transaction_detail")

            when (screenTag) {
                "Feedback" -> {
                    val args = intent.extras
                    // The survey link reaches the fragment under "nonCustomerLink", a different
                    // key from the "NonCustomerSurveyLink" it arrived under.
                    args?.putString("nonCustomerLink", nonCustomerSurveyLink)
                    args?.putString("accountNumber", accountNumber)
                    fragment = FeedbackFragment()
                    fragment.arguments = args
                }


                "Transaction Details" -> {
                    fragment = TransactionDetailsFragment()
                    fragment?.arguments = intent.extras
                }

                "Transaction vrp Details" -> {
                    val args = intent.extras
                    // The plan read from "vrp_transaction_detail" is stored again under
                    // "violationResolution" for the details fragment.
                    args?.putParcelable("violationResolution", violResolutionPlan)
                    fragment = ViolationPlanDetailsFragment()
                    fragment?.arguments = args
                }

                "Transaction vrp list" -> {
                    fragment = ViolationResolutionPlanFragment()
                    fragment?.arguments = intent.extras
                }

                "Nixie Address Update" -> {
                    fragment = UpdateAddressFragment()
                    fragment?.arguments = intent.extras
                }

                "First Time Login" -> {
                    fragment = SecurityQuestionsFragment()
                    fragment?.arguments = intent.extras
                }

                "Privacy Policy" -> {
                    fragment = PrivacyPolicyFragment()
                    fragment?.arguments = intent.extras
                }

                "Violation Details" -> {
                    fragment = ViolationTransactionDetailFragment()
                    fragment?.arguments = intent.extras
                }
            }

            fragment?.let { addFragment(R.id.frameLayout, it, screenTag, false) }
        }

        // retryPresenter reaches this activity through a ConnectionView, while logoutPresenter
        // uses the activity directly as its view, so onLogoutSuccess and onLogoutError receive its
        // results. Both stay null until this runs.
        val retryPresenterFunctions = ConnectionPresenter()
        val retryView = ConnectionView()
        retryView.view = this
        val logoutPresenterFunctions = LogoutPresenter()
        logoutPresenterFunctions.view = this@CommonActivity
        retryPresenterFunctions.view = retryView
        retryPresenter = retryPresenterFunctions
        logoutPresenter = logoutPresenterFunctions
    }

    override fun onBackPressed() {
        if ("First Time Login" == screenTag) {
            // Back navigation is ignored on the first-login screen
        } else if ("Nixie Address Update" == screenTag) {
            // When offline, an error dialog appears and the user stays on the screen.
            if (!AppUtils.isNetworkAvailable(this)) {

                CsBaseActivity.showErrorDialog(
                    this,
                    StringResources.labels?.optString("global_check_connection") ?: "",
                    StringResources.labels?.optString("global_ok").orEmpty(),
                    AlertType.ERROR,
                    null
                )
            } else {
                // When online, back does not close the screen here: it shows loading and asks
                // retryPresenter to load.
                showLoading()
                retryPresenter?.load()
            }
        } else {
            super.onBackPressed()
        }
    }
}
