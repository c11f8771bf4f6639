package com.rentatro.njezpass.presentation.modules.signup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.ezpassnj.R
import unnamed.VehicleTagsFragment
import unnamed.CsBaseActivity
import unnamed.SignUpBaseFragment
import unnamed.SignUpFlowState
import unnamed.SignUpLandingFragment
import unnamed.NavigationScreen
import unnamed.SignUpStepsFragment

class SignUpActivity : CsBaseActivity() {
    var signUpFlag: Boolean = false
    val tag: String = ""
    override fun getLayoutId(): Int = R.layout.activity_signup
    @JvmField var sessionState = SignUpFlowState()

    // The wizard's state, as the pages name it.
    val signUpState: SignUpFlowState get() = sessionState
    val signUpData: SignUpFlowState get() = sessionState
    val registration: SignUpFlowState get() = sessionState
    val signUpFlow: SignUpFlowState get() = sessionState
    val accountType: String? get() = sessionState.accountInfo.accountType

    /** True while continuing a saved sign-up (reference number), false for a new one. */
    @JvmField var isContinuingSignUp = false
    /** Set once Back has stepped to an earlier page, whose saved values are then shown again. */
    var isBackBlocked = false
    /** Set when the confirmation page sends the user back to edit a page. */
    var isEditMode = false

    override fun initViews() {
        addFragment(R.id.frame_sign_up, SignUpLandingFragment(), "SignUpLandingFragment", false)
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            val tag =
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
            // Back does nothing while the success message is on top and a session is active.
            if ("SuccessMsgFragment" == tag && isSessionActive) {
                return
            }
            if ("SignUpStepsFragment" == tag) {
                // Inside the steps pager, step back one page instead of leaving the screen
                (supportFragmentManager.findFragmentByTag("SignUpStepsFragment") as SignUpStepsFragment).let {
                    // With no pager the position counts as 0, so back falls through to the default
                    // handling.
                    val position = if(it.viewPager != null) it.getPager().currentItem else 0
                    if (position > 0) {
                        val pageable = supportFragmentManager.findFragmentByTag("SignUpStepsFragment") as SignUpStepsFragment
                        val pager = pageable.getPager()
                        var currentIndex = pager.currentItem
                        (pageable.pagerAdapter?.getFragment(currentIndex) as SignUpBaseFragment).onBackPressed()
                        isBackBlocked = true
                        if (currentIndex != 0) {
                            pager.currentItem = --currentIndex
                        }
                        return
                    }
                }
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A fresh state on destroy keeps sign-up data from carrying into the next instance.
        sessionState = SignUpFlowState()
    }

    fun goToNextStep() {
        (supportFragmentManager.findFragmentByTag("SignUpStepsFragment") as SignUpStepsFragment).let {
            var position = it.getPager().currentItem
            val adapter = it.getPager().adapter?.count
            if (adapter != null) {
                // The last page never advances. With 3 pages, position 2 stays put.
                if (position != adapter-1) {
                    it.getPager().currentItem = ++position
                }
            }
        }
    }

    fun moveToNextStep() = goToNextStep()

    fun showNextStep() = goToNextStep()

    /**
     * Sends the vehicles page (FTVehicleSignup) with the tag count chosen on it; the vehicles
     * page's answer moves the wizard on.
     */
    fun submit() {
        val page = findVehiclePage(supportFragmentManager) ?: return
        page.view?.findViewById<CMDropDownView>(R.id.dd_nos_tags)?.getSelectedValue()?.let { sessionState.tagCount = it }
        page.submitVehicleSignUp(sessionState.accountInfo.accountId ?: "", sessionState.tagCount ?: "", sessionState.vehicles, null)
    }

    private fun findVehiclePage(manager: FragmentManager): VehicleTagsFragment? {
        for (fragment: Fragment in manager.fragments) {
            if (fragment is VehicleTagsFragment && fragment.isVisible) return fragment
            findVehiclePage(fragment.childFragmentManager)?.let { return it }
        }
        return null
    }

    /** Leaves the steps for [screen]: the landing page drops the steps and everything entered. */
    fun redirectToScreen(screen: NavigationScreen) {
        if (screen == NavigationScreen.LANDING_PAGE_SCREEN) {
            supportFragmentManager.popBackStack("SignUpStepsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    fun goToStep(step: Int) {
        (supportFragmentManager.findFragmentByTag("SignUpStepsFragment") as SignUpStepsFragment).let {
            val adapter = it.getPager().adapter?.count
            // Steps at or past the page count are ignored. A null adapter counts as 0 pages, so
            // nothing moves.
            if (step < (adapter ?: 0)) it.getPager().currentItem = step
        }
    }
}
